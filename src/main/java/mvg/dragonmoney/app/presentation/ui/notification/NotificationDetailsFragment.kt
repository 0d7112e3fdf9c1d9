/*
 * Shows a single notification that arrives as a Parcelable argument. When the view is created, it
 * asks the view model to mark the notification read if the argument says it is unread. Buttons
 * request mark-as-unread or deletion, and a delete result closes the screen. When the view is
 * destroyed, it posts a "requestKey" fragment result, which NotificationCenterFragment listens for
 * to reload its list.
 */
package mvg.dragonmoney.app.presentation.ui.notification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentNotificationDetailsBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.notification.model.NotificationModel
import mvg.dragonmoney.app.presentation.viewModels.NotificationDetailsViewModel
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationDetailsFragment :
    BaseFragment<FragmentNotificationDetailsBinding>(R.layout.fragment_notification_details) {

    private val viewModel: NotificationDetailsViewModel by viewModel()
    /**
     * Null when the arguments lack the key. The toolbar then shows "Title", and the buttons and
     * read check send nothing.
     */
    private var notificationModel: NotificationModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments bundle was set; getInstance always sets one.
        notificationModel = requireArguments().getParcelable(NOTIFICATION_MODEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initViewModel() {
        setupObservers(viewModel)
        viewModel.getDetailNotificationPhrases()
        // Goes by the markAsRead value of the argument snapshot. That value is never updated here,
        // so each view recreation sends the read request again for an initially unread
        // notification.
        checkReadState()
        viewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        viewModel.readNotificationLiveData.observe(viewLifecycleOwner) {

        }
        viewModel.deleteNotificationLiveData.observe(viewLifecycleOwner) {
            closeFragment()
        }
    }

    private fun initView() {
        setupToolbar(
            binding.toolbarLayout,
            title = notificationModel?.title ?: "Title"
        )
        notificationModel?.let { model ->
            binding.toolbarLayout.titleAndButtonTextView.text = model.title
            binding.notificationDetail.text = model.description
            binding.notificationTime.text = model.created
        }
        binding.markUnreadButton.setOnClickListener {
            it.forWhileDisable()
            notificationModel?.let { model ->
                viewModel.readNotification(model.id, false)
            }
        }
        binding.deleteButton.setOnClickListener {
            it.forWhileDisable()
            notificationModel?.let { model ->
                viewModel.deleteNotification(model.id.toString())
            }
        }
    }

    private fun checkReadState() {
        notificationModel?.let { model ->
            if (!model.markAsRead)
                viewModel.readNotification(model.id, true)
        }
    }

    private fun requestRefresh() {
        // NotificationCenterFragment listens for this key and reloads notifications; the bundle
        // contents are not read there.
        setFragmentResult("requestKey", bundleOf("update" to "Unit"))
    }

    override val phrasesObserver = Observer<HashMap<String, String>> {
        it.setPhraseOnText("mark_as_unread", binding.markUnreadButton)
        it.setPhraseOnText("delete", binding.deleteButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestRefresh()
    }

    companion object {
        /**
         * The same key is used by getInstance to write the model and by onCreate to read it back.
         */
        private const val NOTIFICATION_MODEL = "notification_model"

        fun getInstance(notificationModel: NotificationModel) =
            NotificationDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NOTIFICATION_MODEL, notificationModel)
                }
            }
    }
}
