/*
 * Turns the result of a profile-create request into a profile list: a returned profile is appended
 * to newProfiles and the combined array is wrapped in a SuccessResult. A null profile becomes a
 * ServerAnswerError, which keeps the error container when the input was itself a
 * ServerAnswerError.
 */
package ru.valvonex.client.profilewatching

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.profile.Profile
import ru.valvonex.utils.ArrayUtils

internal class ProfilesControllerGetProfilesWithAutoCreateChildIfNeeded(private val newProfiles: Array<Profile>) : Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        // The input is cast without a check.
        val profilePostCreateRequest = t as RequestResult<Profile>
        val profile = profilePostCreateRequest.get()
        return when {
            profile != null -> {
                // create new profile object list from existing one and newly created
                val profiles = ArrayUtils.concat(newProfiles, arrayOf(profile)) as Array<Profile>
                SuccessResult(profiles)
            }
            profilePostCreateRequest is ServerAnswerError<*> -> ServerAnswerError<Any>(profilePostCreateRequest.mErrorContainer)
            else -> ServerAnswerError<Any>("getProfilesWithAutoCreateChildIfNeeded")
        }
    }
}
