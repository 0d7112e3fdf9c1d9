/*
 * Shows the user's name, phone and email as lines of the title. On submit it opens the additional
 * info screen, passing along the InfoFrom it was created with. The user LiveData is observed
 * first, then the user is requested.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.myInfo

import android.os.Bundle
import android.view.View
import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.userProfile.additional.AdditionalInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.UserProfileViewModel
import mvg.dragonmoney.app.shared.openFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyInfoFragment : SimpleScreenFragment("my_info", null, null, "additional_information") {

    override val viewModel: UserProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null fields are dropped, so a user without a phone gets two lines, the name and then the
        // email.
        viewModel.userFlow.observe(viewLifecycleOwner) { user ->
            binding.titleTextView.text = listOfNotNull(user.fullName, user.phone, user.email).joinToString("\n")
        }
        viewModel.getUser()
    }

    /**
     * The !! throws when the fragment was not made by getInstance.
     */
    override fun onSubmit(text: String) = openFragment(
        AdditionalInfoFragment.getInstance(requireArguments().getParcelable(INFO_FROM)!!), addToBackStack = true
    )

    companion object {
        private const val INFO_FROM = "info_from"

        fun getInstance(infoFrom: InfoFrom) = MyInfoFragment().apply {
            arguments = Bundle().apply { putParcelable(INFO_FROM, infoFrom) }
        }
    }
}
