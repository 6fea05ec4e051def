/*
 * Builds the paywall state for the player end screen from its init data. load takes the
 * subscription id, subscription names and compilation id from the next video. If the compilation
 * id, the subscription id and the current video are all present, it chains the app version, a
 * background request for that compilation and two maps into a PlayerPaywallState flow. Otherwise
 * it emits one state with an empty title.
 */
package ru.valvonex.client.player.endscreen.paywall

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class PlayerPaywallDataInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val requesterContentCard: RequesterContentCardFlow,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun load(data: PlayerPaywallInitData): Flow<PlayerPaywallState> {
        val vhs = data.vhsNextVideo
        // Null when any link of the chain is missing, which sends load to the fallback branch.
        val currentSubscription = vhs?.controls?.main?.user_subscription?.subscription_id
        // The name of the entry whose id equals the current subscription id; null when no entry
        // matches.
        val nextSubscription = vhs
            ?.object_info?.subscription_names
            ?.firstOrNull { it.id == currentSubscription }
            ?.name
        val compilationId =
            vhs?.object_info?.video_info?.episode_info?.compilation?.id
        val current = data.currentVideo
        val landing = data.landing
        val safeCompilationId = compilationId
        val safeCurrentSubscription = currentSubscription
        // All three values must be non-null before the request starts; otherwise nothing is
        // requested.
        if (safeCompilationId != null && safeCurrentSubscription != null && current != null) {
            // flatMapMerge starts a background request for each emitted version and merges the
            // results, so later versions can add more states.
            return versionInfoProvider.fromVersionFlow()
                .flatMapMerge { version ->
                    FlowUtils.filterAndMapNotNull(
                        requesterContentCard
                            .getBackground(
                                version.appVersion,
                                false,
                                cache,
                                safeCompilationId,
                            )
                            .throwApiExceptionIfServerError()
                    )
                }
                .map { background ->
                    val landscape = background.images.firstOrNull()?.url
                    // The background image is the first image of the response; the poster is the
                    // first vertical poster of the current video, and either may be null.
                    val portrait = (current.poster_originals.find { it.type == ImageType.VERTICAL })?.url

                    PaywallBackground(
                        backgroundImage = landscape,
                        posterImage = portrait,
                    )
                }
                .map { background ->
                    val cta = landing
                        ?.mainBlock
                        ?.getWidgetByType(WidgetType.BUTTON)

                    PlayerPaywallState(
                        title = "paywall_state",
                        buttonCaption = cta?.caption.orEmpty(),
                        bg = background,
                        subscriptionName = nextSubscription,
                        subscriptionId = safeCurrentSubscription,
                    )
                }
        } else {
            // A single emission, so collectors finish at once.
            return flowOf(PlayerPaywallState(title = ""))
        }
    }

    companion object
}
