/*
 * Maps the result of loading recommendations into screen state during onboarding. It always clears
 * the presenter's loading flag first. An error or a missing list leaves the page unchanged and
 * emits nothing. An error also redraws the genre button with its current count. A successful
 * result moves the onboarding to the suggestions page, fires header, button and page states in
 * order, and returns one observable holding the suggestions list state.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingPageState
import ru.valvonex.models.screen.SubscriptionOnboardingPage

internal class SubscribeToScreenEventsLoadResultFunction(
    private val presenter: SubscriptionOnboardingScreenPresenter,
) : Function<SuggestionsInteractor.SubscriptionRecommendsResult, Observable<*>> {
    override fun apply(t: SuggestionsInteractor.SubscriptionRecommendsResult): Observable<*> {

        presenter.apply {
            // The flag is cleared before any branch, so item taps work again even after an error
            // or an empty result.
            mIsLoading = false

            if (t.isError) {
                val count = mMetaGenresCheckedItems.size
                fireState(MetaGenresStateFactory.createButton(count))
                return ObservableEmpty.INSTANCE
            }

            // A null list emits nothing and keeps the current page, so the user stays where they
            // were.
            val items = t.recommends ?: return ObservableEmpty.INSTANCE

            // The page must change before the page state below is built, because that state reads
            // the current page.
            mInitData.currentPage = SubscriptionOnboardingPage.SUGGESTIONS

            // Button and counter start at zero for the new page, whatever suggestions were already
            // checked.
            fireState(SuggestionsStateFactory.createButton(0))
            fireState(SuggestionsStateFactory.createCounter(0))
            fireState(SuggestionsStateFactory.createTitle(mResourcesWrapper, mAbTestsManager))
            fireState(
                SubscriptionOnboardingButtonTitleState().apply {
                    title = mResourcesWrapper.getString(R.string.subscription_choose_recommends_free_button)
                },
            )
            fireState(
                SubscriptionOnboardingPageState(
                    mInitData.currentPage,
                    false,
                ),
            )

            // Suggestions already checked are passed in so their cards show as selected when the
            // list first appears.
            return Observable.just(
                SuggestionsStateFactory.create(
                    models = items,
                    existingRecommends = mSuggestionsCheckedItems,
                    showStub = false,
                ),
            )
        }
    }
}
