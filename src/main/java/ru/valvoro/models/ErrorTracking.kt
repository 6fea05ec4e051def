package ru.valvoro.models

/**
 * This is the VAST error-tracking macro. In a VAST error URL it marks where the numeric error code
 * goes.
 */
const val BRACKET = "[ERRORCODE]"

/**
 * Исключения при скачивании, чтении или проигрывании VAST.
 */
sealed class ErrorTracking : Throwable() {

    /**
     * VAST Redirect timeout reached.
     */
    internal class RequestErrorOrTimeout : ErrorTracking() {
        /**
         * The 3xx codes cover wrapper and redirect problems: 301 for a timeout, 302 for the
         * nesting limit and 303 for an empty response.
         */
        override val code = 301
        override val message = "VAST redirect timeout reached"
    }

    /**
     * Wrapper limit reached.
     */
    internal class WrapperNestingLimitError : ErrorTracking() {
        override val code = 302
        override val message = "Wrapper limit reached"
    }

    /**
     * Empty VAST response returned.
     */
    internal class EmptyVastError : ErrorTracking() {
        override val code = 303
        override val message = "Empty VAST response returned"
    }

    // VAST errors

    /**
     * VAST schema validation error.
     */
    internal class VastValidationError : ErrorTracking() {
        /**
         * Schema validation (101) is kept separate from XML parsing failure (100).
         */
        override val code = 101
        override val message = "VAST schema validation error"
    }

    /**
     * VAST XML parsing error.
     */
    internal class XmlParsingError : ErrorTracking() {
        override val code = 100
        override val message = "VAST XML parsing error"
    }

    // Media Picker errors

    /**
     * VAST response declared unsupported MIME types
     * for all MediaFiles.
     */
    internal class UnsupportedMediaFileError : ErrorTracking() {
        /**
         * Code 403 applies only when no MediaFile had a supported MIME type.
         */
        override val code = 403
        override val message = "VAST response declared unsupported MIME types for all MediaFiles"
    }

    // MediaFile errors

    /**
     * Unable to download or timeout of MediaFile URI.
     */
    internal class MediaFileRequestTimeoutError : ErrorTracking() {
        override val code = 402
        override val message = "Unable to download or timeout of MediaFile URI"
    }

    /**
     * MediaFile not found.
     */
    internal class MediaFileNotFoundError : ErrorTracking() {
        override val code = 401
        override val message = "MediaFile not found"
    }

    /**
     * MediaFile display error.
     */
    internal class MediaFilePlayingError : ErrorTracking() {
        override val code = 405
        override val message = "MediaFile display error"
    }

    // Internal linear error

    /**
     * Undefined VAST 3 error.
     */
    internal class UndefinedVastError : ErrorTracking() {
        /**
         * Code 900 is the catch-all when no specific code fits.
         */
        override val code = 900
        override val message = "Undefined VAST 3 error"
    }

    /**
     * General linear error.
     */
    internal class GeneralLinearError : ErrorTracking() {
        override val code = 400
        override val message = "General linear error"
    }

    /**
     * General VPAID error.
     */
    internal class GeneralVpaidError : ErrorTracking() {
        /**
         * VPAID failures report 901, not a 4xx linear code.
         */
        override val code = 901
        override val message = "General VPAID error"
    }

    /**
     * Reports an Error code
     */
    abstract val code : Int
}
