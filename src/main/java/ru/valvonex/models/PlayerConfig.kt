package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * All fields are nullable, so an unset flag differs from false.
 */
class PlayerConfig : BaseValue() {
    @Value(jsonKey = "vod_uses_modern_renderers")
    var vodUsesModernRenderers: Boolean? = null

    @Value(jsonKey = "vod_uses_modern_decoder_fallback")
    var vodUsesModernDecoderFallback: Boolean? = null

    /**
     * Bitrates are bits per second; an Int caps them near 2.1 Gbps.
     */
    @Value(jsonKey = "preferred_peak_bitrate_for_economy_mode_bps")
    var preferredPeakBitrateForEconomyModeBps: Int? = null

    @Value(jsonKey = "preferred_peak_audio_bitrate_for_economy_mode_bps")
    var preferredPeakAudioBitrateForEconomyModeBps: Int? = null

    /**
     * When true, the embedded players (previews, audio) stop with stopAndKeepPlayer and keep the
     * player for the next content instead of releasing it.
     */
    @Value(jsonKey = "embedded_dynamic_content_optimizations")
    var embeddedDynamicContentOptimizations: Boolean? = null

    companion object;
}
