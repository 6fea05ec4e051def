package ru.valvonex.client.player

interface FlowPreloadController {

    /**
     * Preloads the start of a stream (its chunks up to startTime seconds, at about
     * bitrateEstimate, a negative one meaning a third of the measured bandwidth) and, for a stream
     * without licence (isOffline), its first frame under mediaId. The callback gets false when the
     * preload fails.
     */
    fun preload(
        mediaId: String,
        streamUrl: String,
        isOffline: Boolean,
        startTime: Int,
        bitrateEstimate: Long,
        callback: (Boolean) -> Unit,
    )

    fun cacheLicence(licenceId: String?, licenceUrl: String?, licenceToken: String?)

    fun onStart()
    fun onStop()
}
