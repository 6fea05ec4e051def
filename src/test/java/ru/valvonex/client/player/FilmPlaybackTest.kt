package ru.valvonex.client.player

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.player.service.IviPlayerService
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState
import stubs.backend.Backend

/**
 * Playing a film from its content card: the player screen opens on the film, the player service's flow asks the
 * server for the film's files, and its session plays the stream until the player has it prepared.
 */
@RunWith(RobolectricTestRunner::class)
class FilmPlaybackTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aFilmPlayedFromItsCardIsPrepared() {
        val component = AppScreens.start()
        // the player service as the system starts it for the app's binding (Robolectric starts no bound service)
        val service = Robolectric.buildService(IviPlayerService::class.java).create().get()
        AppScreens.runUntil("the playback flow") { service.mPlaybackFlowController != null }

        // as the card's play action ends (OpenContentPageInteractor's PlayContentAction): the film's card, its video played
        val card = AppScreens.onWorker {
            Requester.getContentInfoRx(AppConfiguration.getAppVersion(), 101, true, true, true, component.cacheManager(), FilmSerialCardContent::class.java)
                .filter { it is SuccessResult<*> && it.get() != null }.blockingFirst().get()
        }
        component.navigator().playVideo(0, Video(card))

        AppScreens.runUntil("the player screen") { AppScreens.activity!!.get().supportFragmentManager.fragments.any { it is PlayerFragment } }
        val flow = service.mPlaybackFlowController as BasePlaybackFlowController<*>
        AppScreens.runUntil("the stream prepared", 60) {
            flow.mMediaAdapterController?.mPlaybackState.let { it == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE || it == PlaybackState.STARTED }
        }
        assertEquals(101, flow.mPlaybackSessionController.mVideo.id)
        assertTrue(Backend.served().any { it.startsWith("GET /video/get/v7") })
        assertTrue(Backend.served().any { it == "GET /media/sample.mp4" })
    }
}
