/*
 * Records the maintenance state after each successful (200) response to a path beginning with
 * "/mobileapi/". If the X-MAPI-ABZATS header is present the state becomes Abzats, otherwise
 * NotInMaintenance. Other responses leave the state as it is, and the response is returned
 * unchanged.
 */
package ru.valvonex.mapi.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.valvonex.mapi.MapiMaintenanceController

class MapiMaintenanceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The path is read from the response's own request, which may differ from the request
        // passed on.
        val requestedPath: String? = response.request.url.toUrl().path

        // only paths that start with "/mobileapi/"
        if (response.code == 200 &&
            !requestedPath.isNullOrEmpty() &&
            requestedPath.length >= 11 &&
            requestedPath.subSequence(0, 11).contains("/mobileapi/")
        ) {

            if (response.headers["X-MAPI-ABZATS"] != null) {
                MapiMaintenanceController.setMaintenanceType(MapiMaintenanceController.MaintenanceType.Abzats)
            } else
                MapiMaintenanceController.setMaintenanceType(MapiMaintenanceController.MaintenanceType.NotInMaintenance)
        }

        return response
    }

    companion object
}
