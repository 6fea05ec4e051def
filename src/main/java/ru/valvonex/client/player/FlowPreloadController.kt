package ru.valvonex.client.player

interface FlowPreloadController {

    /**
     * The callback receives an untyped result, which may be null.
     */
    fun preload(videoId: String, drmKeyId: String, forced: Boolean, speed: Int, position: Long, callback: (result: Any?) -> Unit)

    fun cacheLicence(videoId: String, drmKeyId: String, licenseUrl: String)

    fun onStart()
    fun onStop()
}
