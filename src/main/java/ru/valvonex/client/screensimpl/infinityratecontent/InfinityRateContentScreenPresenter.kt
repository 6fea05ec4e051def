/*
 * Drives the screen where the user rates one piece of content identified by the init data. On
 * entry it reports a section impression and loads the user's current rating for that content,
 * turning it into a state that also carries the poster URL from the init data. Afterwards it
 * reacts to two screen events: a toolbar back click reports a cancel and closes the screen, while
 * a rate event reports the chosen score, starts saving it and closes the screen.
 */
package ru.valvonex.client.screensimpl.infinityratecontent

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor
import ru.valvonex.client.appcore.repository.SetRateContentRepository
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.infinity.InfinityRateContentState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * The rocket interactor and navigator are handed to the base presenter and are also kept here for
 * analytics and closing the screen.
 */
@BasePresenterScope
class InfinityRateContentScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val rocketInteractor: InfinityRateContentRocketInteractor,
    private val getMyRateContentInteractor: GetMyRateContentInteractor,
    private val setRateContentInteractor: SetRateContentInteractor,
    private val navigator: Navigator,
) : BaseCoroutineScreenPresenter<InfinityRateContentInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    override fun onInited() {

    }

    override fun onEnter() {
        rocketSectionImpression()
        // The impression is reported before the load starts, so it is sent even if loading the
        // rating fails.
        fireUseCase(
            getMyRateContentInteractor.doBusinessLogic(initData.contentId, initData.isVideo).asFlow()
                .map {
                    // Each loaded rating becomes a new state: the rate comes from the interactor
                    // result and the poster URL is copied from the init data.
                    InfinityRateContentState().apply {
                        rate = it.value
                        posterUrl = initData.posterUrl
                    }
                },
            InfinityRateContentState::class.java
        )
    }

    /**
     * Reports the impression with no UI elements and empty details, spreading the parent pages
     * into the trailing varargs.
     */
    private fun rocketSectionImpression() {
        rocketInteractor.rocket.sectionImpression(
            rocketInteractor.provideRocketSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            *rocketInteractor.getParentPages()
        )
    }

    /**
     * Returns one flow per handled event type, each running its side effects for every matching
     * event.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<ToolBarBackClickEvent>().onEach {
                rocketInteractor.rocket.cancel(rocketInteractor.provideRocketSection(), *rocketInteractor.getParentPages())
                navigator.closeCurrentFragment()
            },

            session.ofType<InfinityRateContentScreenEvents.RateContentEvent>().onEach { rateContentEvent ->
                rocketRateContent(rateContentEvent.rateValue)
                // The save gets a single-element array of parameters, with the content id and
                // video flag from the init data and the score from the event; its result is mapped
                // to a plain ScreenState.
                fireUseCase(
                    setRateContentInteractor.doBusinessLogic(
                        arrayOf(SetRateContentRepository.Parameters(initData.contentId, -1, rateContentEvent.rateValue, initData.isVideo))
                    ).asFlow()
                        .map { ScreenState() }
                        .onEach {
                            navigator.closeCurrentFragment()
                        },
                    SetRateContentInteractor::class.java
                )
                // Closes the screen as soon as the save has been started, without waiting for it;
                // the close inside the save flow runs only if that flow emits.
                navigator.closeCurrentFragment()
            }
        )
    }

    private fun rocketRateContent(rateValue: Int) {
        // Reports a click on the evaluate button, labelled from a string resource, with the score
        // under the key "content_score"; the section is passed after the parent pages.
        rocketInteractor.rocket.click(
            RocketUiFactory.evaluateButton(rocketInteractor.strings.getString(2131953379)),
            RocketBaseEvent.Details().apply {
                put(rateValue, "content_score")
            },
            *rocketInteractor.getParentPages(),
            rocketInteractor.provideRocketSection()
        )
    }

    override fun onLeave() {

    }
}
