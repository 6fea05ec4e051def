/*
 * Tracks whether one content item is in the user's favourites and toggles it. load asks the check
 * repository and maps each distinct response to a Boolean, with a missing value read as false.
 * subscribe flips the value held in the inherited subject, sends the add-or-remove request, pushes
 * the resulting state into the subject, then reloads with cached results skipped. While a toggle
 * is in flight, mPendingSubscribedState is set, and another subscribe call sends nothing.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
open class BaseFavouriteDataInteractor(
    private val mIsFromQueue: Boolean,
    private val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    private val mCheckInFavouriteRepository: CheckInFavouriteRepository,
) : BaseObjectDataInteractor<ContentParams, Boolean>() {
    /**
     * Non-null only between subscribe sending a toggle and handling its response, and holds the
     * value expected on success.
     */
    internal var mPendingSubscribedState: Boolean? = null

    override fun load(contentParams: ContentParams): Observable<Boolean> = load(contentParams, false)

    // filterCacheResult drops results that come from the cache; a result without a value counts
    // as not in favourites.
    fun load(contentParams: ContentParams, filterCacheResult: Boolean): Observable<Boolean> {
        val parameters = CheckInFavouriteRepository.Parameters(contentParams.contentId, contentParams.isVideo, mIsFromQueue)
        return mCheckInFavouriteRepository.request(parameters)
            .filter { !filterCacheResult || !it.fromCache() }
            .compose(RxUtils.throwApiExceptionIfServerError())
            .distinct { it }
            .map { it.get() as? Boolean ?: false }
    }

    fun subscribe(contentParams: ContentParams): Observable<Boolean> {
        Assert.assertNull(mPendingSubscribedState)
        val subscribedState = data
        Assert.assertNotNull(subscribedState)
        // With a toggle already in flight or no state loaded yet, nothing is sent and an empty
        // Observable is returned.
        if (mPendingSubscribedState == null && subscribedState != null) {
            mPendingSubscribedState = !subscribedState
            // The current state, not the target one, is passed as the last parameter.
            val parameters = AddOrRemoveFavouriteInteractor.Parameters(contentParams.contentId, contentParams.contentType, contentParams.isVideo, mIsFromQueue, subscribedState)
            // The resulting state reaches the subject only while params are set. The pending flag
            // is then cleared, and a fresh check that ignores cached results follows.
            return mAddOrRemoveFavouriteInteractor
                .doBusinessLogic(parameters)
                .map { response ->
                    (if (response.isSuccess) {
                        // On success the flipped value wins, so true becomes false; on failure the
                        // old state is kept.
                        mPendingSubscribedState
                    } else {
                        subscribedState
                    }) ?: false
                }
                .doOnNext { if (mCurrentParams != null) { mHasData = true; subject.onNext(it) } }
                .doOnNext { mPendingSubscribedState = null }
                .flatMap { load(contentParams, true) }
        }

        return Observable.empty()
    }
}
