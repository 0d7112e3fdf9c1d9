/*
 * Lets UI code use the HTTP bank model under the models package.
 */
package mvg.dragonmoney.app.models

typealias BankModel = mvg.dragonmoney.app.data.models.http.BankModel
