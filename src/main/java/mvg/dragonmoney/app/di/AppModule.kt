/*
 * Builds the dependency graph that the app's screens draw from. One Retrofit client is made with
 * the base URL from the base.url system property, or the build's default when that property is
 * unset. Each API interface is then created from that client as a single shared instance. View
 * models are made fresh per owner, and each get() is filled by type from these definitions.
 */
package mvg.dragonmoney.app.di

import mvg.dragonmoney.app.BuildConfig
import mvg.dragonmoney.app.data.api.AppCommonApi
import mvg.dragonmoney.app.data.api.BaseLoansApi
import mvg.dragonmoney.app.data.api.CashApi
import mvg.dragonmoney.app.data.api.NotificationApi
import mvg.dragonmoney.app.data.api.SettingsApi
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.createRetrofit
import mvg.dragonmoney.app.presentation.viewModels.AuthViewModel
import mvg.dragonmoney.app.presentation.viewModels.ChangePasswordViewModel
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.presentation.viewModels.MyEmailViewModel
import mvg.dragonmoney.app.presentation.viewModels.NotificationCenterViewModel
import mvg.dragonmoney.app.presentation.viewModels.NotificationDetailsViewModel
import mvg.dragonmoney.app.presentation.viewModels.PhoneViewModel
import mvg.dragonmoney.app.presentation.viewModels.UserProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The system property "base.url" points the app at another backend, such as a local stand-in.
 */
const val BASE_URL_PROPERTY = "base.url"

/**
 * Fetches the shared Retrofit from the scope and has it build an implementation of interface T, so
 * every API below shares one client and base URL.
 */
private inline fun <reified T> Scope.api(): T = get<Retrofit>().create(T::class.java)

val appModule = module {
    // Runs once, the first time a Retrofit is asked for, so the system property must be set before
    // any API or view model is first resolved.
    single { createRetrofit(System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.BASE_URL) }
    single { api<AppCommonApi>() }
    single { api<BaseLoansApi>() }
    single { api<SettingsApi>() }
    single { api<UserApi>() }
    single { api<NotificationApi>() }
    single { api<CashApi>() }

    // The number of get() calls must match the constructor's parameters, and each parameter's type
    // must be defined in this module.
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { CreateLoanViewModel(get(), get(), get()) }
    viewModel { PhoneViewModel(get()) }
    viewModel { AuthViewModel(get()) }
    viewModel { MyEmailViewModel(get()) }
    viewModel { ChangePasswordViewModel(get()) }
    viewModel { NotificationCenterViewModel(get()) }
    viewModel { NotificationDetailsViewModel(get()) }
    viewModel { UserProfileViewModel(get(), get()) }
}
