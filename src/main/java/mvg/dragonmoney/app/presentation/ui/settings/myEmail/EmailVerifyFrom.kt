/*
 * Marks where the email entry screen was opened from.
 */
package mvg.dragonmoney.app.presentation.ui.settings.myEmail

enum class EmailVerifyFrom { GET_MONEY, GET_MONEY_NOT_ACTIVE, SETTINGS }
