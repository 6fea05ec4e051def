/*
 * Public entry point that assembles the request pipeline once per instance: an HTTP handler over
 * the shared OkHttp client and a web view facade, both wrapped in a web request handler that the
 * dispatcher calls. execute forwards to the dispatcher, so it blocks until the request completes.
 */
package com.dorsaren.core

import android.content.Context

import androidx.annotation.AnyThread

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dorsaren.core.http.HttpRequestHandler
import com.dorsaren.core.webview.WebRequestHandler
import com.dorsaren.core.webview.WebViewFacade
import com.dorsaren.core.webview.handlers.SegmentDownloadHandler

@AnyThread
class TeleportApi(
    context: Context,
    configuration: TeleportConfiguration
) {
    /**
     * The Moshi instance decodes SegmentDownloadParams by its "type" JSON field, mapping "ndr" to
     * NodrSegmentDownloadParams and "cdn" to CdnSegmentDownloadParams.
     */
    internal val dispatcher = RequestsDispatcher(
        WebRequestHandler(
            httpRequestHandler = HttpRequestHandler(OkHttpProvider),
            webViewFacade = WebViewFacade(
                context = context,
                configuration = configuration,
                moshi = Moshi.Builder().add(
                    PolymorphicJsonAdapterFactory.of(SegmentDownloadHandler.SegmentDownloadParams::class.java, "type")
                        .withSubtype(SegmentDownloadHandler.NodrSegmentDownloadParams::class.java, "ndr")
                        .withSubtype(SegmentDownloadHandler.CdnSegmentDownloadParams::class.java, "cdn")
                ).build()
            )
        )
    )

    fun execute(request: TeleportRequest): TeleportResponse = dispatcher.execute(request)
}
