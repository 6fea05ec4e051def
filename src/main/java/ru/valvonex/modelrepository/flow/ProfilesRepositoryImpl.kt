/*
 * Changes two server-side properties of the current user's profile and reports each outcome as a
 * Flow of Boolean. Each method waits on the version flow and uses the first part of each emitted
 * value to build the request parameters. It then wraps the Retrofit call in
 * MapiRetrofitSimplePostRequest and runs it through FlowRequester without caching. The
 * who-is-watching path edits and saves the local master profile before the request starts, so the
 * local copy changes even if the server call fails.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterUserFlow
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.DeviceUtils

class ProfilesRepositoryImpl(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mUserController: UserController,
    private val mDeviceUtils: DeviceIdProvider,
    private val mCache: ICacheManager
) : ProfilesRepository {

    /**
     * Adds or removes this device's model name in the master profile's hide_who_is_watching list.
     * Example: with [A, B] and this device B, needToAdd false gives [A], which is sent. With only
     * [B], it gives [], and the property is deleted instead.
     */
    override fun setWhoIsWatching(needToAdd: Boolean): Flow<Boolean> {
        // flatMapMerge starts one request for each version emission, and results from several
        // emissions may interleave.
        return mVersionProvider.fromVersionFlow().flatMapMerge { data ->
            val tag = DeviceUtils.getDeviceModel()

            val currentUser = mUserController.currentUser
            val tmpProfile = currentUser.getProfileById(mUserController.masterProfileId)
            val hideWhoIsWatching = tmpProfile?.properties?.hide_who_is_watching ?: emptyArray()
            // Removing drops every entry equal to the tag, while adding appends the tag to a copy
            // of the old array.
            val newHideWhoIsWatching = if (!needToAdd) {
                hideWhoIsWatching.filter { it != tag }.toTypedArray()
            } else {
                arrayOf(*hideWhoIsWatching, tag)
            }

            // With no master profile, the list starts empty and nothing is stored locally, but the
            // request is still sent.
            tmpProfile?.properties?.hide_who_is_watching = newHideWhoIsWatching
            mUserController.saveUserIfNeed(mUserController.currentUser)

            // An empty list removes the property instead of sending an empty array
            val call = if (newHideWhoIsWatching.isEmpty()) {
                RequesterUserFlow.USER_API.deleteProperty(
                    "hide_who_is_watching", DefaultParams(
                        data.first
                    )
                )
            } else {
                RequesterUserFlow.USER_API.sendWhoIsWatching(
                    newHideWhoIsWatching, MasterParams(
                        data.first
                    )
                )
            }
            val request = MapiRetrofitSimplePostRequest(call)
            // Downstream, any emission that is not a SuccessResult, including errors, becomes
            // false.
            FlowRequester.getWithFlowNoCache<Boolean>(request, true)
        }.map { it is SuccessResult }
    }

    /**
     * Emits the payload from get() when it is non-null; a null payload falls through to the error
     * check, and any error other than a missing item gives false.
     */
    override fun deleteAgeRestriction(): Flow<Boolean> {
        return mVersionProvider.fromVersionFlow().flatMapMerge { data ->
            val call = RequesterUserFlow.USER_API.deleteProperty("age_restriction_id", DefaultParams(data.first))
            val request = MapiRetrofitSimplePostRequest(call)
            FlowRequester.getWithFlowNoCache<Boolean>(request, false).map { result ->
                // A missing property counts as already deleted
                result.get() ?: if (result is ServerAnswerError) {
                    result.mErrorContainer.mError == RequestRetrier.MapiError.ITEM_DOES_NOT_EXIST
                } else {
                    false
                }
            }
        }
    }
}
