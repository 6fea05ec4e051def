/*
 * Lets events through only while the presenter's mIsUpcomingSeriesUpdated flag is true. The event
 * is ignored.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate

internal class UpcomingSeriesUpdatedFilter(private val presenter: FadingContentScreenPresenter ) : Predicate<Any> {
    override fun test(event: Any): Boolean {
        return presenter.mIsUpcomingSeriesUpdated
    }
}
