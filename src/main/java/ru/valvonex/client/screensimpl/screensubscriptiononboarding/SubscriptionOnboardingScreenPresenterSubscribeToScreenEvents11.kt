/*
 * Requests the next page of collections when the list asks for more data. This happens only on the
 * SUGGESTIONS page with the V3 recommendations flag enabled and while the collections interactor
 * reports more pages. Each result is passed through the next-suggestions handler and fired as a
 * SuggestionsPageState.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

internal class SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents11(private val outer: SubscriptionOnboardingScreenPresenter) :
    Consumer<LoadNewDataEvent> {
    @Throws(Throwable::class)
    override fun accept(event: LoadNewDataEvent) {
        // Both conditions must hold; on other pages, or without the flag, the event is ignored.
        if ((outer.mInitData as SubscriptionOnboardingInitData).currentPage == SubscriptionOnboardingPage.SUGGESTIONS
            && outer.mAbTestsManager.isNewProfileRecommendationsV3) {
            val collectionsInteractor = outer.mCollectionsInteractor
            // Once isLastPage is true, further load events start no request.
            if (!collectionsInteractor.isLastPage) {
                val observable = collectionsInteractor.doBusinessLogic(true)
                // The page source is subscribed once per request.
                val useCase = observable
                    .flatMap(SubscriptionOnboardingScreenPresenterLoadNextSuggestions1(outer))
                // The handler clears mIsLoading and may fire a button or page state directly, in
                // addition to the emitted SuggestionsPageState.
                outer.fireUseCase(useCase, SuggestionsPageState::class.java)
            }
        }
    }
}
