/*
 * Lists what a screen offers for showing loading, errors, messages and reloaded phrases.
 */
package mvg.dragonmoney.app.presentation.root

interface IBaseView {
    fun showLoading()
    fun dismissLoading()
    fun showServerError()
    fun showNetworkError()
    fun refreshPhrases()
    fun onMessage(message: String)
    fun onErrorMessage(message: String)
}
