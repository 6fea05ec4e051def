package ru.valvonex.player.cast

/**
 * A device the player casts to (a Cast receiver or a DIAL device), as RemoteDeviceController
 * hands it out.
 */
interface RemoteDevice {

    val friendlyDeviceName: String?

    val volume: Double

    /** A DIAL device (a TV found over SSDP), whose messages go through DIAL, not Cast. */
    val isDial: Boolean get() = false

    /** The receiver is the app on an Android TV (the cast controller resends its first message). */
    val isAtvApp: Boolean get() = false

    fun setQuality(quality: String)

    fun setVolume(volume: Int)

    fun setSubtitles(subtitlesId: Int)

    fun setLocalization(localizationId: Int)

    fun release()

    /**
     * Null stops the receiver's reports.
     */
    fun setReceiverListener(receiverListener: ReceiverListener?)

    /**
     * Result of a seek sent to the device.
     */
    interface SeekCompleteListener {
        fun success(position: Int)

        fun failure()
    }
}
