/*
 * Profile screen whose single button opens the my-info screen on the back stack, marked as opened
 * from MY_INFO.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile

import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.UserProfileViewModel
import mvg.dragonmoney.app.shared.openFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileFragment : SimpleScreenFragment("my_profile", null, null, "my_info") {

    override val viewModel: UserProfileViewModel by viewModel()

    /**
     * The submitted text is ignored, and the button only navigates.
     */
    override fun onSubmit(text: String) =
        openFragment(MyInfoFragment.getInstance(InfoFrom.MY_INFO), addToBackStack = true)

    companion object {
        fun getInstance() = UserProfileFragment()
    }
}
