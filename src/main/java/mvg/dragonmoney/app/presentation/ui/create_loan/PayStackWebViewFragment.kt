package mvg.dragonmoney.app.presentation.ui.create_loan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentWebViewBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The card service's page for adding a card; once it goes to its callback page the card is added
 * and the loan is asked for.
 */
class PayStackWebViewFragment : BaseFragment<FragmentWebViewBinding>(R.layout.fragment_web_view) {

    private val createLoanViewModel: CreateLoanViewModel by sharedViewModel()

    override val phrasesObserver = Observer<HashMap<String, String>> {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarLayout)
        val card = createLoanViewModel.addCardResponse ?: return
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // every API level calls this form: the newer one falls back to it
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(card.callbackUrl)) return false
                createLoanViewModel.createLoan()
                return true
            }
        }
        binding.webView.loadUrl(card.url)
    }

    companion object {
        fun getInstance() = PayStackWebViewFragment()
    }
}
