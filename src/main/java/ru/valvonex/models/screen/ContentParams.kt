/*
 * Holds a content item's id, type and content flags. The shared default instance uses id -1, type
 * 0 and every flag false, since isVertical and isAudio default to false.
 */
package ru.valvonex.models.screen

data class ContentParams(
    val contentId: Int,
    val contentType: Int,
    val isVideo: Boolean,
    val isEro: Boolean,
    val isForAdultOnly: Boolean,
    val isFake: Boolean,
    val isVertical: Boolean = false,
    val isAudio: Boolean = false,
) {
    companion object {
        @JvmField
        val default =
            ContentParams(
                -1,
                0,
                false,
                false,
                false,
                false,
            )
    }
}
