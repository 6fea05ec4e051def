/*
 * Loads the infinity page from the server, finds its landing-buttons block, fetches the landing
 * that block points to, and turns the first widget of the landing's main block into an
 * InfinityBlockState for the presenter. Each fetched landing is stored in contentHolder slot 0.
 * The click subscriber later reads that slot and passes it to navigation, so clicks depend on
 * loadLanding having stored a landing first. Both clicks and impressions of a visible block are
 * reported to the rocket interactor with a subscription-button element built from the widget's
 * groot identifier and title.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.LandingClickEvent
import ru.valvonex.mapi.LoadType
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class InfinityLandingInteractor @Inject constructor(
    private val pageInteractor: PageInteractor,
    private val repository: LandingRepository,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val rocketInteractor: InfinityScreenRocketInteractor,
): BaseBlockInteractor<Landing>() {

    /**
     * Returns a single subscriber. Each LandingClickEvent hands the stored landing to navigation,
     * then logs a click on a subscription button built from the event's own identifier and title.
     */
    override fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            session.ofType<LandingClickEvent>()
                .onEach { event ->
                    navigationInteractor.doBusinessLogic(contentHolder[0])
                    rocketInteractor.rocket.click(
                        RocketUiFactory.subscriptionButton(event.grootIdentifier, event.title),
                        rocketInteractor.provideRocketPage(),
                    )
                },
            )
    }

    fun loadLanding() {
        // The presenter is reached through a safe call, so calling this while no presenter is
        // attached starts nothing.
        presenter?.fireUseCase(
            run = pageInteractor.load(
                loadType = LoadType.ONLY_FROM_SERVER,
                parameters = PageInteractor.Parameters(PageId.InfinityPage),
            ).asFlow().flatMapMerge { page ->
                val blockParams = page.blocks?.firstOrNull { it.type == BlockType.LANDING_BUTTONS_BLOCK }?.request_params
                // If the page has no landing-buttons block, or that block has no request params,
                // one default state is emitted and the repository is not called.
                if (blockParams == null) flowOf(InfinityBlockState())
                else {
                    // The value is parsed through Double so that "12.0" yields 12. A missing key
                    // reads as "0", and a non-numeric value falls back to 0.
                    val siteId = blockParams.getOrDefault("site_section", "0").toDoubleOrNull()?.toInt() ?: 0
                    val subscriptionId = blockParams.getOrDefault("subscription_id", "0").toDoubleOrNull()?.toInt() ?: 0
                    // The repository's arguments are the site section and the subscription id.
                    repository.getLanding(siteId, subscriptionId).map { it as Landing }.onEach { landing ->
                        contentHolder[0] = landing
                    }.map { landing ->
                        InfinityBlockState().let { state ->
                            landing.mainBlock?.widgets?.firstOrNull()?.let { widget ->
                                state.title = if (widget.caption.isNullOrBlank()) null else widget.caption
                                state.captionImage = widget.caption_image
                                state.grootIdentifier = widget.grootIdentifier
                            }
                            // Visibility depends on the title alone. A blank caption, or a landing
                            // without a main-block widget, leaves the block hidden.
                            state.isVisible = state.title != null
                            state
                        }
                    }
                }
            }.onEach { state ->
                if (state.isVisible) {
                    // Only visible states are logged. Their title is never null, because
                    // visibility requires a title.
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.subscriptionButton(state.grootIdentifier, state.title ?: ""),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.provideRocketPage(),
                    )
                }
            },
            key = InfinityScreenPresenter.InfinityUseCaseTag.PAGE,
        )
    }
}
