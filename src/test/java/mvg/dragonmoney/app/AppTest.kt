package mvg.dragonmoney.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import mvg.dragonmoney.app.di.BASE_URL_PROPERTY
import mvg.dragonmoney.stub.BackendStub
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app in Robolectric against a fresh backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val backend = BackendStub()

    @Before
    fun startBackend() {
        System.setProperty(BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopAll() {
        stopKoin()
        backend.stop()
    }

    /**
     * Runs the main looper until condition holds; network answers arrive on other threads.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the backend has served all requests sent so far and their answers are handled.
     */
    fun settle() {
        var count = -1
        while (count != backend.requests.size) {
            count = backend.requests.size
            repeat(20) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    inline fun <reified F : Fragment> FragmentActivity.top(): F =
        supportFragmentManager.fragments.last { it.isAdded && it.view != null } as F
}

/**
 * The texts of the visible views under view, in layout order.
 */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
