package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.RecommendsRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxRequests
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

class RecommendsInteractor @Inject constructor(
    private val mRecommendsRepository: RecommendsRepository,
    private val mPrefetcher: Prefetcher
) : Interactor<Array<LightContent>, Void?> {

    internal var mCache: Array<LightContent>? = null

    /**
     * The parameter is ignored; this behaves exactly like loadRecommends().
     */
    override public fun doBusinessLogic(o: Void?): Observable<Array<LightContent>> {
        return loadRecommends()
    }

    fun loadRecommends(): Observable<Array<LightContent>> {
        // For each emission, posters are queued for prefetch first and mCache is set after. An
        // empty array queues nothing and caches an empty array.
        // The repository emits request results; their values are the collection's items.
        return RxRequests.anySuccessValues(mRecommendsRepository.request(null))
                .cast(Array<LightContent>::class.java)
                .doOnNext { contents ->
                    //для каждого контента получаем ссылку на постер
                    //и передаём её в prefetcher
                    for (content in contents) {
                        val posterUrl = PosterUtils.getContentPosterUrl(content.toContent())
                        mPrefetcher.enque(posterUrl)
                    }
                }.doOnNext { contents -> mCache = contents }
    }

}
