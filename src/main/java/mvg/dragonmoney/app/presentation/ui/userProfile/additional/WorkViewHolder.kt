/*
 * Binds one work section of four text inputs whose edits are written straight into the bound
 * model. The inputs table drives the hints and watchers set up in init. Its order also decides
 * which input each server error list is shown on in bind, so that order must match the error list
 * built there.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.text.InputType
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.databinding.ItemWorkBinding
import mvg.dragonmoney.app.databinding.LayoutAppInputBinding
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.hideError
import mvg.dragonmoney.app.shared.showError
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText

class WorkViewHolder(
    private val binding: ItemWorkBinding,
    phrases: HashMap<String, String>,
    expandOrCollapseListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; the update lambdas in inputs read this property when they run, so they write
     * into the item bound last.
     */
    private lateinit var model: AdditionalInfoModel.WorkUiModel

    /**
     * Each input with its hint phrase and where its edits go in the model.
     */
    private val inputs: List<Triple<LayoutAppInputBinding, String, (String) -> Unit>> = listOf(
        Triple(binding.nameInputLayout, "company_name", { model.name = it }),
        Triple(binding.addressInputLayout, "company_address", { model.address = it }),
        Triple(binding.professionInputLayout, "profession_position", { model.profession = it }),
        Triple(binding.wagesInputLayout, "monthly_salary_pension", { model.wages = it.toLongOrNull() })
    )

    init {
        phrases.setPhraseOnText("work", binding.titleTextView)
        // Sets a numeric keyboard for wages, which is parsed with toLongOrNull: "5000" gives 5000,
        // while an empty or non-numeric text such as "12a" gives null.
        binding.wagesInputLayout.input.inputType = InputType.TYPE_CLASS_NUMBER
        inputs.forEach { (input, hint, update) ->
            phrases.setPhraseOnHint(hint, input.inputParentLayout)
            input.input.doOnTextChanged { text, _, _, _ ->
                update(text.toString())
                input.inputParentLayout.hideError()
            }
        }
        binding.contentExpandCollapseButton.setOnClickListener {
            it.forWhileDisable()
            model.isExpanded = !model.isExpanded
            checkContentState(binding.arrowImageView, binding.inputsLayout, model.isExpanded)
            expandOrCollapseListener(adapterPosition)
        }
    }

    fun bind(model: AdditionalInfoModel.WorkUiModel) = with(binding) {
        // Assigned before the texts are set, since each setText fires a watcher that writes into
        // model.
        this@WorkViewHolder.model = model
        checkContentState(arrowImageView, inputsLayout, model.isExpanded)
        nameInputLayout.input.setText(model.name)
        addressInputLayout.input.setText(model.address)
        professionInputLayout.input.setText(model.profession)
        // Null wages leave the field empty.
        wagesInputLayout.input.setText(model.wages?.toString())
        // Set after the texts, whose watchers clear the errors.
        model.workUpdateError?.let { error ->
            listOf(error.nameError, error.addressError, error.professionError, error.wagesError)
                .zip(inputs) { messages, (input) -> messages?.let { input.inputParentLayout.showError(it.first()) } }
        }
    }
}
