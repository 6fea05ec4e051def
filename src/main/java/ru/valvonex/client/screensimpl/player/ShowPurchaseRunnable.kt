/*
 * Chooses which season of a loaded compilation to sell for a given episode. It then opens quality
 * selection for that season, or approves watching when no season matches. showPurchase builds it
 * once the compilation for a compilation episode has loaded.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData

internal class ShowPurchaseRunnable(
    private val content: IContent,
    private val video: Video,
    private val screenController: PlatformPlayerScreenControllerDelegate
) : Runnable {
    override fun run() {
        var target: SeasonExtraInfo? = null
        // Covers a compilation with exactly one season when the video's season is 0. Example:
        // seasons [number 1] and video.season 0 make allAtZero true, so that single season is
        // chosen even though its number is 1.
        val allAtZero = content.seasons.size == 1 && video.season == 0
        if (content.hasSeasons()) {
            for (season in content.seasons) {
                // The first non-null season whose number equals the video's season is chosen. If
                // the content has no seasons, target stays null.
                if (season != null && (season.number == video.season || allAtZero)) {
                    target = season
                    break
                }
            }
        }

        if (target != null) {
            val initData =
                ChooseContentQualityInitData(target.season_id, ChooseContentQualityInitData.ContentType.SEASON, false, NavigationContext.PAYMENT_FROM_PLAYER)
            initData.hideNavigation = true
            screenController.navigator.showChooseContentQualityScreen(initData)
        } else {
            // With no matching season, there is nothing to sell, so watching is approved through
            // the delegate.
            screenController.onStartWatchApproved(video)
        }
    }
}
