/*
 * Bottom sheet dialog fragment that inflates a data-binding layout and forces the sheet to open
 * fully expanded at full screen height over a transparent background. All sheet configuration
 * happens in the dialog's show listener, which looks up the sheet container view and changes its
 * background, height and behavior.
 */
package mvg.dragonmoney.app.presentation.root

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mvg.dragonmoney.app.R

abstract class BaseFullScreenBottomSheetFragment<VDB : ViewBinding>(private val res: Int)
    : BottomSheetDialogFragment() {

    protected lateinit var binding: VDB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, res, container, false) as VDB
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs each time the dialog is shown. If the dialog is not a BottomSheetDialog or has
        // no design_bottom_sheet view, nothing is changed.
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                it.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // With skipCollapsed, dragging the sheet down from expanded hides it instead of
                // stopping at the collapsed height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * The params are assigned back to the view so that it lays itself out again with the
     * MATCH_PARENT height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
