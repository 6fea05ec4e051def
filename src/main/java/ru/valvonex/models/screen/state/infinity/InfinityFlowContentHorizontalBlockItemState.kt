/*
 * Keeps a horizontal block item's data as constructor properties and serves it through
 * InfinityPostWrapper, so code written against that interface reads this item like any other post.
 * Most overrides return their field unchanged.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityFlowContentHorizontalBlockItemState(
    @Value var objectId: Int? = null,
    @Value var kind: Int? = null,
    @Value var title: String? = null,
    @Value var rating: Float? = null,
    @Value var restrict: Int? = null,

    @Value var titleImageUrl: String? = null,

    @Value var metaText: Array<String>? = null,
    @Value var metaForContextMenu: String? = null,

    @Value var shortDescription: String? = null,
    @Value var synopsis: String? = null,

    @Value var shareLink: String? = null,
    @Value var markId: Int = -1,
    @Value var contentId: Int = -1,
    @Value var compilationId: Int = -1,

    @Value var previewUrl: String? = null,
    @Value var durationTimeFormatted: String? = null,

    @Value var shield: ContentShield? = null
) : SectionItemScreenState(), InfinityPostWrapper {

    override fun objectId(): Int? = objectId
    override fun kind(): Int? = kind
    override fun title(): String? = title
    override fun rating(): Float? = rating
    override fun restrict(): Int? = restrict
    override fun metaText(): Array<String>? = metaText
    override fun metaForContextMenu(): String? = metaForContextMenu
    /**
     * Falls back to synopsis when shortDescription is null, empty or blank. With shortDescription
     * "  " and synopsis "Plot", the result is "Plot". If both are blank, synopsis is returned as
     * it is.
     */
    override fun shortDescription(): String? = shortDescription.takeIf { !it.isNullOrBlank() } ?: synopsis
    override fun shareLink(): String? = shareLink
    /**
     * The isPreview argument is not consulted, so true and false yield the same previewUrl.
     */
    override fun previewUrl(isPreview: Boolean): String? = previewUrl
    /**
     * Maps the field named shield onto the interface's contentShield.
     */
    override fun contentShield(): ContentShield? = shield

}
