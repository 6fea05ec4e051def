/*
 * Carries what a context menu for one item shows: caption, poster, meta text, share link,
 * show-later, starred and disliked flags, and a rating. Every field starts null or false.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityContextMenuState : ScreenState() {

    @Value @JvmField var caption: String? = null
    @Value @JvmField var posterUrl: String? = null
    @Value @JvmField var metaText: String? = null

    @Value @JvmField var objectId: Int? = null
    @Value @JvmField var shareLink: String? = null

    @Value @JvmField var isVideo: Boolean = false

    @Value @JvmField var isShowLater: Boolean = false
    @Value @JvmField var isStarred: Boolean = false

    @Value @JvmField var isDisliked: Boolean = false
    /**
     * Null when absent, which keeps it distinct from a real rating of zero.
     */
    @Value @JvmField var rating: Float? = null
}
