package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.ViewGroup

import ru.valvoro.models.FileType

import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener

/**
 * Settings that are specific for VAST ads.
 */
interface VastSettings : AdSettings {
    /**
     * Listener to listen to Vast adType's events.
     */
    val vastProcessingListener: AdProcessingListener?

    /**
     * Listener to listen to Vast adType's tracking.
     */
    val vastTrackingListener: AdOverlayTrackingListener?

    /**
     * List of FileType which would be used to choose available media.
     */
    val fileTypes: Array<FileType>

    /**
     * Callback to get custom loading view.
     */
    val adLoadingOverlayProducer: (() -> AdLoadingOverlay)?

    /**
     * Callback to get a custom view overlay.
     */
    val vastViewOverlayProducer: (() -> VastViewOverlay?)?

    /**
     * Container for vast to process a view.
     */
    override val inlineView: () -> ViewGroup

    /**
     * If true, software rendering is used.
     */
    val isSoftwareRender: Boolean

    /**
     * Handler that would be called with click url to handle it.
     */
    val showUrlHandler: ((requestUrl: String) -> Unit)?
}
