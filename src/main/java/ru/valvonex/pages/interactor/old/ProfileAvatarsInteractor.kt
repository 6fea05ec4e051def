/*
 * Fetches an avatar group, emits its avatars, queues their image URLs for prefetch and caches the
 * array under the caller's block id. The accessors read only that cache by id. Until a load has
 * emitted for an id, they return an empty Optional, null or zero. A later load for the same id
 * replaces the earlier array, and clear drops every block at once.
 */
package ru.valvonex.pages.interactor.old

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Observable
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.pages.repository.old.ProfileAvatarGroupRepository
import ru.valvonex.tools.Optional
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class ProfileAvatarsInteractor @Inject constructor(
        private val mProfileAvatarGroupRepository: ProfileAvatarGroupRepository,
        private val mPrefetcher: Prefetcher
) : Interactor<Array<ProfileAvatar>, ProfileAvatarsInteractor.Parameters> {

    @SuppressLint("UseSparseArrays")
    private val mContents = Collections.synchronizedMap(HashMap<Int, Array<ProfileAvatar>?>())

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<ProfileAvatar>> {
        return mProfileAvatarGroupRepository.request(ProfileAvatarGroupRepository.Parameters(parameters.extendParams))
                .map {
                    val res = it.get() as ProfileAvatarGroup
                    res.avatars
                }
                .doOnNext { mPrefetcher.enque(PosterUtils.getAvatarImageUrls(it), false) }
                .doOnNext { mContents.put(parameters.blockId, it) }
    }

    fun getAtPosition(collectionId: Int, position: Int): Optional<ProfileAvatar> {
        // getOrNull yields null for an out-of-range position, so an unknown block and a bad
        // position both give an empty Optional.
        val avatar = mContents.get(collectionId)?.getOrNull(position)
        return if (avatar != null) Optional.of(avatar) else Optional.empty()
    }

    fun getRange(id: Int, positionFrom: Int, positionTo: Int): Array<ProfileAvatar>? {
        // Both ends are inclusive, so 0 and 2 return three avatars; sliceArray throws if either
        // index falls outside the array.
        return mContents.get(id)?.sliceArray(positionFrom..positionTo)
    }

    fun getSize(id: Int): Int {
        return mContents.get(id)?.size ?: 0
    }

    fun clear() {
        mContents.clear()
    }

    class Parameters(val blockId: Int, val extendParams: MutableMap<String, String>)
}
