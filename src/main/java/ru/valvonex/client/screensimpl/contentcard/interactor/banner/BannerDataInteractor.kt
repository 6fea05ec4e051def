/*
 * Supplies the content card's branding as a stream. It fires the content-card info request for the
 * given ContentParams and drops cards without branding. It emits only the first branding entry of
 * each card. Any branding whose hashCode was already seen on this stream is suppressed, not just
 * consecutive repeats.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class BannerDataInteractor @Inject constructor(private val mContentCardInfoInteractor: ContentCardInfoInteractor) :
    BaseObjectDataInteractor<ContentParams, Branding>() {

    /**
     * The filter guarantees a non-empty list, which is what makes the !! and first() below safe
     * from throwing.
     */
    override fun load(params: ContentParams): Observable<Branding> =
        fireObservable(params, mContentCardInfoInteractor)
            .filter { contentCardModel -> !contentCardModel.branding.isNullOrEmpty() }
            .map { contentCardModel -> contentCardModel.branding!!.first() }
            .distinct { it.hashCode() }

}
