package ru.valvonex.mapi.retrofit.params

import androidx.annotation.Keep

/**
 * The parameters every API call carries, as Requester.getDefaultParamSetters gives them to
 * RequestBuilder: app_version, session (unless the subclass sets its own), the AB bucket, the
 * partner id and the language.
 */
@Keep
open class DefaultParams @JvmOverloads constructor(
    appVersion: Int,
    withSession: Boolean = true,
) : RetrofitParams() {

    init {
        setAppVersion(appVersion)
        if (withSession) {
            setSession()
        }
        setUserAbBucket()
        setPartnerId()
        setLanguage()
    }
}
