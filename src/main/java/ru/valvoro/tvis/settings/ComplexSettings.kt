/*
 * Holds the options the ad code reads: lambdas that supply the inline container and the activity
 * context, accepted file types, URL opening, listeners, optional overlay factories, and request
 * options.
 */
package ru.valvoro.tvis.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.valvoro.ctc_android_adsdk.adSettings.AdLoadingOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.interfaces.VastProcessingListener
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.views.TvisContainerView

class ComplexSettings(
    var inlineView: () -> TvisContainerView?,
    var activityContext: () -> Context?,
    val fileTypes: Array<FileType> = arrayOf(
        FileType.JS,
        FileType.VIDEO,
        FileType.HTML
    ),
    val showUrlHandler: (String) -> Unit = { url ->
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activityContext()?.startActivity(browserIntent)
    },
    val vastProcessingListener: VastProcessingListener? = null,
    val vastTrackingListener: VastViewOverlayTrackingListener? = null,
    val adLoadingOverlayProducer: (() -> AdLoadingOverlay)? = null,
    val forceHttps: Boolean = false,
    var adShowConfirmation: (((Boolean) -> Unit) -> Unit)? = null,
    val vastViewOverlayProducer: (() -> VastViewOverlay)? = null,
    val valuesForMustaches: Map<String, String>? = null,
    val userAgent: String = System.getProperty("http.agent") ?: "",
)
