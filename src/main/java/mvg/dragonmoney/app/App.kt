/*
 * On process start, initialises DataStoreUtils with the application, then starts Koin with the
 * application context and appModule, in that order.
 */
package mvg.dragonmoney.app

import android.app.Application
import mvg.dragonmoney.app.di.appModule
import mvg.dragonmoney.app.shared.DataStoreUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        DataStoreUtils.init(this)
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
