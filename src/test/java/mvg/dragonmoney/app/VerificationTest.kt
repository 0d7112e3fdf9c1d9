/*
 * These tests drive the app's verification screens through the UI: phone code entry, email code
 * entry reached from two places, password recovery and password change. Each test sets the
 * backend's verification flags where the path depends on them, then starts an activity and moves
 * from screen to screen by clicking and typing. It reads the code issued for a phone or email from
 * backend.codes, submits a wrong code first to check the error shown, then submits the right one.
 * Finally it asserts which fragment ends up on top.
 */
package mvg.dragonmoney.app

import android.os.Looper
import androidx.fragment.app.Fragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mvg.dragonmoney.app.presentation.ui.auth.AuthActivity
import mvg.dragonmoney.app.presentation.ui.auth.phone.*
import mvg.dragonmoney.app.presentation.ui.auth.reset_password.*
import mvg.dragonmoney.app.presentation.ui.auth.verify.VerifyResetPasswordFragment
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import mvg.dragonmoney.app.presentation.ui.main.fragments.MainFragment
import mvg.dragonmoney.app.presentation.ui.settings.SettingsFragment
import mvg.dragonmoney.app.presentation.ui.settings.changePassword.ChangePasswordFragment
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.*
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.shared.DataStoreUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VerificationTest : AppTest() {

    /**
     * Adds one modulo 10000 and pads to four digits, so the result always differs from the input
     * and keeps its length: "1234" gives "1235" and "9999" gives "0000". A non-numeric code throws
     * in toInt.
     */
    private fun wrong(code: String) = "%04d".format((code.toInt() + 1) % 10000)

    @Test
    fun phoneCodeIsCheckedAndResendWaitsForTheTimer() {
        // With the phone unverified and the email verified, the test expects getMoneyButton to
        // lead to PhoneFragment.
        backend.setVerified(phone = false, email = true)
        val activity = start(MainActivity::class.java)
        click(activity.top<MainFragment>().binding.getMoneyButton)
        val phone = activity.top<PhoneFragment>()
        phone.binding.inputLayout.type("+2348000000002")
        click(phone.binding.submitButton)
        with(activity.top<PhoneVerifyFragment>().binding) {
            assertEquals("Code sent to +2348000000002", subTitleTextView.text.toString())
            assertFalse(resendCodeButton.isEnabled)
            // Advances the paused main looper past the resend countdown. The button is expected to
            // be disabled before this and labelled "Resend code" after it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            assertEquals("Resend code", resendCodeButton.text.toString())
            click(resendCodeButton)
            // Checks two things in one assertion: the countdown text starts again at 1:00 and the
            // alert confirms the resend.
            assertEquals("1:00 Code sent again", "${resendCodeButton.text} ${alert(activity)}")
            val code = backend.codes.getValue("+2348000000002")
            codeInputLayout.type(wrong(code))
            click(submitButton)
            assertEquals("Wrong code", codeInputLayout.inputParentLayout.error)
            codeInputLayout.type(code)
            click(submitButton)
        }
        // The returned fragment is not used; the call is kept only for the check that top itself
        // makes.
        activity.top<MyInfoFragment>()
    }

    // written in the background, so read until it holds the value
    private fun emailVerifyProcessBecomes(value: Boolean) = (1..500).any {
        // Each round settles the UI, then reads the first DataStore snapshot. any stops at the
        // first match and returns true. If the value is not seen after 500 reads, it returns
        // false, and the assertTrue call reports that. An absent key reads as null and never
        // matches.
        settle()
        runBlocking { DataStoreUtils.dataStore.data.first()[DataStoreUtils.EMAIL_VERIFY_PROCESS] } == value
    }

    @Test
    fun emailCodeIsCheckedThenTheFlowGoesOnByOrigin() {
        // Each row gives the phone flag, whether the flow starts from settings, and the fragment
        // class expected once the email is verified.
        for ((phoneVerified, fromSettings, next) in listOf(
            Triple(true, false, MyInfoFragment::class),
            Triple(false, false, PhoneFragment::class),
            Triple(true, true, SettingsFragment::class)
        )) {
            backend.setVerified(phoneVerified, email = false)
            val activity = start(MainActivity::class.java)
            val main = activity.top<MainFragment>().binding
            if (fromSettings) {
                click(main.mySettingsButtonLayout.cardLayout)
                // Row 1 of the settings list is expected to open MyEmailFragment.
                clickRow(activity.top<SettingsFragment>().binding.recyclerView, 1)
            } else {
                click(main.getMoneyButton)
            }
            val myEmail = activity.top<MyEmailFragment>().binding
            myEmail.inputLayout.type("new@example.com")
            click(myEmail.submitButton)
            // The flag must be on before the verify screen is used, and it must be off again after
            // the right code is entered.
            assertTrue(emailVerifyProcessBecomes(true))
            with(activity.top<VerifyEmailFragment>().binding) {
                codeInputLayout.type(wrong(backend.codes.getValue("new@example.com")))
                click(submitButton)
                assertEquals("Wrong code", codeInputLayout.inputParentLayout.error)
                codeInputLayout.type(backend.codes.getValue("new@example.com"))
                click(submitButton)
            }
            assertTrue(emailVerifyProcessBecomes(false))
            settle()
            // This compares exact classes, so a subclass of the expected fragment would not match.
            assertEquals(next, activity.top<Fragment>()::class)
        }
    }

    @Test
    fun passwordRecoveryChecksTheUserAndTheCode() {
        val activity = start(AuthActivity::class.java)
        val request = activity.top<ResetPasswordRequestFragment>()
        request.binding.inputLayout.type("nobody@example.com")
        click(request.binding.submitButton)
        assertEquals("USER NOT FOUND, PLEASE CREATE AN ACCOUNT", alert(activity))
        // An unknown login shows only an alert, and the same request fragment instance stays on
        // top.
        assertEquals(request, activity.top<Fragment>())
        request.binding.inputLayout.type("user@example.com")
        click(request.binding.submitButton)
        with(activity.top<VerifyResetPasswordFragment>().binding) {
            assertEquals("Code sent to user@example.com", subTitleTextView.text.toString())
            codeInputLayout.type(wrong(backend.codes.getValue("user@example.com")))
            click(submitButton)
            // A wrong reset code is reported as an alert. On the phone and email screens it is
            // reported as a field error instead.
            assertEquals("Invalid verification code", alert(activity))
            codeInputLayout.type(backend.codes.getValue("user@example.com"))
            click(submitButton)
        }
        with(activity.top<ResetPasswordEnterFragment>().binding) {
            // "short" has five characters and is expected to be rejected as too short.
            inputLayout.type("short")
            click(submitButton)
            assertEquals("Too short", inputLayout.inputParentLayout.error)
            inputLayout.type("newsecret")
            click(submitButton)
        }
        assertEquals("Password changed", alert(activity))
        // After success, the flow returns to the very request fragment it started from.
        assertEquals(request, activity.top<Fragment>())
    }

    @Test
    fun changePasswordShowsTheServersErrorsThenCloses() {
        val activity = start(MainActivity::class.java)
        click(activity.top<MainFragment>().binding.mySettingsButtonLayout.cardLayout)
        // Row 0 of the settings list is expected to open ChangePasswordFragment.
        clickRow(activity.top<SettingsFragment>().binding.recyclerView, 0)
        with(activity.top<ChangePasswordFragment>().binding) {
            currentPasswordInputLayout.type("wrong")
            newPasswordInputLayout.type("abc")
            click(changePasswordButton)
            // A single submit is expected to show both field errors together.
            assertEquals(listOf("Wrong password", "Too short"), listOf(currentPasswordInputLayout, newPasswordInputLayout)
                .map { it.inputParentLayout.error })
            currentPasswordInputLayout.type("secret1")
            newPasswordInputLayout.type("secret1")
            click(changePasswordButton)
            // A new password equal to the current one is reported as an alert, not as a field
            // error.
            assertEquals("Same as current", alert(activity))
            newPasswordInputLayout.type("secret2")
            click(changePasswordButton)
        }
        assertEquals("Password changed", alert(activity))
        activity.top<SettingsFragment>()
    }
}
