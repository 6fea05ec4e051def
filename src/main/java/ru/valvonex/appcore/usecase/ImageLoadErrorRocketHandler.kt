package ru.valvonex.appcore.usecase

/**
 * Told about an image that could not be loaded, so the failure can be reported to Rocket.
 * LoadImageErrorHandler holds the one in use; while none is set, failures are not reported.
 */
fun interface ImageLoadErrorRocketHandler {
    fun onLoadImageError(url: String?, error: Throwable?)
}
