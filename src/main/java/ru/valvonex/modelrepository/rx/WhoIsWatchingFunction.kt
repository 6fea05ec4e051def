/*
 * A VersionData is turned into a post that syncs the master profile's hide_who_is_watching device
 * list. The function edits the cached list first, saves the user, and then sends the whole
 * resulting list, or deletes the property when the list ends up empty.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.DeviceUtils

// Adds this device model to, or removes it from, the master profile's "hide who is watching" list
internal class WhoIsWatchingFunction(
    private val impl: ProfilesRepositoryImpl,
    private val needToAdd: Boolean
) : Function<VersionData, Any> {
    @Throws(Exception::class)
    override fun apply(data: VersionData): Any {
        var body: Array<String>
        val deviceModel = DeviceUtils.getDeviceModel()
        val currentUser = impl.mUserController.currentUser
        val currentProfileId = impl.mUserController.masterProfileId
        val profile = currentUser.getProfileById(currentProfileId)
        // A missing profile or missing properties starts the edit from an empty array.
        body = profile?.properties?.hide_who_is_watching ?: arrayOf()
        body = if (!needToAdd) {
            val list: MutableList<String> =
                ArrayList()
            for (device in body) {
                if (deviceModel != device) {
                    list.add(device)
                }
            }
            list.toTypedArray<String>()
        } else {
            body.plus(deviceModel)
        }

        // When the profile is null the local write is skipped, but the request is still sent.
        profile?.properties?.hide_who_is_watching = body
        impl.mUserController.saveUserIfNeed(impl.mUserController.currentUser)
        // An empty list deletes the server property instead of sending an empty array.
        val call = if (body.isEmpty()) {
            RequesterUser.USER_API.deleteProperty(
                "hide_who_is_watching", MasterParams(data.first)
            )
        } else {
            RequesterUser.USER_API.sendWhoIsWatching(body, MasterParams(data.first))
        }
        return RxRequests.simplePost(call, true)
    }
}
