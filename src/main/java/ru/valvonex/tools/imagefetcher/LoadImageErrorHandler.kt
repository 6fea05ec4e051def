package ru.valvonex.tools.imagefetcher

import ru.valvonex.appcore.usecase.ImageLoadErrorRocketHandler

/**
 * Global mutable slot for an optional image-load error handler; null means unset.
 */
object LoadImageErrorHandler {
    var onLoadImageError: ImageLoadErrorRocketHandler? = null
}
