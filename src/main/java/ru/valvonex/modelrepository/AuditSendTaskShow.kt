/*
 * Sends a single audit show request with fixed Referer and User-Agent headers on whatever thread
 * runs this Runnable.
 */
package ru.valvonex.modelrepository

import okhttp3.Request
import ru.valvonex.logging.L
import ru.valvonex.mapi.okhttp.OkHttpAuditClientsHolder

/**
 * Отправка запроса показа на адрес аудита.
 */
class AuditSendTaskShow(private val mUrl: String) : Runnable {
    override fun run() {
        L.l5(
            "AuditShow",
            "Url = ",
            mUrl
        )

        try {
            val request = Request.Builder()
                .url(mUrl)
                .addHeader("Referer", "https://streaming.example/")
                .addHeader("User-Agent", "MovieAndroid")
                .build()
            // Only sending the request matters, so the response is closed at once to release it,
            // and failures are only logged.
            OkHttpAuditClientsHolder.auditClientWithRedirect.newCall(request).execute().close()
        } catch (e: Exception) {
            L.e(e)
        }
    }
}
