/*
 * Lets watch-with-ads clicks through only while no cast device is connected. The event is never
 * read.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate

internal class WatchWithAdsNoCastFilter(private val presenter: FadingContentScreenPresenter ) : Predicate<Any> {
    override fun test(event: Any): Boolean {
        return !presenter.mCastInteractor.mCastUiSdkHelper.hasConnectedDevice()
    }
}
