/*
 * Decides whether a proposed next video can play or must be paid for first, and for payment opens
 * the matching screen. process reads the main control of the VhsNextVideo and checks its
 * movie_open, compilation_open and user_subscription parts in that order, and the first present
 * part decides. Purchase paths open a screen through Navigator and then post FullscreenEvent(true)
 * to AppStatesGraph. The subscription path may hand its landing to SuperVpkController. The result
 * type is always wrapped in a ProcessResult.
 */
package ru.valvonex.client.appcore.entity

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.SuperVpkResultType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsNextVideo

@Singleton
@StabilityInferred(parameters = 0)
class VhsPlayNextControllerImpl @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val superVpkController: SuperVpkController,
    private val navigator: Navigator,
) : VhsPlayNextController {

    override fun process(vhsVideo: VhsNextVideo?): VhsPlayNextController.ProcessResult {
        val content: Video? = vhsVideo?.video
        val controls: VhsAction? = vhsVideo?.controls?.main
        val userSubscriptionParams = controls?.user_subscription
        val compilationOpenParams = controls?.compilation_open
        val movieOpenParams = controls?.movie_open
        // Without both controls and a video there is nothing to gate, so the result is CAN_PLAY
        // and no screen opens; a null vhsVideo gives CAN_PLAY.
        val processResult: VhsPlayNextController.ProcessResultType = when {
            controls != null && content != null -> {
                val nextVideoExist: VhsPlayNextController.ProcessResultType = when  {
                    movieOpenParams != null -> {
                        // With play true the movie starts at once; with play false the quality
                        // choice screen opens for movie_open's id and the result is SHOULD_BUY.
                        if (movieOpenParams.play) {
                            VhsPlayNextController.ProcessResultType.CAN_PLAY
                        } else {
                            val chooseParams = ChooseContentQualityInitData()
                            chooseParams.contentId = movieOpenParams.id
                            // Content in category 17 gets the CARTOON type; otherwise contentType
                            // keeps whatever default ChooseContentQualityInitData has.
                            if (content.hasCategory(17)) {
                                chooseParams.contentType = ChooseContentQualityInitData.ContentType.CARTOON
                            }
                            chooseParams.navigationContext = NavigationContext.PAYMENT_FROM_PLAYER
                            navigator.showChooseContentQualityScreen(chooseParams)
                            appStatesGraph.notifyEvent(FullscreenEvent(true))
                            VhsPlayNextController.ProcessResultType.SHOULD_BUY
                        }
                    }
                    compilationOpenParams != null -> {
                        // Here true means payment is needed: the quality screen opens for
                        // season_id with the SEASON type, while false lets the video play.
                        if (compilationOpenParams.purchase_options) {
                            val chooseParams = ChooseContentQualityInitData()
                            chooseParams.contentId = compilationOpenParams.season_id
                            chooseParams.contentType = ChooseContentQualityInitData.ContentType.SEASON
                            chooseParams.navigationContext = NavigationContext.PAYMENT_FROM_PLAYER
                            navigator.showChooseContentQualityScreen(chooseParams)
                            appStatesGraph.notifyEvent(FullscreenEvent(true))
                            VhsPlayNextController.ProcessResultType.SHOULD_BUY
                        } else {
                            VhsPlayNextController.ProcessResultType.CAN_PLAY
                        }
                    }
                    userSubscriptionParams != null -> {
                        // Builds a landing for the current video, typed COMPILATION when it comes
                        // from a compilation and CONTENT otherwise, with the subscription id; the
                        // SuperVpkResultType argument is not read.
                        val showLanding: (SuperVpkResultType) -> Unit = {
                            val subscriptionId = userSubscriptionParams.subscription_id
                            val landingParams = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER)
                            landingParams.contentId = content.id
                            landingParams.contentType = if (content.isVideoFromCompilation()) {
                                ObjectType.COMPILATION
                            } else {
                                ObjectType.CONTENT
                            }
                            landingParams.subscriptionId = subscriptionId
                            navigator.showLanding(landingParams)
                            appStatesGraph.notifyEvent(FullscreenEvent(true))
                        }
                        // With super VPK in use, the controller gets the content id, the
                        // subscription id with the endscreen action, and showLanding as its
                        // callback; otherwise the landing opens at once with DEFAULT.
                        if (superVpkController.isUsingSuperVpk) {
                            superVpkController.showSuperVpkForPlayer(content.id, mapOf(
                                "subscription_id" to userSubscriptionParams.subscription_id,
                                "action" to "endscreen"
                            ), showLanding)
                        } else {
                            showLanding(SuperVpkResultType.DEFAULT)
                        }
                        // SHOULD_BUY is returned right away, even though the landing may only open
                        // later through the callback.
                        VhsPlayNextController.ProcessResultType.SHOULD_BUY
                    }
                    else -> {
                        // Controls with none of the three parts still give SHOULD_BUY, but no
                        // screen opens.
                        VhsPlayNextController.ProcessResultType.SHOULD_BUY
                    }
                }
                nextVideoExist
            }
            else -> {
                VhsPlayNextController.ProcessResultType.CAN_PLAY
            }
        }
        return VhsPlayNextController.ProcessResult(processResult)
    }
}
