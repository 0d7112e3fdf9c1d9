/*
 * Base of the Robolectric tests. Each test instance gets a new BackendStub, whose base URL goes
 * into BASE_URL_PROPERTY before the test body runs, and Koin and the backend are stopped after it.
 * start drives an activity through its lifecycle. settle waits until network calls, list diffs and
 * main looper work have all finished, so click, clickRow and the others can be followed by asserts
 * at once. row binds a list position into a fresh holder, and top finds the latest fragment still
 * attached.
 */
package mvg.dragonmoney.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.*
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.databinding.LayoutAppInputBinding
import mvg.dragonmoney.app.di.BASE_URL_PROPERTY
import mvg.dragonmoney.app.presentation.ui.auth.AuthActivity
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import mvg.dragonmoney.stub.BackendStub
import okhttp3.OkHttpClient
import org.junit.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs the app in Robolectric against a fresh backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val backend = BackendStub()

    @Before
    fun startBackend() {
        // start gives the address of this test's own backend, so no state carries over from
        // another test.
        System.setProperty(BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopAll() {
        // stopKoin clears the global Koin context, so the next test's application can start its
        // own.
        stopKoin()
        backend.stop()
    }

    fun <A : Activity> start(activityClass: Class<A>): A =
        Robolectric.buildActivity(activityClass).setup().get().also { settle() }

    /**
     * The static executor that AsyncDiffer uses for list diffs, reached by reflection. It is null
     * until a first diff creates it.
     */
    private val diffExecutor = AsyncDifferConfig.Builder::class.java.getDeclaredField("sDiffExecutor")
        .apply { isAccessible = true }

    /**
     * Runs the main looper until no call is in flight, no list diff runs and nothing is left to run.
     */
    fun settle() {
        // The OkHttp dispatcher of the client Retrofit uses counts the calls in flight.
        val calls = (GlobalContext.get().get<Retrofit>().callFactory() as OkHttpClient).dispatcher
        var quiet = 0
        // Three quiet rounds in a row are needed, because a finished call or diff can post new
        // work right after a check. Any busy round resets the count to 0.
        while (quiet < 3) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            val diffs = diffExecutor.get(null) as ThreadPoolExecutor?
            quiet = if (calls.runningCallsCount() == 0 && looper.isIdle
                && diffs?.run { completedTaskCount == taskCount } != false) quiet + 1 else 0
            // The short sleep gives network and diff threads time to move on between rounds.
            Thread.sleep(5)
        }
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun View.layoutAt(width: Int, height: Int) {
        // Exact specs and a layout at the origin give the view real bounds and positions without a
        // window pass.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    fun LayoutAppInputBinding.type(text: String) = input.setText(text)

    // bound afresh, so the list needs no layout pass
    @Suppress("UNCHECKED_CAST")
    fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is made for the position's own view type, so lists with several row layouts
        // get the right one.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    fun clickRow(list: RecyclerView, position: Int) = click(row(list, position))

    fun FragmentActivity.dialogList(tag: String?): RecyclerView =
        supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.recyclerView)!!

    fun alert(activity: Activity) = activity.findViewById<TextView>(R.id.alertTextView)!!.text.toString()

    inline fun <reified F : Fragment> FragmentActivity.top(): F =
        supportFragmentManager.fragments.last { it.isAdded && !it.isRemoving } as F
}

/**
 * The host's part of starting the app (see README): starts MainActivity, or AuthActivity with
 * -Dscreen=auth, against the backend stand-in and prints the texts the screen shows.
 */
class Launcher : AppTest() {

    /**
     * Walks visible views depth-first, so the printed order follows the view tree. A hidden group
     * hides all its children, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launch() {
        val auth = System.getProperty("screen") == "auth"
        val activity = start(if (auth) AuthActivity::class.java else MainActivity::class.java)
        println("${activity::class.java.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }
}
