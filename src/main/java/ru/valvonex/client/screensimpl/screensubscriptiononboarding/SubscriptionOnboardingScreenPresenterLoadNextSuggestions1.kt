/*
 * Handles the result of a request for a further page of suggestions. It clears the presenter's
 * loading flag first. On error it restores the meta-genres button state. On success with data it
 * re-fires the current page state and emits one SuggestionsPageState. Otherwise it emits nothing.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

internal class SubscriptionOnboardingScreenPresenterLoadNextSuggestions1(private val outer: SubscriptionOnboardingScreenPresenter) :
    Function<CollectionsInteractor.SubscriptionRecommendsResult, Observable<*>> {
    @Throws(Throwable::class)
    override fun apply(result: CollectionsInteractor.SubscriptionRecommendsResult): Observable<*> {
        // Cleared on every path, including errors, because SubscribeToScreenEvents10 skips
        // suggestion impressions while this flag is set.
        outer.mIsLoading = false

        if (result.isError) {
            // The button state is sized by how many meta genres are checked, so with 2 checked
            // items createButton(2) is fired.
            val enabledButtons = outer.mMetaGenresCheckedItems.size
            outer.fireState(MetaGenresStateFactory.createButton(enabledButtons))
        } else {
            val recommends = result.recommends

            if (recommends != null) {
                // Fired before the new suggestions are emitted, so the page state always comes
                // ahead of the list update.
                outer.fireState(SubscriptionOnboardingPageState(
                    (outer.mInitData as SubscriptionOnboardingInitData).currentPage, false))

                val checkedItems = outer.mSuggestionsCheckedItems
                val hasMoreData = !outer.mCollectionsInteractor.isLastPage
                // hasMoreData is the inverse of isLastPage, read after the request has completed.
                val state = SuggestionsStateFactory.create(recommends, checkedItems, hasMoreData)

                return Observable.just<SuggestionsPageState?>(state)
            }
        }

        // Reached on error or when recommends is null, so flatMap adds no state for this result.
        return ObservableEmpty.INSTANCE
    }
}
