/*
 * Hosts the auth flow on the shared base layout. It starts at the reset password request screen.
 */
package mvg.dragonmoney.app.presentation.ui.auth

import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.ActivityBaseBinding
import mvg.dragonmoney.app.presentation.root.BaseActivity
import mvg.dragonmoney.app.presentation.ui.auth.reset_password.ResetPasswordRequestFragment

class AuthActivity : BaseActivity<ActivityBaseBinding>(R.layout.activity_base) {

    override fun createStartFragment() = ResetPasswordRequestFragment()
}
