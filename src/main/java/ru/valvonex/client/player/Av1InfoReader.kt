package ru.valvonex.client.player

/**
 * Read-only AV1 state. Decoder-derived values stay at their defaults (false, empty CodecsInfoData)
 * until the background codec scan finishes. Strategy-derived values stay off until server version
 * info arrives, so early reads can differ from later ones.
 */
interface Av1InfoReader {

    /**
     * Information about the codecs found on the device.
     *
     * This value can change after codecs info collection completes.
     */
    val codecsInfo: CodecsInfoData

    /**
     * @return Current value of the AV1 setting. True if the value was not set.
     */
    fun isAv1ToggleEnabled(): Boolean

    /**
     * @return True if target device has any AV1 decoder available; False if there is no available AV1 decoder
     */
    val isAnyAv1DecoderPresent: Boolean

    /**
     * @return True if target device has a native AV1 decoder but neither a secure AV1 decoder
     * nor a dav1d decoder
     */
    val isAv1WithoutDrm: Boolean

    /**
     * @return True if constrained Av1 use is currently banned
     */
    fun isAv1UseBanned(): Boolean

    /**
     * @return True if current AppVersionInfo.playback_strategy supports AV1. False otherwise.
     */
    fun isAv1StrategyEnabled(): Boolean

    /**
     * @return Returns true if natively bundled custom Av1 lib can be used from current player
     */
    fun isCustomDav1dAvailable(): Boolean

    /**
     * @return True if av1 use is enabled in settings,
     * AV1 usage hasn't been banned
     * and current AppVersionInfo.playback_strategy allows AV1 usage.
     * False otherwise
     */
    fun isAv1Usable(): Boolean

    /**
     * Name of the playback strategy to use for AV1, or null if AV1 is not to be used.
     */
    val strategyName: String?
}
