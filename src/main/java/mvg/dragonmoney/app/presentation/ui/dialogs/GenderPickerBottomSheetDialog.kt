/*
 * Is a picker of every gender type, each shown by its phrase.
 */
package mvg.dragonmoney.app.presentation.ui.dialogs

import mvg.dragonmoney.app.data.models.http.GenderType

class GenderPickerBottomSheetDialog(listener: (GenderItem) -> Unit) :
    PickerBottomSheetDialog<GenderPickerBottomSheetDialog.GenderItem>("sex", listener, { it.name }) {

    data class GenderItem(val type: GenderType, val name: String)

    override suspend fun loadItems(): List<GenderItem> {
        /**
         * Asks for all the types' phrases in one comma-joined request.
         */
        val phrases = settingsApi.getPhrases(GenderType.values().joinToString(",") { it.textKey }).body()
        /**
         * A type whose phrase is missing is shown by its text key.
         */
        return GenderType.values().map { GenderItem(it, phrases?.get(it.textKey) ?: it.textKey) }
    }
}
