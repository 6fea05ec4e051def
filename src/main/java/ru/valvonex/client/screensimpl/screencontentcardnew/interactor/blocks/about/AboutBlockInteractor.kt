/*
 * Supplies the about block of the content card: its loaded state and the analytics it sends.
 * loadDataInternal combines the who-am-i flow with the creators request for the current content
 * params and builds a visible state through AboutStateInteractor. subscribeScreenEvents turns four
 * screen events into analytics calls through AboutBlockRocketInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.AboutMoreClick
import ru.valvonex.client.screensimpl.screencontentcardnew.event.AboutVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.CancelTipGuideEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TipGuideClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CreatorsRepository
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class AboutBlockInteractor @Inject constructor(
    val contentParamsHolder: ContentParamsHolder,
    val creatorsRepository: CreatorsRepository,
    val stateInteractor: AboutStateInteractor,
    val rocketInteractor: AboutBlockRocketInteractor,
    val whoami: VersionInfoProvider.WhoAmIRunner,
) : ContentCardBlockInteractor<AboutBlockState>() {

    /**
     * Each returned flow only maps its event type to an analytics call through onEach, and nothing
     * is sent until the caller collects these flows. None of them changes the block state.
     */
    override fun subscribeScreenEvents(flowsCollector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            flowsCollector.ofType<AboutVisibleEvent>().onEach {
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    element = RocketUiFactory.create(UIType.description),
                )
            },
            flowsCollector.ofType<AboutMoreClick>().onEach {
                // Tapping more reports a click on a roll_down button whose label comes from a
                // string resource, with the description section as its destination.
                rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                    element = RocketUiFactory.otherButton(
                        "roll_down",
                        rocketInteractor.strings.getString(2131954062),
                    ),
                    destination = RocketUiFactory.create(UIType.description),
                )
            },
            flowsCollector.ofType<TipGuideClickEvent>().onEach {
                // A tip guide click is sent as an impression of the tooltip element, not as a
                // click.
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    element = AboutBlockRocketInteractor.TOOL_TIP_ELEMENT,
                )
            },
            flowsCollector.ofType<CancelTipGuideEvent>().onEach {
                // Dismissing the tip guide reports a cancel on the same tooltip element.
                rocketInteractor.contentCardRocketInteractor.sendCancelEvent(
                    element = AboutBlockRocketInteractor.TOOL_TIP_ELEMENT,
                )
            },
        )
    }

    /**
     * combine waits until both flows have emitted, then rebuilds the state from their latest
     * values each time either one emits. A new creators result or who-am-i value therefore yields
     * a new state for the same card model.
     */
    override fun loadDataInternal(
        info: ContentCardInfo,
    ): Flow<AboutBlockState> = combine(
        whoami.withWhoAmIFlow(),
        creatorsRepository.request(contentParamsHolder.contentParams),
    ) { whoAmI, creators ->
        stateInteractor
            .createVisibleState(
                model = info.model,
                creatorsList = creators,
                countryCode = whoAmI.country_code,
            )
    }

    // This block has no images to prefetch
    override fun prefetchImages(state: AboutBlockState) {
    }
}

/**
 * The visible about block of the card: the card's synopsis as its description, as the old card's
 * synopsis block shows it. The creators and the country code give no attribute yet (the block's
 * attribute list is not known here).
 */
fun AboutStateInteractor.createVisibleState(
    model: ContentCardModel,
    creatorsList: Array<PersonsPack>,
    countryCode: String?,
): AboutBlockState = createVisibleState {
    // A card with no synopsis gets an empty description.
    description = model.synopsis.orEmpty()
}
