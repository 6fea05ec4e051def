package ru.valvonex.client.player.endscreen.paywall

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Sends Rocket analytics for the paywall end screen. Call setInitData first; until then every id
 * falls back to -1 and the name to "".
 */
class PlayerPaywallRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<PlayerPaywallInitData>(rocket) {
    
    var currentVideo: Video? = null
    var vhsNextVideo: VhsNextVideo? = null

    fun setInitData(currentVideo: Video?, vhsNextVideo: VhsNextVideo?) {
        this.currentVideo = currentVideo
        this.vhsNextVideo = vhsNextVideo
    }

    /**
     * Missing video data becomes -1 ids and an empty name, so the cancel event is still sent.
     * source, closeReason and isTrial are passed on unchanged, nulls included.
     */
    fun close(source: String?, closeReason: String?, isTrial: Boolean?) {
        val videoId = currentVideo?.id ?: -1
        val videoName = currentVideo?.title ?: ""
        val seasonId = currentVideo?.compilationId ?: -1
        val nextVideoId = vhsNextVideo?.id ?: -1

        rocket.cancel(
            provideRocketPage(),
            RocketDetailsCreator.createForPlayerPaywallEndscreen(
                source,
                nextVideoId,
                closeReason,
                isTrial
            ),
            RocketUiFactory.contentPlayerPageForCompilation(videoId, videoName),
            RocketUiFactory.contentPlayerForContent(videoId, seasonId, videoName)
        )
    }

    /**
     * Page and section are rebuilt on each call from currentVideo, so they follow the latest
     * setInitData.
     */
    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.paywallEndScreen(
            currentVideo?.id ?: -1, 
            currentVideo?.compilationId ?: -1
        )

    override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.contentPlayerForContent(
            currentVideo?.id ?: -1, 
            currentVideo?.compilationId ?: -1, 
            ""
        )
}
