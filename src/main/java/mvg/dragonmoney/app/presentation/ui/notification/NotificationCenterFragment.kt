/*
 * Shows the user's notifications in a list and keeps that list current. Data flows from
 * NotificationCenterViewModel's LiveData into a NotificationCenterAdapter. The list reloads at
 * three points: when the view is created, when a "requestKey" fragment result arrives
 * (NotificationDetailsFragment sends one as its view is destroyed), and when a local "push"
 * broadcast arrives while the fragment is resumed. The toolbar menu's bulk actions pass along the
 * id of the list's last item. Every time the view is destroyed, an "update_bell_counter" result is
 * posted.
 */
package mvg.dragonmoney.app.presentation.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentNotificationCenterBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.notification.recycler.NotificationCenterAdapter
import mvg.dragonmoney.app.presentation.viewModels.NotificationCenterViewModel
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationCenterFragment :
    BaseFragment<FragmentNotificationCenterBinding>(R.layout.fragment_notification_center) {

    /**
     * Lazy, so the adapter is first built when initView attaches it to the RecyclerView; it gets
     * this fragment through AdapterClickHandler.
     */
    private val adapter: NotificationCenterAdapter by lazy {
        NotificationCenterAdapter(AdapterClickHandler(this))
    }

    private val viewModel: NotificationCenterViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        // The key matches the result NotificationDetailsFragment sets in onDestroyView, so coming
        // back from a detail screen reloads the list.
        setFragmentResultListener("requestKey") { _, _ ->
            viewModel.getNotification()
        }
    }

    private fun initViewModel() {
        setupObservers(viewModel)
        viewModel.getNotification()
        viewModel.getCenterNotificationPhrases()
        viewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Any emission of the bulk-delete result closes this screen, whatever its value.
        viewModel.deleteAllNotifyLiveData.observe(viewLifecycleOwner) {
            closeFragment()
        }
    }

    private fun initView() {
        setupToolbar(
            binding.toolbarLayout,
            menuRes = R.menu.notification_menu,
            onMenuItemClick = {
                when (it.itemId) {
                    R.id.delete_all -> {
                        // Uses the id of the adapter's last element. For items with ids 9, 7, 4,
                        // the request gets "4". On an empty list lastOrNull gives null and no
                        // request is made.
                        val lastId = adapter.currentList.lastOrNull()?.id?.toString()
                        if (lastId != null)
                            viewModel.deleteAllNotifications(lastId)
                    }
                    R.id.mark_all_unread -> {
                        // Same last-item lookup as delete_all, passed to markReadAllNotifications.
                        val lastId = adapter.currentList.lastOrNull()?.id?.toString()
                        if (lastId != null)
                            viewModel.markReadAllNotifications(lastId)
                    }
                }
            }
        )

        binding.notificationItems.adapter = adapter
        // Swipe gestures on the same RecyclerView are handled by SwipeHelperCallback, which
        // receives this fragment and its context.
        ItemTouchHelper(SwipeHelperCallback(this, requireContext())).attachToRecyclerView(binding.notificationItems)
    }

    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The action is checked again even though the receiver is registered with an
            // IntentFilter for "push" only.
            if (intent.action == "push")
                viewModel.getNotification()
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only between onResume and onPause, so pushes that arrive
        // while the fragment is paused cause no reload.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            localBroadcastReceiver, IntentFilter("push")
        )
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(localBroadcastReceiver)
    }

    override val phrasesObserver = Observer<HashMap<String, String>> {
        // The phrase under the "notification" key becomes the toolbar title text.
        it.setPhraseOnText("notification", binding.toolbarLayout.titleAndButtonTextView)
    }

    private fun requestRefresh() {
        // The bundle's value is only a marker. The "update_bell_counter" key is what a listener
        // reacts to.
        setFragmentResult(
            "update_bell_counter",
            bundleOf("update_bell_counter" to "Unit")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This also fires whenever the view is rebuilt, for example on a configuration change, not
        // only when the user leaves the screen.
        requestRefresh()
    }

    companion object {
        fun getInstance() = NotificationCenterFragment()
    }
}
