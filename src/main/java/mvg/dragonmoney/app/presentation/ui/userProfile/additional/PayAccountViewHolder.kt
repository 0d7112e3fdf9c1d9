/*
 * Binds one collapsible recycler row for bank payment details: an account number typed by hand and
 * a bank name chosen from a picker. Edits are written straight into the bound PayAccountUIModel,
 * so the model always holds the row's current input. The text watcher and the expand button are
 * set up once in init and act on whichever model bind stored last. Tapping the bank field asks the
 * listener to open the bank dialog. Validation errors kept on the model are shown at the end of
 * bind, after the stored data has been put back into the fields.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.data.models.http.PayAccountUpdateError
import mvg.dragonmoney.app.databinding.ItemPayAccountBinding
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.shared.disableEditing
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.hideError
import mvg.dragonmoney.app.shared.showError
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText

class PayAccountViewHolder(
    private val binding: ItemPayAccountBinding,
    val listener: AdditionalAdapterListener,
    phrases: HashMap<String, String>,
    expandOrCollapseListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind, so the listeners created in init follow the row as it is recycled,
     * and they need a bind to have happened before they fire.
     */
    private lateinit var model: AdditionalInfoModel.PayAccountUIModel

    init {
        phrases.setPhraseOnText("bank_details", binding.titleTextView)
        phrases.setPhraseOnHint("bank_account", binding.bankAccountInputLayout.inputParentLayout)
        phrases.setPhraseOnHint("bank_name", binding.bankInputLayout.inputParentLayout)

        binding.contentExpandCollapseButton.apply {
            setOnClickListener {
                forWhileDisable(it)
                // Expansion state is kept in the model so that bind restores it on a recycled row,
                // and afterwards adapterPosition is reported to the owner's callback.
                model.isExpanded = !model.isExpanded
                checkContentState(
                    binding.arrowImageView, binding.inputsLayout,
                    model.isExpanded
                )
                expandOrCollapseListener(adapterPosition)
            }
        }

        initInputsTextChangesListener()
    }

    fun bind(model: AdditionalInfoModel.PayAccountUIModel) {
        binding.apply {

            this@PayAccountViewHolder.model = model

            checkContentState(
                arrowImageView, inputsLayout,
                model.isExpanded
            )

            // The bank name cannot be typed, and the overlay made visible below takes taps and
            // opens the picker instead.
            bankInputLayout.input.disableEditing()
            bankInputLayout.clickableContent.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    forWhileDisable(it)
                    // The callback writes the chosen name into the captured model as well as into
                    // the field, because this input has no text watcher to do that.
                    listener.openBanksDialog { bank ->
                        model.bankName = bank.name
                        bankInputLayout.input.setText(bank.name)
                        bankInputLayout.inputParentLayout.hideError()
                    }
                }
            }

            // Setting the account text fires the watcher, which copies the same value back into
            // the model and clears that field's error, so stored errors must be shown after this
            // call.
            setDataToUI()
            // Clears any bank-name error left over from the model this recycled row showed before.
            bankInputLayout.inputParentLayout.hideError()

            model.payAccountUpdateError?.let { showInputError(it) }

        }
    }

    private fun showInputError(error: PayAccountUpdateError) {
        binding.apply {
            // Only the first message in each field's error list is shown.
            error.accountNumber?.let {
                bankAccountInputLayout.inputParentLayout.showError(it.first())
            }
            error.bankName?.let {
                bankInputLayout.inputParentLayout.showError(it.first())
            }
        }
    }

    private fun setDataToUI() {
        binding.apply {

            bankAccountInputLayout.input.setText(model.accountNumber)

            bankInputLayout.input.setText(model.bankName)

        }
    }

    private fun initInputsTextChangesListener() {
        binding.apply {

            bankAccountInputLayout.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs for programmatic setText in setDataToUI as well as for typing, and each
                    // change overwrites accountNumber on the currently bound model.
                    model.accountNumber = s.toString()
                    bankAccountInputLayout.inputParentLayout.hideError()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        }
    }

}
