/*
 * Tells the user whether a loan was approved or rejected. Type, amount and date come from
 * arguments set in getInstance, and the text comes from string resources. Dismissing it calls the
 * listener.
 */
package mvg.dragonmoney.app.presentation.ui.dialogs.create_loan_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mvg.dragonmoney.app.R

enum class LoanNotifyDialogType { APPROVED, REJECTED }

class LoanNotifyDialog : DialogFragment() {

    interface LoanNotifyDialogListener {
        fun onDismiss()
    }

    /**
     * Not kept in arguments, so a recreated dialog has it null until it is set again.
     */
    var loanNotifyListener: LoanNotifyDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val amount = arguments.getString(AMOUNT)
        // The cast throws if the arguments lack TYPE.
        val message = when (arguments.getSerializable(TYPE) as LoanNotifyDialogType) {
            // Formats amount and date into the approval string.
            LoanNotifyDialogType.APPROVED -> getString(R.string.loan_approved, amount, arguments.getString(DATE))
            // The rejection text uses only the amount; the date goes unused.
            LoanNotifyDialogType.REJECTED -> getString(R.string.loan_rejected, amount)
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: the button, back or a touch outside.
        loanNotifyListener?.onDismiss()
    }

    companion object {
        private const val TYPE = "type"
        private const val AMOUNT = "amount"
        private const val DATE = "date"

        /**
         * Arguments survive recreation, unlike fields.
         */
        fun getInstance(loanNotifyDialogType: LoanNotifyDialogType, correctAmount: String, date: String) =
            LoanNotifyDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE, loanNotifyDialogType)
                    putString(AMOUNT, correctAmount)
                    putString(DATE, date)
                }
            }
    }
}
