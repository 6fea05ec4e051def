/*
 * Tip-guide callback chosen by classId: 1 cancels the delayed panel hide, 0 answers whether a tip
 * type may be shown, and any other id reports a shown tip. A non-PlayerTipGuideType argument makes
 * the cast throw.
 */
package ru.valvonex.client.media

import kotlin.jvm.functions.Function1

import ru.valvonex.models.format.ContentQuality

class VideoPanelControllerTipGuideFunction(
    val controller: VideoPanelController,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val type = p1 as PlayerTipGuideType

        return when(classId) {
            1 -> {
                // Cancel the delayed hiding of the panels
                controller.mVideoPanelsAnimVisibleController!!.cancelHideDelayed()
            }
            0 -> {
                // Trailer mode blocks every tip; otherwise only the listed types can pass, and all
                // others return false.
                if (controller.mIsTrailerMode) false else when(type) {
                    PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
                    PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED -> controller.mPlayerSettingsController?.let {
                        it.mResolutionGroups?.any { group ->
                            group!!.qualities.any { quality -> quality.contentQuality == ContentQuality.ADAPTIVE }
                        } ?: false
                    } ?: false
                    // The two marathon tips exclude each other: the enabled tip needs marathon
                    // active, and the explanation tip needs it inactive.
                    PlayerTipGuideType.MARATHON_ENABLED -> controller.mIsMarathonEnabled && controller.mIsMarathonActive
                    PlayerTipGuideType.MARATHON_EXPLANATION -> controller.mIsMarathonEnabled && !controller.mIsMarathonActive
                    PlayerTipGuideType.PLAYBACK_SPEED -> !controller.mPresenter.shouldRestrictBySubscription()
                    PlayerTipGuideType.INFORMER_SEEK_GESTURES -> true
                    else -> false
                }
            }
            else -> {
                // track that the tip guide was displayed
                controller.mPresenter.onTipGuideShown(type.uiId)
            }
        }
    }
}
