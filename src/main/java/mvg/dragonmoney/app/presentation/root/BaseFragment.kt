/*
 * Base fragment that inflates a data-binding layout, keeps a reference to its host activity, and
 * forwards loading, error and message display to that activity. onAttach sets baseActivity, so
 * every forwarding method depends on the fragment being attached first. setupObservers and
 * setupKeyboardVisibilityEvent use viewLifecycleOwner, so they must be called after onCreateView
 * has returned a view. onDestroyView hides the loading indicator and the keyboard, so neither
 * outlives the fragment's view.
 */
package mvg.dragonmoney.app.presentation.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.util.HashMap
import mvg.dragonmoney.app.shared.KeyboardTriggerBehavior
import mvg.dragonmoney.app.shared.hideKeyboard
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

abstract class BaseFragment<VDB : ViewBinding>(private val resLayout: Int) : Fragment(),
    IBaseView {

    lateinit var binding: VDB
        protected set

    lateinit var baseActivity: BaseActivity<*>

    protected var phrasesBindCompleted = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = requireActivity() as BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, resLayout, container, false) as VDB
        return binding.root
    }

    abstract val phrasesObserver: Observer<HashMap<String, String>>

    protected fun setupKeyboardVisibilityEvent() {
        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, { isOpen ->
            if (!isOpen) {
                // When the keyboard closes, the focused field also loses focus instead of staying
                // focused.
                binding.root.findFocus()?.clearFocus()
            }
        })
    }

    private fun observeKeyboardVisibilityEvent(): KeyboardTriggerBehavior {
        return KeyboardTriggerBehavior(baseActivity)
    }

    /**
     * Each LiveData is observed with viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are not duplicated when the view is recreated.
     */
    fun setupObservers(viewModel: BaseViewModel) = with(viewModel) {
        mServerErrorLiveData.observe(viewLifecycleOwner) {
            baseActivity.showServerError()
        }
        mNetworkErrorLiveData.observe(viewLifecycleOwner) {
            baseActivity.showNetworkError()
        }
        mMessageLiveData.observe(viewLifecycleOwner) { text ->
            baseActivity.onMessage(text)
        }
        mErrorMessageLiveData.observe(viewLifecycleOwner) { text ->
            baseActivity.onErrorMessage(text)
        }
        // A true value shows the activity's loading indicator and a false value dismisses it.
        mIsLoadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                baseActivity.showLoading()
            } else {
                baseActivity.dismissLoading()
            }
        }
    }

    override fun showLoading() {
        baseActivity.showLoading()
    }

    override fun dismissLoading() {
        baseActivity.dismissLoading()
    }

    override fun showServerError() {
        baseActivity.showServerError()
    }

    override fun showNetworkError() {
        baseActivity.showNetworkError()
    }

    override fun refreshPhrases() {

    }

    override fun onMessage(message: String) {
        baseActivity.onMessage(message)
    }

    override fun onErrorMessage(message: String) {
        baseActivity.onErrorMessage(message)
    }

    /**
     * Each call to popBackStack is asynchronous, so the pops run later. A countFragment of zero or
     * less pops nothing.
     */
    fun closeFragment(countFragment: Int = 1) {
        for (i in 0 until countFragment) {
            baseActivity.supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here stops a loading indicator started by this fragment from staying visible
        // after its view is gone.
        dismissLoading()
        hideKeyboard(this)
    }

}
