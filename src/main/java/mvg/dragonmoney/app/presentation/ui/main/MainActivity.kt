/*
 * Hosts the main screens on the shared base layout, starting at MainFragment.
 */
package mvg.dragonmoney.app.presentation.ui.main

import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.ActivityBaseBinding
import mvg.dragonmoney.app.presentation.root.BaseActivity
import mvg.dragonmoney.app.presentation.ui.main.fragments.MainFragment

class MainActivity : BaseActivity<ActivityBaseBinding>(R.layout.activity_base) {

    override fun createStartFragment() = MainFragment.getInstance()
}
