/*
 * Binds one address section with a free-text street and a locality picked from the cities dialog,
 * and writes both into the bound model as they change. bind must run before any input event, since
 * every listener set in init reads the lateinit model.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.databinding.ItemAddressBinding
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.shared.disableEditing
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.hideError
import mvg.dragonmoney.app.shared.showError
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText

class AddressViewHolder(
    private val binding: ItemAddressBinding,
    val listener: AdditionalAdapterListener,
    phrases: HashMap<String, String>,
    expandOrCollapseListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind, so the holder's listeners act on the item bound last.
     */
    private lateinit var model: AdditionalInfoModel.AddressUiModel

    init {
        phrases.setPhraseOnText("address_of_residence", binding.titleTextView)
        phrases.setPhraseOnHint("street", binding.streetInputLayout.inputParentLayout)
        phrases.setPhraseOnHint("city_district_town", binding.localityInputLayout.inputParentLayout)

        binding.contentExpandCollapseButton.setOnClickListener {
            it.forWhileDisable()
            model.isExpanded = !model.isExpanded
            checkContentState(binding.arrowImageView, binding.inputsLayout, model.isExpanded)
            // Asks the adapter to rebind this row after the toggle.
            expandOrCollapseListener(adapterPosition)
        }
        binding.streetInputLayout.input.doOnTextChanged { text, _, _, _ ->
            model.street = text.toString()
            binding.streetInputLayout.inputParentLayout.hideError()
        }
        // The locality cannot be typed. It is set only from a picked city, through the clickable
        // content made visible below.
        binding.localityInputLayout.input.disableEditing()
        binding.localityInputLayout.clickableContent.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                forWhileDisable(it)
                listener.openCitiesDialog { city ->
                    model.locality = city.name
                    binding.localityInputLayout.input.setText(city.name)
                    binding.localityInputLayout.inputParentLayout.hideError()
                }
            }
        }
    }

    fun bind(model: AdditionalInfoModel.AddressUiModel) = with(binding) {
        // Assigned before the texts are set, so the watchers they trigger write into this model
        // and not the previous one.
        this@AddressViewHolder.model = model
        checkContentState(arrowImageView, inputsLayout, model.isExpanded)
        streetInputLayout.input.setText(model.street)
        localityInputLayout.input.setText(model.locality)
        // Set after the texts, whose watchers clear the errors.
        model.addressUpdateError?.let { error ->
            error.streetError?.let { streetInputLayout.inputParentLayout.showError(it.first()) }
            // Only the first message of each error list is shown.
            error.locationError?.let { localityInputLayout.inputParentLayout.showError(it.first()) }
        }
    }
}
