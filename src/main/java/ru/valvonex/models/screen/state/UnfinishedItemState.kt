/*
 * Holds a section item's texts, progress, badge and image, along with the content id and
 * compilation flag that feed the overridden identity and video properties.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

class UnfinishedItemState : SectionItemScreenState() {
    @field:Value
    @JvmField
    var subtitle: String? = null

    @field:Value
    @JvmField
    var footer: String? = null

    @field:Value
    @JvmField
    var title: String? = null

    @field:Value
    @JvmField
    var progress: Int = 0

    @field:Value
    @JvmField
    var textBadge: TextBadge? = null

    @field:Value
    @JvmField
    var isCompilation: Boolean = false

    @field:Value
    @JvmField
    var imageUrl: String? = null

    @field:Value
    @JvmField
    var contentId: Int? = null

    /**
     * The new-episode badge: the item builders put it in textBadge (null when the content is no
     * new episode).
     */
    val newEpisodesTextBadge: TextBadge? get() = textBadge

    /**
     * A missing contentId yields -1, so callers always get an Int even when the id is unset.
     */
    override val contentOrCompilationId: Int get() = contentId ?: -1

    /**
     * Anything not marked as a compilation counts as video, including the default false.
     */
    override val isVideo: Boolean get() = !isCompilation
}
