/*
 * Two shared OkHttp clients for audit calls, both using the app's cookie jar.
 */
package ru.valvonex.mapi.okhttp

import okhttp3.OkHttpClient
import ru.valvonex.tools.OkHttpHolder

object OkHttpAuditClientsHolder {
    @JvmField
    val auditClient: OkHttpClient = OkHttpHolder.sProvider.provideBuilder()
            .cookieJar(OkHttpCookieJar())
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    @JvmField
    val auditClientWithRedirect: OkHttpClient = auditClient.newBuilder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build()

}
