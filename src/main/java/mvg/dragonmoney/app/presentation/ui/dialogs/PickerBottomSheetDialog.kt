/*
 * Gives the base for one-pick list sheets. Once the view exists it loads the title phrase, then
 * the subclass's items, and shows them by name. A tap hands the item to the listener and closes
 * the sheet. A network failure in either load closes it.
 */
package mvg.dragonmoney.app.presentation.ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import kotlinx.coroutines.launch
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.api.SettingsApi
import mvg.dragonmoney.app.databinding.FragmentListBinding
import mvg.dragonmoney.app.presentation.root.BaseFullScreenBottomSheetFragment
import mvg.dragonmoney.app.shared.TextListAdapter
import org.koin.android.ext.android.inject

/**
 * A full screen list to pick one item from; the pick goes to listener and closes the sheet. The
 * title is the phrase titleKey.
 */
abstract class PickerBottomSheetDialog<T>(
    private val titleKey: String,
    private val listener: (T) -> Unit,
    private val name: (T) -> String
) : BaseFullScreenBottomSheetFragment<FragmentListBinding>(R.layout.fragment_list) {

    /**
     * Protected so that subclasses can load phrases of their own.
     */
    protected val settingsApi: SettingsApi by inject()

    protected abstract suspend fun loadItems(): List<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the fragment's lifecycle, so leaving cancels the loads.
        lifecycleScope.launch {
            try {
                binding.toolbarLayout.titleAndButtonTextView.text =
                    settingsApi.getPhrases(titleKey).body()?.get(titleKey)
                binding.recyclerView.adapter = TextListAdapter(loadItems(), name) {
                    // The listener runs before dismiss, so it is called while the sheet is still
                    // attached.
                    listener(it)
                    dismiss()
                }
            } catch (e: IOException) {
                // Only IOException is caught; other exceptions are not handled here.
                dismiss()
            }
        }
    }
}
