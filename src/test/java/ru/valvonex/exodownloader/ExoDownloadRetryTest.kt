/*
 * Serves a seeded random 200,000-byte video from a local HTTP server that cuts off its first
 * response halfway. The video is downloaded through an ExoDownloadManager set up by hand with its
 * own handler thread, cache provider, HTTP client and a retry limit of three. A listener records
 * callback names, and the expected sequence start, pending, start, completed shows one retry
 * before success.
 */
package ru.valvonex.exodownloader

import android.os.Handler
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.FileDownloadTask
import ru.valvonex.models.OfflineFile
import ru.valvonex.player.cache.VideoCacheProviderImpl

/** A download whose connection drops midway is retried, and the retry that finishes it completes the task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExoDownloadRetryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Port 0 lets the system pick a free port; the real port is read from server.address when
     * building the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aDownloadThatFailsOnceAndThenFinishesIsCompleted() {
        val video = Random(4).nextBytes(200_000)
        val requests = AtomicInteger()
        // The header announces the full length, so the half-length first body ends the transfer
        // early.
        server.createContext("/video.mp4") { exchange ->
            exchange.sendResponseHeaders(200, video.size.toLong())
            // the first answer breaks off halfway, the next ones are whole
            exchange.responseBody.write(video, 0, if (requests.incrementAndGet() == 1) video.size / 2 else video.size)
            exchange.close()
        }
        server.start()
        // Callbacks come from the manager's handler thread, so the list is synchronized and copied
        // with toList before comparing.
        val events = Collections.synchronizedList(mutableListOf<String>())
        val manager = ExoDownloadManager().apply {
            secretKey = Random(5).nextBytes(16)
            // The thread is started first, so that its looper is available to the Handler.
            handlerThread.start()
            handler = Handler(handlerThread.looper)
            videoCacheProvider = VideoCacheProviderImpl.getInstance().also { it.mContext = RuntimeEnvironment.getApplication() }
            okHttpClient = OkHttpClient()
            maxRetryCount = 3
            exoDownloadListener = object : ExoDownloadListener {
                override fun onPending(task: ExoTask) { events += "pending" }
                override fun onStart(task: ExoTask) { events += "start" }
                override fun onPaused(task: ExoTask) { events += "paused" }
                override fun onCompleted(task: ExoTask) { events += "completed" }
                // Progress is not recorded, so the expected list does not depend on how many
                // progress calls arrive.
                override fun onProgress(task: ExoTask) {}
                override fun onFailed(task: ExoTask, throwable: Throwable) { events += "failed" }
            }
        }
        val content = ContentDownloadTask(OfflineFile().also { it.id = 701 })
        val url = "http://127.0.0.1:${server.address.port}/video.mp4"
        val file = FileDownloadTask(content, "${content.offlineFile.key}_video", url, folder.root.path, false)

        manager.start(ExoDownloadManager.PendingTask(file.key, file.url, file.path, false, file))
        val end = System.currentTimeMillis() + 20_000
        // The wait ends on either final callback or after 20 seconds, so a hang fails the
        // assertion instead of blocking the run.
        while ("completed" !in events && "failed" !in events && System.currentTimeMillis() < end) Thread.sleep(50)

        assertEquals(listOf("start", "pending", "start", "completed"), events.toList())
    }
}
