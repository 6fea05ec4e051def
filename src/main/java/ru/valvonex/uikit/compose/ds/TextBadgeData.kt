/*
 * Holds a text badge's content, style and size, and tells whether there is anything to show.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.organism.DsTextBadge

@Immutable
data class TextBadgeData(
    val text: String?,
    val icon: String? = null,
    val style: DsTextBadge.Style.BaseStyle?,
    val defaultStyle: DsTextBadge.Style.BaseStyle = DsTextBadge.Style.Culler,
    val size: DsTextBadge.Size.BaseSize? = null,
) {
    /**
     * True when text is null or empty, or when style is null. For example, "New" with a null style
     * still counts as empty, because defaultStyle is never checked.
     */
    val isEmpty: Boolean
        get() = text.isNullOrEmpty() || style == null
}
