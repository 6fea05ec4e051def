/*
 * Gathers all MRAID and VAST options into one object that implements both settings interfaces.
 * Defaults let a caller pass only the inline view, activity context and slot length. Some fields
 * are var and can change after construction: inlineView, activityContext, adState,
 * forceFullScreen, placementType and adShowConfirmation. Each instance draws its own random
 * session id unless one is passed in.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.Intent
import android.net.Uri

import java.util.UUID

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature
import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.FileType
import ru.valvoro.models.HttpClientSettings

import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdsBlockListener

/**
 * By default no native features are declared, and VPAID, video and MRAID files are accepted. The
 * state starts as loading, the placement is inline, and the HTTP client and creative quality get
 * fresh default objects.
 */
class ComplexSettings(
    override var inlineView: InlineView,
    override var activityContext: ActivityContext,
    override val supportedFeature: Array<SupportedNativeFeature> = arrayOf(),
    override val fileTypes: Array<FileType> = arrayOf(FileType.VPAID, FileType.VIDEO, FileType.MRAID),
    override var adState: MraidState = MraidState.loading,
    override var forceFullScreen: Boolean = false,
    override var placementType: PlacementType = PlacementType.inline,
    override val showUrlHandler: ShowUrlHandler = { url ->
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The new-task flag is set so the view intent can also be started from a context that
            // is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If the activity context yields null, the intent is built but never started, so the
            // URL is dropped without any error.
            activityContext()?.startActivity(this)
        }
    },
    override val playVideoHandler: PlayVideoHandler = {},
    override val customQueryParams: CustomQueryParams = { mapOf() },
    override val vastProcessingListener: AdProcessingListener? = null,
    override val vastTrackingListener: AdOverlayTrackingListener? = null,
    override val adsBlockListener: AdsBlockListener? = null,
    override val adLoadingOverlayProducer: (() -> AdLoadingOverlay)? = null,
    override val httpClientSettings: HttpClientSettings? = HttpClientSettings(),
    override val isTvPlayer: Boolean = false,
    override val isMultiVastProcessing: Boolean = false,
    override val isAdSkippable: Boolean = true,
    override var adShowConfirmation: AdShowConfirmation? = null,
    override val vastViewOverlayProducer: (() -> VastViewOverlay?)? = null,
    override val valuesForMustaches: Map<String, String>? = null,
    override val valuesForBrackets: Map<String, String>? = null,
    override val isSoftwareRender: Boolean = false,
    override val sessionId: String = UUID.randomUUID().toString(),
    override val creativeQuality: CreativeQuality = CreativeQuality(),
    override val adProcessingListener: AdProcessingListener? = null,
    override val slotLengthInterface: SlotLengthInterface,
) : MraidSettings, VastSettings
