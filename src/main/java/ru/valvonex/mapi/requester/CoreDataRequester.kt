/*
 * Fetches version info for an app version and device. It returns Left with the parsed VersionInfo
 * or Right with an error container. Query parameters come from the params factory with the app
 * version and partner id, and the call runs synchronously through execute. A thrown exception
 * becomes a container holding a network MapiError, while a successful HTTP reply is parsed with
 * errors collected into a fresh container.
 */
package ru.valvonex.mapi.requester

import java.util.concurrent.CancellationException

import javax.inject.Provider

import ru.valvonex.logging.L
import ru.valvonex.mapi.BaseRequestParamsFactory
import ru.valvonex.mapi.BaseRequestParamsFactory.AppVersion
import ru.valvonex.mapi.BaseRequestParamsFactory.PartnerId
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.ParamSet
import ru.valvonex.mapi.RequestRetrier.MapiError
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer
import ru.valvonex.mapi.retrofit.service.GeneralApi
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.tools.Either
import ru.valvonex.utils.ExceptionsUtils

class CoreDataRequester(
        private val api: Provider<GeneralApi>,
        private val paramsFactory: BaseRequestParamsFactory
) {

    suspend fun getVersionInfo(appVersion: Int, deviceId: String?): Either<VersionInfo?, MapiErrorContainer> {
        val response = api.get().getVersionInfo(
                deviceId,
                paramsFactory.suspendCreate(
                        ParamSet.of(
                                AppVersion(appVersion),
                                PartnerId
                        )
                )
        )

        val item = try {
            response.execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The "fields" query parameter is left out of the logged url
            val urlBuilder = response.request().url.newBuilder()
            val url = urlBuilder.removeAllQueryParameters("fields").build().toString()
            L.e("RetrofitRequest: error for request $url $e")
            return Either.Right(
                    MapiErrorContainer().apply {
                        // getNetworkMapiError picks the error kind from the exception, and the
                        // message carries the url, the exception and its trace.
                        onError(
                                IviHttpRequester.getNetworkMapiError(e),
                                ErrorObject("error for request $url $e ${ExceptionsUtils.getIviTrace(e)}")
                        )
                    }
            )
        }

        val container = MapiErrorContainer()
        // A non-successful HTTP status skips parsing, so versionInfo is null and the container
        // stays as constructed.
        val versionInfo = if (item.isSuccessful) {
            IviHttpRequester.getResponseObject<VersionInfo>(
                    ResponseData(item.body(), response.request().url.toString()),
                    VersionInfo::class.java,
                    container,
                    true,
                    false
            )
        } else {
            null
        }

        // Both null and NO_ERROR count as no error, so only a real parse or server error is
        // returned as Right.
        return if (container.mError != null && container.mError != MapiError.NO_ERROR) {
            Either.Right(container)
        } else {
            Either.Left(versionInfo)
        }
    }
}
