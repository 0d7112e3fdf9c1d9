package mvg.dragonmoney.app.presentation.ui.create_loan

/**
 * Which of the user's contacts still need verifying before a loan: PHONE or EMAIL names the one
 * left, BOTH means both are verified and NONE that neither is.
 */
enum class ActiveUserType { PHONE, EMAIL, BOTH, NONE }
