/*
 * Groups MIME type strings into the media categories used by the ad models. parse returns the
 * first category whose list holds the given string, and NOT_SUPPORTED otherwise.
 */
package ru.valvoro.tvis.models

enum class FileType(val mimeTypes: List<String>) {

    JS(listOf("application/javascript", "application/x-javascript", "text/javascript",
            "text/javascript1.0", "text/javascript1.2", "text/javascript1.3", "text/javascript1.4",
            "text/javascript1.5", "text/jscript", "text/x-javascript")),

    VIDEO(listOf("video/mp4")),
    IMAGE(listOf("image/bmp", "image/gif", "image/jpeg", "image/png")),
    HTML(listOf("text/html")),
    NOT_SUPPORTED(emptyList());

    companion object {
        /**
         * A null or unlisted type matches no list and yields NOT_SUPPORTED. The lists share no
         * entry, so the order of the checks does not change the result.
         */
        fun parse(type: String?) = when {
            VIDEO.mimeTypes.contains(type) -> VIDEO
            IMAGE.mimeTypes.contains(type) -> IMAGE
            HTML.mimeTypes.contains(type) -> HTML
            JS.mimeTypes.contains(type) -> JS
            type == null -> NOT_SUPPORTED
            else -> NOT_SUPPORTED
        }
    }
}
