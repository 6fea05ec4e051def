/*
 * Handles the continue button. It removes the informer keyed by the event class's simple name,
 * requests the continue-click rocket event for the current page, then acts on that page. Meta
 * genres loads suggestions, suggestions loads the recommendations page, recommends leaves
 * onboarding, and any other page stops after the rocket request.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingContinueClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

class SubscriptionOnboardingContinueClickConsumer(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Consumer<SubscriptionOnboardingContinueClickEvent> {
    override fun accept(event: SubscriptionOnboardingContinueClickEvent) {
        presenter.mInformerController.removeInformer(SubscriptionOnboardingContinueClickEvent::class.java.simpleName)

        // Рокет-клик
        with(presenter) {
            mSubscriptionOnboardingRocketInteractor.getOnContinueButtonClickRocketEvent(
                (mInitData as SubscriptionOnboardingInitData).currentPage,
                mResourcesWrapper
            )
        }

        // Every cast here requires mInitData to be a SubscriptionOnboardingInitData, otherwise a
        // ClassCastException is thrown before any page is handled.
        when ((presenter.mInitData as SubscriptionOnboardingInitData).currentPage) {
            SubscriptionOnboardingPage.META_GENRES -> {
                // The loading flag and both states are fired before the request is registered, so
                // they come before any state the request later yields.
                presenter.mIsLoading = true
                presenter.fireState(BackgroundState(/* isInitial = */ false))
                presenter.fireState(MetaGenresStateFactory.getMetaGenresProcessingContinueButtonState())
                // The checked meta genre ids are copied into an IntArray, and each result is
                // flat-mapped through SubscribeToScreenEventsLoadResultFunction under the
                // SuggestionsPageState key.
                presenter.fireUseCase(
                    presenter.mSuggestionsInteractor.doBusinessLogic(
                        SuggestionsInteractor.Parameters(
                            metaGenres = presenter.mMetaGenresCheckedItems.toIntArray()
                        )
                    ).flatMap(
                        SubscribeToScreenEventsLoadResultFunction(presenter = presenter)
                    ),
                    SuggestionsPageState::class.java
                )
            }
            SubscriptionOnboardingPage.SUGGESTIONS -> {
                presenter.mIsLoading = true
                presenter.loadRecommendationsPage()
            }
            SubscriptionOnboardingPage.RECOMMENDS -> {
                // Loading is cleared because this branch starts no load, and the continue event
                // carries the from value and navigation context from the init data.
                presenter.mIsLoading = false
                presenter.mNavigationInteractor.doBusinessLogic(
                    SubscriptionOnboardingNavigationInteractor.ContinueEvent(
                        from = (presenter.mInitData as SubscriptionOnboardingInitData).from,
                        navigationContext = (presenter.mInitData as SubscriptionOnboardingInitData).navigationContext
                    )
                )
            }
            else -> Unit
        }
    }
}
