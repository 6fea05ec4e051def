/*
 * Handles the result of the first suggestions page request. It works like the next-page handler
 * but does not re-fire the page state. It clears the loading flag, restores the meta-genres button
 * on error, emits one SuggestionsPageState when data is present, and otherwise emits nothing.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState

internal class SubscriptionOnboardingScreenPresenterLoadSuggestionsPage1(private val outer: SubscriptionOnboardingScreenPresenter) :
    Function<CollectionsInteractor.SubscriptionRecommendsResult, Observable<*>> {
    @Throws(Throwable::class)
    override fun apply(result: CollectionsInteractor.SubscriptionRecommendsResult): Observable<*> {
        // Reset before branching so the error path also leaves the presenter ready for another
        // request.
        outer.mIsLoading = false

        if (result.isError) {
            val enabledButtons = outer.mMetaGenresCheckedItems.size
            // The meta-genres button is sized by the number of checked meta genres.
            outer.fireState(MetaGenresStateFactory.createButton(enabledButtons))
        } else {
            val recommends = result.recommends

            if (recommends != null) {
                val checkedItems = outer.mSuggestionsCheckedItems
                // More data is offered only while the collections interactor reports that the last
                // page has not been reached.
                val hasMoreData = !outer.mCollectionsInteractor.isLastPage
                val state = SuggestionsStateFactory.create(recommends, checkedItems, hasMoreData)

                return Observable.just<SuggestionsPageState?>(state)
            }
        }

        // Reached on error or on a successful result whose recommends is null.
        return ObservableEmpty.INSTANCE
    }
}
