/*
 * Checks rules that need no screen: the amount and date formatters, the one-minute resend timer of
 * PhoneViewModel, and how ChangePasswordViewModel sorts failed calls into server and network
 * errors. The timer runs on the paused main looper, so idleFor moves its time on exactly. The
 * error test builds its own Retrofit client against a local HTTP server instead of the
 * BackendStub.
 */
package mvg.dragonmoney.app

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Calendar
import mvg.dragonmoney.app.data.api.*
import mvg.dragonmoney.app.presentation.viewModels.*
import mvg.dragonmoney.app.shared.*
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class RulesTest : AppTest() {

    @Test
    fun amountsAndDatesAreWrittenAsShownAndAsTheServerTakesThem() {
        assertEquals(listOf("1,234,567", "0"), listOf(1234567L, 0L).map { it.convertToDecimalAmount() })
        assertEquals(listOf(50000L, 0L), listOf("50000.00", null).map { it.convertToDecimalAmount() })
        assertEquals("05.01.2024", convertToBirthDayFormat(day = 5, month = 0, year = 2024))
        assertEquals("31.12.2026", convertToDate("2026-12-31"))
        val birthDay = convertBirthDayFormatToCal("06.05.1991")
        assertEquals(listOf(1991, 4, 6), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map { birthDay[it] })
        // A date built for the server and converted back matches the shown date for the same
        // offset.
        assertEquals(7.calculateDate(), convertToDate(calculateDateForServer(7)))
    }

    @Test
    fun resendTimerCountsDownAMinute() {
        val viewModel = PhoneViewModel(GlobalContext.get().get())
        val looper = shadowOf(Looper.getMainLooper())
        viewModel.startTimer()
        looper.idle()
        // The countdown starts at 1:00 and still runs at 0:01 after 59 seconds. One more second
        // ends it.
        assertEquals(true to "1:00", viewModel.timerLiveData.value to viewModel.timerTextLiveData.value)
        looper.idleFor(Duration.ofSeconds(59))
        assertEquals(true to "0:01", viewModel.timerLiveData.value to viewModel.timerTextLiveData.value)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(false, viewModel.timerLiveData.value)
    }

    @Test
    fun failedCallsBecomeServerOrNetworkErrors() {
        // Port 0 takes a free port, and every path answers HTTP 502 with no body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(502, -1) }
            start()
        }
        val api = createRetrofit("http://127.0.0.1:${failing.address.port}/").create(UserApi::class.java)
        val viewModel = ChangePasswordViewModel(api)
        viewModel.changePassword("secret1", "secret2")
        // The call ends on another thread, so the check polls up to 500 settles and stops at the
        // first error seen.
        assertTrue((1..500).any { settle(); viewModel.mServerErrorLiveData.value != null })
        failing.stop(0)
        viewModel.changePassword("secret1", "secret2")
        // With the server gone the connection fails, and that must count as a network error, not a
        // server one.
        assertTrue((1..500).any { settle(); viewModel.mNetworkErrorLiveData.value != null })
        // Loading is switched off again after the failure.
        assertEquals(false, viewModel.mIsLoadingLiveData.value)
    }
}
