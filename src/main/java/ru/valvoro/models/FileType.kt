/*
 * Maps a MIME type to a media category by exact, case-sensitive list membership; a null or
 * unlisted type, such as "video/MP4", gives NOT_SUPPORTED.
 */
package ru.valvoro.models

enum class FileType(val mimeTypes: List<String>) {
    VPAID(listOf("application/javascript", "application/x-javascript", "text/javascript", "text/javascript1.0", "text/javascript1.2", "text/javascript1.3", "text/javascript1.4", "text/javascript1.5", "text/jscript", "text/x-javascript")),
    VIDEO(listOf("video/mp4", "video/webm")),
    MRAID(listOf("text/html")),
    NOT_SUPPORTED(emptyList());

    companion object {
        /**
         * The lists don't overlap, so the checking order never changes the result.
         */
        fun parse(type: String?): FileType {
            if (type == null) {
                return NOT_SUPPORTED
            }
            if (VIDEO.mimeTypes.contains(type)) {
                return VIDEO
            }
            if (MRAID.mimeTypes.contains(type)) {
                return MRAID
            }
            if (VPAID.mimeTypes.contains(type)) {
                return VPAID
            }

            return NOT_SUPPORTED
        }
    }
}
