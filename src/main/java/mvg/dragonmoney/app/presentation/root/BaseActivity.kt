/*
 * Gives each activity its shared behaviour. On creation it inflates the layout through data
 * binding and wires an alert banner. It also places the start fragment and serves the IBaseView
 * callbacks that fragments and view models trigger. Loading and alerts act on views that every
 * subclass layout must provide.
 */
package mvg.dragonmoney.app.presentation.root

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.shared.AlertManager
import mvg.dragonmoney.app.shared.AlertStyle

/**
 * resLayout must contain alertTextView and container; loadingView is optional.
 */
abstract class BaseActivity<VDB : ViewDataBinding>(private val resLayout: Int) : AppCompatActivity(),
    IBaseView {

    private lateinit var alertManager: AlertManager

    abstract fun createStartFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<VDB>(this, resLayout)
        // The !! fails at startup if the layout has no alertTextView.
        alertManager = AlertManager(findViewById<TextView>(R.id.alertTextView)!!)
        // After recreation the fragment manager restores its own fragments, so adding the start
        // fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(R.id.container, createStartFragment()) }
        }
    }

    fun getAlertManager() = alertManager

    override fun showLoading() {
        // The safe call makes this a no-op when the layout has no loading view.
        findViewById<View>(R.id.loadingView)?.isVisible = true
    }

    override fun dismissLoading() {
        findViewById<View>(R.id.loadingView)?.isVisible = false
    }

    override fun showServerError() = onErrorMessage(getString(R.string.server_error))

    override fun showNetworkError() = onErrorMessage(getString(R.string.network_error))

    override fun refreshPhrases() {
        // Only fragments held directly by the activity's fragment manager that implement IBaseView
        // are told; child fragments are not reached.
        supportFragmentManager.fragments.filterIsInstance<IBaseView>().forEach { it.refreshPhrases() }
    }

    override fun onMessage(message: String) {
        // Alerts run in the activity's lifecycle scope, so one still showing stops when the
        // activity is destroyed.
        alertManager.showAlert(AlertStyle.ALERT_SUCCESS, message, lifecycleScope)
    }

    override fun onErrorMessage(message: String) {
        alertManager.showAlert(AlertStyle.ALERT_ERROR, message, lifecycleScope)
    }
}
