package mvg.dragonmoney.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.databinding.LayoutAppInputBinding
import mvg.dragonmoney.app.di.BASE_URL_PROPERTY
import mvg.dragonmoney.stub.BackendStub
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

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

    fun <A : Activity> start(activityClass: Class<A>): A =
        Robolectric.buildActivity(activityClass).setup().get().also { settle() }

    /**
     * Runs the main looper until no call is in flight and nothing is left to run.
     */
    fun settle() {
        val calls = (GlobalContext.get().get<Retrofit>().callFactory() as OkHttpClient).dispatcher
        var quiet = 0
        while (quiet < 3) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            quiet = if (calls.runningCallsCount() == 0 && looper.isIdle) quiet + 1 else 0
            Thread.sleep(5)
        }
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun LayoutAppInputBinding.type(text: String) = input.setText(text)

    /**
     * A row of the list, bound afresh, so the list needs no layout pass.
     */
    @Suppress("UNCHECKED_CAST")
    fun <H : RecyclerView.ViewHolder> row(list: RecyclerView, position: Int): H {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also {
            adapter.onBindViewHolder(it, position)
        } as H
    }

    fun clickRow(list: RecyclerView, position: Int) = click(row<RecyclerView.ViewHolder>(list, position).itemView)

    fun FragmentActivity.dialogList(tag: String?): RecyclerView =
        supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.recyclerView)!!

    fun alert(activity: Activity): String = activity.findViewById<TextView>(R.id.alertTextView)!!.text.toString()

    inline fun <reified F : Fragment> FragmentActivity.top(): F =
        supportFragmentManager.fragments.last { it.isAdded && !it.isRemoving } as F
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
