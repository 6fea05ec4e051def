/*
 * Consumes a profile session result. When the result holds a ProfileSession with a non-blank
 * session string, AuthImpl chooses the stored profile id offline; otherwise nothing happens.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.ProfileSession
import ru.valvonex.utils.StringUtils

class AuthImplProfileSessionConsumer(private val impl: AuthImpl,
                                     private val profileId: Long) : Consumer<Any> {
    override fun accept(result: Any) {
        result as RequestResult<ProfileSession>
        val ps = result.get()
        if (ps != null && !StringUtils.isBlank(ps.session)) {
            impl.chooseProfileOffline(profileId)
        }
    }

}
