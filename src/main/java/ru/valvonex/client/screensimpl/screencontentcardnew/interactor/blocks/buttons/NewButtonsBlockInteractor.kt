/*
 * Builds and updates the paid-buttons block of a content card and reports clicks and visibility of
 * its two buttons. loadDataInternal loads the MAIN Homer buttons, takes the first button type
 * reported for the card, and turns that type into a subscribe/unsubscribe state, an unavailable
 * state or a Homer state. Click events go through handleButtonClick, which either toggles the
 * subscription and pushes a rebuilt state through updateState, or hands the chosen Homer button
 * action to the navigator. stateInteractor.cachedState is shared by loading, clicks and analytics.
 * Click handling relies on the type currently held by buttonsTypeDataInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor.Type
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor.ButtonsType.MAIN
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState

@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewButtonsBlockInteractor @Inject constructor(
    private val buttonsTypeDataInteractor: ButtonsTypeDataInteractor,
    private val contentParamsHolder: ContentParamsHolder,
    private val homerButtonsInteractor: HomerButtonsInteractor,
    private val homerButtonsNavigator: HomerButtonsNavigator,
    private val rocketInteractor: HomerRocketInteractor,
    private val stateInteractor: NewButtonsStateInteractor,
    private val subscribeDataInteractor: SubscribeDataInteractor,
) : ContentCardBlockInteractor<NewButtonsBlockState>() {

    override fun prefetchImages(state: NewButtonsBlockState) {
        val buttonsState = state as NewButtonsBlockState
    }

    /**
     * Returns four flows, one per event type. Each passes the matching button of the cached block
     * to rocketInteractor, or null when no block is cached yet.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf<Flow<*>>(

        collector.ofType<FirstPaidButtonClickEvent>().onEach {
            // The button is read after handleButtonClick returns. The SUBSCRIBE path replaces
            // cachedState only inside the subscribe result's map, so the button sent here may
            // still be the one from before the toggle.
            handleButtonClick(isFirstButton = true)
            // Casting to a nullable type makes a missing cached state yield null instead of
            // throwing.
            val firstButton = (stateInteractor.cachedState as NewButtonsBlockState?)?.firstButton
            rocketInteractor.sendFirstPaidButtonClickEvent(firstButton)
        },

        collector.ofType<SecondPaidButtonClickEvent>().onEach {
            handleButtonClick(isFirstButton = false)
            val secondButton = (stateInteractor.cachedState as NewButtonsBlockState?)?.secondButton
            rocketInteractor.sendSecondPaidButtonClickEvent(secondButton)
        },

        collector.ofType<FirstPaidButtonVisibleEvent>().onEach {
            val firstButton = (stateInteractor.cachedState as NewButtonsBlockState?)?.firstButton
            rocketInteractor.sendFirstPaidButtonVisibleEvent(firstButton)
        },

        collector.ofType<SecondPaidButtonVisibleEvent>().onEach {
            val secondButton = (stateInteractor.cachedState as NewButtonsBlockState?)?.secondButton
            rocketInteractor.sendSecondPaidButtonVisibleEvent(secondButton)
        },
    )

    /**
     * Only subscription data is cleared; cached block state and Homer data are left as they are.
     */
    override fun clearData() {
        subscribeDataInteractor.clearData()
    }

    private fun handleButtonClick(isFirstButton: Boolean) {
        // Any type other than SUBSCRIBE or HOMER makes a click do nothing.
        when (buttonsTypeDataInteractor.type) {
            Type.SUBSCRIBE -> {
                val params = contentParamsHolder.contentParams
                // While mPendingSubscribedState is non-null, further clicks start no new subscribe
                // call.
                if (subscribeDataInteractor.mPendingSubscribedState == null) {
                    fireUseCase(
                        subscribeDataInteractor.subscribe(params)
                            .map { isSubscribed ->
                                // copy of the cached block that keeps its position and flags
                                val cachedState = stateInteractor.cachedState!!
                                // The !! throws if no block is cached by the time the subscribe
                                // result arrives.
                                val buttonsState = cachedState.copy() as NewButtonsBlockState
                                buttonsState.index = cachedState.index
                                buttonsState.isLoading = cachedState.isLoading
                                buttonsState.isVisible = cachedState.isVisible

                                // The first button shows the opposite action to the result:
                                // isSubscribed = true gives the unsubscribe button, false gives
                                // the subscribe button.
                                buttonsState.firstButton = if (isSubscribed) {
                                    ButtonItemStateFactory.unsubscribe(stateInteractor.resources)
                                } else {
                                    ButtonItemStateFactory.subscribe(stateInteractor.resources)
                                }

                                // Overrides the visibility copied from the cached block, so the
                                // block is shown even if the cached one was hidden.
                                buttonsState.isVisible = true
                                // Storing the rebuilt block lets the next click and the analytics
                                // events read the toggled button.
                                stateInteractor.cachedState = buttonsState
                                buttonsState
                            }
                            .asFlow()
                            .onEach(::updateState),
                        "favoriteButton",
                    )
                }
            }

            Type.HOMER -> {
                // Uses the MAIN response, picking its first or second button by isFirstButton. A
                // null data, response or action means no navigation happens.
                val data = homerButtonsInteractor.getData(MAIN)
                val action = when (isFirstButton) {
                    true -> data?.homerResponse?.getMainFirstButton()?.action
                    false -> data?.homerResponse?.getMainSecondButton()?.action
                }
                action?.let {
                    val episode = data?.episode

                    homerButtonsNavigator.onButtonClick(it, episode, contentInfo)
                }
            }

            else -> {}
        }
    }

    override fun loadDataInternal(info: ContentCardInfo): Flow<NewButtonsBlockState> {
        val params = contentParamsHolder.contentParams
        // The MAIN Homer buttons are always loaded first, but only the Homer branch below uses
        // their response. Each emission here starts a new type lookup, run in order by
        // flatMapConcat.
        // The main buttons have no selected season and no loaded episodes: the watched or first
        // season is used, and its episode is loaded.
        return homerButtonsInteractor.load(info, params, MAIN, selectedSeason = 0, episodes = emptyList())
            .flatMapConcat { buttonsInfo ->
                val buttonState = buttonsInfo?.homerResponse
                // The card's product options are passed as the prefetchImages argument of the type
                // lookup.
                val prefetchImages = info.contentProductOptions
                // Only the first reported type is used for each Homer emission; later type changes
                // from that lookup are ignored.
                buttonsTypeDataInteractor.load(info, params, prefetchImages)
                    .take(1)
                    .flatMapConcat { type ->
                        when (type) {
                            Type.SUBSCRIBE -> {
                                // Every subscription value produces a brand-new block from
                                // stateFactory rather than a copy of the cached one.
                                subscribeDataInteractor.fireObservable(params, true)
                                    .map { isSubscribed ->
                                        val buttonsState = stateInteractor.stateFactory()
                                        // The block's index is taken from the current position
                                        // held by the content params.
                                        buttonsState.index = stateInteractor.contentParamsHolder.mCurrentPosition
                                        buttonsState.isVisible = true

                                        buttonsState.firstButton = if (isSubscribed) {
                                            ButtonItemStateFactory.unsubscribe(stateInteractor.resources)
                                        } else {
                                            ButtonItemStateFactory.subscribe(stateInteractor.resources)
                                        }

                                        buttonsState.isVisible = true

                                        // Within this function, only this branch stores its block
                                        // in cachedState, which the click and visibility handlers
                                        // later read.
                                        stateInteractor.cachedState = buttonsState
                                        buttonsState
                                    }.asFlow()
                            }

                            Type.UNAVAILABLE -> {
                                // Emitted once; no subscription or Homer data is involved.
                                val buttonsState = stateInteractor.createUnavailableState()

                                flowOf(buttonsState)
                            }

                            else -> {
                                // Covers HOMER and any other type. buttonState is null when the
                                // MAIN load produced no info or no response.
                                val buttonsState = stateInteractor.createHomerState(buttonState)

                                flowOf(buttonsState)
                            }
                        }
                    }
            }
    }

    companion object
}
