/*
 * Watches successful /mobileapi/ responses and updates the global maintenance state. The marker
 * header switches it to Abzats, and its absence switches it back to NotInMaintenance; all other
 * responses leave the state alone.
 */
package ru.valvonex.tools.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 *  Обработчик специального заголовка, который включается в ответе в случае перехода на нашем сервере в режим обслуживания.
 *
 * */
public class MapiMaintenanceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val path = response.request.url.toUrl().path

        // The prefix check accepts only paths that begin with /mobileapi/, so /api/mobileapi/x is
        // ignored; the path comes from the response's request.
        if (response.code == 200 && !path.isNullOrEmpty() && path.length >= mapiUrl.length &&
            path.subSequence(0, mapiUrl.length).contains(mapiUrl)
        ) {
            // Only the header's presence counts; its value is never read.
            if (response.header(maintenanceHeader) != null) {
                MapiMaintenanceController.setMaintenanceType(MapiMaintenanceController.MaintenanceType.Abzats)
                return response
            } else {
                MapiMaintenanceController.setMaintenanceType(MapiMaintenanceController.MaintenanceType.NotInMaintenance)
            }
        }

        return response
    }

    private companion object {
        private const val mapiUrl = "/mobileapi/"
        private const val maintenanceHeader = "X-MAPI-ABZATS"
    }
}
