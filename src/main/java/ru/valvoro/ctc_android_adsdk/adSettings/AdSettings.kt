/*
 * Declares the settings an ad player reads: the inline view, listeners, HTTP and query options,
 * substitution maps, creative quality, session id and slot length.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.HttpClientSettings

import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdsBlockListener

interface AdSettings {
    val inlineView: InlineView
    /**
     * This is the only var here, so a show confirmation can be attached or replaced after the
     * settings are built.
     */
    var adShowConfirmation: AdShowConfirmation?
    val adsBlockListener: AdsBlockListener?
    val isTvPlayer: Boolean
    val isMultiVastProcessing: Boolean
    val isAdSkippable: Boolean
    val customQueryParams: CustomQueryParams
    val httpClientSettings: HttpClientSettings?
    val valuesForMustaches: Map<String, String>?
    val valuesForBrackets: Map<String, String>?
    val sessionId: String
    val creativeQuality: CreativeQuality?
    val adProcessingListener: AdProcessingListener?
    val slotLengthInterface: SlotLengthInterface
}
