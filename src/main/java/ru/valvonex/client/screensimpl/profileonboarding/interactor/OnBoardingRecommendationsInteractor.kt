/*
 * Loads onboarding recommendation cards in pages of 20 and gathers every loaded card in mContents,
 * which comes from the ContentInteractor base. Each emission is therefore the whole gathered list,
 * not only the newest page. A repeated request that does not ask for the next page, or comes after
 * the last page, gets the held list without a network call. The first time an empty first page
 * arrives from outside the cache it becomes an error. The posters of every page are queued on the
 * prefetcher.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils

@BasePresenterScope
class OnBoardingRecommendationsInteractor @Inject constructor(
    private val mRepository: OnBoardingRecommendationsRepository,
    private val mPrefetcher: Prefetcher,
) : ContentInteractor<CardlistContent?, OnBoardingRecommendationsInteractor.Parameters?>() {
    /**
     * Set after each page and true once a page brings fewer than PAGE_SIZE cards, which stops
     * further next-page requests.
     */
    private var mIsAllLoaded = false

    override fun doBusinessLogic(parameters: Parameters?): Observable<Array<out CardlistContent?>> {
        // Parameters must not be null: with held cards the null check throws here, and with no
        // cards it throws on the next statement.
        if (!CollectionUtils.isEmpty(mContents) && (!parameters!!.isLoadNext || mIsAllLoaded)) {
            return Observable.fromCallable<Array<out CardlistContent?>> { ArrayUtils.toArrayNotNull(CardlistContent::class.java, mContents) }
        }
        // Loading the next page starts after the held cards, so with 40 held the offset is 40; any
        // other request starts again from 0.
        val offset = if (parameters!!.isLoadNext && !CollectionUtils.isEmpty(mContents)) {
            mContents!!.size
        } else {
            0
        }
        // The limit is the inclusive last index, so an offset of 40 asks for indexes 40 to 59,
        // which is 20 cards.
        val limit = offset + PAGE_SIZE - 1
        return mRepository.request(OnBoardingRecommendationsRepository.Parameters(offset, limit))
            .doOnNext { result: RequestResult<Array<CardlistContent>> ->
                // an empty first page that did not come from the cache is treated as an error
                if (offset == 0 && !result.fromCache() && result.notEmpty() && ArrayUtils.isEmpty(result.get())) {
                    throw ApiException("OnBoardingRecommendationsInteractor error")
                }
            }
            // Server errors become ApiExceptions; the cards of the other results pass on.
            .compose(RxUtils.unwrapRequestResult())
            .doOnNext { cardlistContents: Array<CardlistContent> ->
                mIsAllLoaded = cardlistContents.size < PAGE_SIZE
            }.doOnNext { cardlistContents: Array<CardlistContent> ->
                if (mContents == null) {
                    // The list is created on the first page; CopyOnWriteArrayList iterators read a
                    // snapshot, so a merge does not break a reader that is already iterating.
                    mContents = CopyOnWriteArrayList()
                }
                // New cards are merged into the held list using the base's equality comparator
                // rather than simply appended.
                CollectionUtils.appendUniqOrChange(
                    true, mContents, cardlistContents, mByEqualsComparator
                )
            }.doOnNext { cardlistContents: Array<CardlistContent> ->
                mPrefetcher.enque(
                    PosterUtils.getContentPosterUrls(
                        cardlistContents
                    )
                )
            }.map<Array<out CardlistContent?>> {
                // The held list is emitted, not just this page, so observers always get every card
                // loaded so far.
                ArrayUtils.toArrayNotNull(
                    CardlistContent::class.java,
                    mContents
                )
            }
    }

    class Parameters(val isLoadNext: Boolean)

    companion object {
        /**
         * Also the size below which a page counts as the last one.
         */
        private const val PAGE_SIZE = 20
    }
}
