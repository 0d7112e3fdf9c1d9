package mvg.dragonmoney.app

import android.app.Activity
import mvg.dragonmoney.app.presentation.ui.auth.AuthActivity
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import org.junit.Test

/**
 * The host's part of starting the app (see README): starts MainActivity, or AuthActivity when
 * -Dscreen=auth, against the backend stand-in and prints what the screen shows.
 */
class Launcher : AppTest() {

    @Test
    fun launch() {
        val activityClass: Class<out Activity> =
            if (System.getProperty("screen") == "auth") AuthActivity::class.java else MainActivity::class.java
        val activity = start(activityClass)
        println("${activityClass.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }
}
