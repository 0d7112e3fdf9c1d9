/*
 * Is a picker listing the server's cities by name. It is made only through its Builder, which
 * collects the selection listener.
 */
package mvg.dragonmoney.app.presentation.ui.dialogs.cities_picker_dialog

import mvg.dragonmoney.app.data.api.AppCommonApi
import mvg.dragonmoney.app.models.CityModel
import mvg.dragonmoney.app.presentation.ui.dialogs.PickerBottomSheetDialog
import org.koin.android.ext.android.inject

/**
 * The constructor is private, so callers must go through Builder.
 */
class CitiesPickerBottomSheetDialog private constructor(listener: (CityModel) -> Unit) :
    PickerBottomSheetDialog<CityModel>("city_district_town", listener, { it.name }) {

    private val appCommonApi: AppCommonApi by inject()

    // A non-2xx answer gives an empty list.
    override suspend fun loadItems() = appCommonApi.getCityList().body().orEmpty()

    class Builder {
        // Ignores the pick unless listener() is called before build().
        private var listener: (CityModel) -> Unit = {}

        fun listener(listener: (CityModel) -> Unit) = apply { this.listener = listener }

        fun build() = CitiesPickerBottomSheetDialog(listener)
    }
}
