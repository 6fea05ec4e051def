/*
 * Describes one content card of a screen as a mutable data class; by default it is an EMPTY card
 * with no subtype, position -1, no title and one column.
 */
package ru.valvonex.models.screen

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Stable
data class ContentCardItem(
        @JvmField
        @field:Value var position: Int = -1,
        @JvmField
        @field:Value var type: ContentCardItemType = ContentCardItemType.EMPTY,
        @JvmField
        @field:Value var subtype: ContentCardItemSubtype = ContentCardItemSubtype.NO,
        @JvmField
        @field:Value var recomposeKey: String = "",
        @JvmField
        @field:Value var title: String? = null,
        @JvmField
        @field:Value var columns: Int = 1
) : BaseValue()
