package ru.valvonex.client.screensimpl.sharecontent

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.sharecontent.event.ShareMessengerContentButtonClickEvent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData
import ru.valvonex.models.screen.state.ShareScreenState
import ru.valvonex.tools.imagefetcher.ImageFetcher

/** Sharing a title to a messenger: the poster the image cache holds goes with the text as a content uri. */
@RunWith(RobolectricTestRunner::class)
class ShareContentScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun sharingToAMessengerHandsItTheCachedPosterThroughTheFileProvider() {
        AppScreens.start()
        val app = RuntimeEnvironment.getApplication()
        // the image cache in this app's files, as its start makes it
        ImageFetcher.getInstance(app)
        val film = Video().also { it.id = 101; it.title = "Тихая гавань"; it.share_link = "https://www.valvonex.ru/watch/101" }
        val poster = "http://127.0.0.1/posters/101.jpg"
        val bytes = byteArrayOf(1, 2, 3)
        File(ImageFetcher.getInstance().mImageCache.mFileCache.getFilenameForKeyUrl(poster)).writeBytes(bytes)

        AppScreens.show(ShareContentScreenPresenter::class.java, ShareContentScreenInitData(film))
            .fire(ShareMessengerContentButtonClickEvent(1, ShareScreenState.Messengers.TELEGRAM, poster))
        lateinit var sent: Intent
        AppScreens.runUntil("the messenger's intent") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }?.also { sent = it } != null
        }
        assertEquals("org.telegram.messenger", sent.`package`)
        // the messenger reads the poster through the provider the manifest declares (the system creates it when asked)
        Robolectric.setupContentProvider(FileProvider::class.java)
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
