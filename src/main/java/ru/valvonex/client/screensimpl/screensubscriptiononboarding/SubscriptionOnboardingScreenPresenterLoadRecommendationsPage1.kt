/*
 * Handles the boolean outcome of a step in the onboarding flow and clears the loading flag. On
 * true it switches the shared init data to PROCESSING and fires the button, counter, title,
 * subtitle, footer, background and header states. It then starts the recommendations request,
 * which is mapped through SubscriptionOnboardingScreenPresenterLoadRecommendationsPage11, delayed
 * by 2 seconds and delivered as a RecommendsPageState. It returns a RECOMMENDS page state. On
 * false it only restores the suggestions button, sized by the checked suggestions, and emits
 * nothing.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.concurrent.TimeUnit
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsFooterSubtitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsSubtitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

internal class SubscriptionOnboardingScreenPresenterLoadRecommendationsPage1(private val outer: SubscriptionOnboardingScreenPresenter) :
    Function<Boolean?, Observable<*>?> {
    @Throws(Throwable::class)
    override fun apply(`val`: Boolean): Observable<*> {
        // Cleared before branching, so a false result also ends the loading state.
        outer.mIsLoading = false

        // Only true moves the flow forward; any other value leaves the current page in place.
        if (`val`) {
            // set up processing interface
            (outer.mInitData as SubscriptionOnboardingInitData).currentPage = SubscriptionOnboardingPage.PROCESSING
            // Everything from here down to the header state is fired straight away, while the
            // recommendations themselves arrive only after the 2-second delay on the use case
            // below.
            outer.fireState(SubscriptionOnboardingButtonState())
            val counterState = SubscriptionOnboardingCounterState()
            // The counter state is created empty and given its colour before it is fired, so the
            // colour is part of the first emission.
            counterState.color = R.color.iv_red_screen_bg_color
            outer.fireState(counterState)
            outer.fireState(SubscriptionOnboardingTitleState())
            val resourcesWrapper = outer.mResourcesWrapper
            val subtitleState = RecommendsSubtitleState()
            // The subtitle is made of two separately resourced parts, both read from
            // mResourcesWrapper before the state is fired.
            subtitleState.firstPart = resourcesWrapper.getString(R.string.subscription_onboarding_recommends_subtitle_first_part)
            subtitleState.secondPart = resourcesWrapper.getString(R.string.subscription_onboarding_recommends_subtitle_second_part)
            outer.fireState(subtitleState)
            val footerSubtitleState = RecommendsFooterSubtitleState()
            footerSubtitleState.firstPart = resourcesWrapper.getString(R.string.subscription_onboarding_recommends_footer_subtitle_first_part)
            footerSubtitleState.secondPart = resourcesWrapper.getString(R.string.subscription_onboarding_recommends_subtitle_second_part)
            outer.fireState(footerSubtitleState)
            // The background and header flags are fired after the text states and before the
            // recommendations use case starts.
            outer.fireState(BackgroundState(true))
            outer.fireState(RecommendsHeaderState(false))
            // load recommendations
            outer.fireUseCase(
                outer.mRecommendsInteractor.`doBusinessLogic$3`()
                    .map(SubscriptionOnboardingScreenPresenterLoadRecommendationsPage11(outer))
                    .delay(2L, TimeUnit.SECONDS),
                RecommendsPageState::class.java
            )
            // show processing
            return Observable.just<SubscriptionOnboardingPageState?>(
                SubscriptionOnboardingPageState(
                    SubscriptionOnboardingPage.RECOMMENDS,
                    false
                )
            )
        } else {
            // On the false path the suggestions button is rebuilt from the current checked
            // suggestions, so 3 checked items give createButton(3).
            val enabledButtons = outer.mSuggestionsCheckedItems.size
            outer.fireState(SuggestionsStateFactory.createButton(enabledButtons))
        }

        // Reached only when the value is false, so no page state follows.
        return ObservableEmpty.INSTANCE
    }
}
