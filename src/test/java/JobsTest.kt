/*
 * Robolectric tests that run the app's layers against an HTTP server started as a child JVM from
 * stubs/ApiServer.java. The port is chosen once per class and reaches the client through the
 * api.url system property, which each network test sets before making its call. Coroutines
 * dispatched to the main thread only run when the test idles Robolectric's main looper, so waits
 * loop on idle until the job completes.
 */
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import app.callshow.treasure.data.repository.*
import app.state.core.ext.viewmodel.setIsViewModel
import app.state.viewmodel.builder.StateBuilder
import com.lf.callshow.treasure.model.*
import com.lf.callshow.treasure.ui.mine.LDUsageDialogActivity
import com.lf.callshow.treasure.vm.FeedbackViewModel
import java.net.ServerSocket
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceProviders

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    companion object {
        /**
         * Binding port 0 makes the OS pick a free port, and closing the socket frees it for the
         * server to bind.
         */
        val port = ServerSocket(0).use { it.localPort }
        lateinit var server: Process

        @BeforeClass @JvmStatic
        fun start() {
            // Runs the Java source file directly with the test JVM's own launcher, and the port is
            // its only argument.
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ApiServer.java", "$port").start()
            // Blocks until the server prints its first line, which ApiServer does only after its
            // server has started, so no request is sent before it listens.
            server.inputStream.bufferedReader().readLine()
        }

        @AfterClass @JvmStatic
        fun stop() = server.destroy()
    }

    /**
     * getService reads this property each time it builds a service, so it must be set before the
     * call under test.
     */
    private fun url(port: Int) = System.setProperty("api.url", "http://127.0.0.1:$port/")

    /**
     * Runs everything queued on the main looper, including coroutines dispatched to
     * Dispatchers.Main.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun usageScreenIsAnimatedBottomSheet() {
        val screen = Robolectric.buildActivity(LDUsageDialogActivity::class.java).setup()
        val window = screen.get().window.attributes
        assertEquals(listOf(Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), listOf(window.gravity, window.width, window.height))
        assertTrue(screen.get().drawable!!.isRunning)
        assertFalse(screen.destroy().get().drawable!!.isRunning)
    }

    private fun feedback(text: String): String? {
        url(port)
        val viewModel = FeedbackViewModel(FeedbackRepository(RemoteDataSource()))
        val job = viewModel.getFeedback(FeedbackBean(text, "me"))
        // The job only advances when the main looper is idled, and it may take several passes
        // while the HTTP call finishes on another thread.
        while (!job.isCompleted) idle()
        return viewModel.feedbackResult.value
    }

    @Test
    fun feedbackPublishesOnlyAcceptedData() {
        // The server numbers each accepted feedback, so only the pattern is checked.
        assertTrue(feedback("works")!!.matches(Regex("feedback #\\d+ received")))
        // ApiServer answers empty content with code 400 and no data, and the new view model must
        // then leave feedbackResult unset.
        assertNull(feedback(""))
    }

    @Test
    fun updateStatus() {
        // runBlocking runs each call to completion on the test thread and returns its ResultData.
        val update = { version: Int? -> runBlocking { RemoteDataSource().getUpdateStatus(UpdateRequest(version)) } }
        url(port)
        // Version 1 is below ApiServer's default latest of 2, so hasUpdate is true.
        assertEquals(ResultData.Success(UpdateBean(2, true)), update(1))
        // A null version is left out of the JSON, so the server finds no versionCode and answers
        // 400; the expected text is its message after the prefix Failed to.
        assertEquals("Failed to no versionCode given", (update(null) as ResultData.Error).exception.message)
        // A fresh free port has no listener, so the connection is refused and the call must come
        // back as an Error rather than throw.
        url(ServerSocket(0).use { it.localPort })
        assertTrue(update(1) is ResultData.Error)
    }

    @Test
    fun setIsViewModelMarksParams() {
        assertEquals(true, StateBuilder<Any>().apply { setIsViewModel() }.params["isViewModel"])
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun serviceProvidersYieldOneEach() {
        assertEquals("AndroidExceptionPreHandler", ServiceProviders.loadExceptionHandlers().asSequence().single()!!.javaClass.simpleName)
        val factory = ServiceProviders.loadDispatcherFactories().asSequence().single() as MainDispatcherFactory
        var ranOn: Looper? = null
        // The dispatcher posts the runnable to the main looper instead of running it, so ranOn
        // stays null until idle runs it there.
        factory.createDispatcher(listOf()).dispatch(Job(), Runnable { ranOn = Looper.myLooper() })
        assertNull(ranOn)
        idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }
}
