/*
 * Builds the pager state for the content card with one page entry for each ContentParams the
 * holder returns.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.ContentCardPagesState

@BasePresenterScope
public class ContentCardPageStateInteractor @Inject constructor(
    private val mContentParamsHolder: ContentParamsHolder
) {
    public fun load(): Observable<ContentCardPagesState> {
        // fromCallable waits until subscription to read the holder, and each subscription reads it
        // again.
        return Observable.fromCallable<Array<ContentParams>> { mContentParamsHolder.load() }.map {
            val pagesState = ContentCardPagesState()
            pagesState.states = Array(it.size) { index ->
                val pageState = ContentCardPageState()
                // Two params with the same hashCode get the same page id.
                pageState.id = it[index].hashCode()
                pageState
            }
            // For example, three params show the dots, while one or zero hide them.
            pagesState.isDotsVisible = it.size > 1
            pagesState
        }
    }
}
