/*
 * Describes one row or block of a content card screen by position, type, subtype and column count.
 * The defaults give an EMPTY single-column item at position -1.
 */
package ru.valvonex.models.screen

import androidx.compose.runtime.Stable

@Stable
data class ContentRocketItem(
    val position: Int = -1,
    val type: ContentCardItemType = ContentCardItemType.EMPTY,
    val subtype: ContentCardItemSubtype = ContentCardItemSubtype.NO,
    val recomposeKey: String = "",
    val title: String? = null,
    val columns: Int = 1
)
