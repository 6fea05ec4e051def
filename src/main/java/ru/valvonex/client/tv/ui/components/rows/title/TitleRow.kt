/*
 * Holds the data a title row shows: title and subtitle text, plus the background and subtitle
 * colours, where 0 means use the default.
 */
package ru.valvonex.client.tv.ui.components.rows.title

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Row

@StabilityInferred(parameters = 0)
class TitleRow : Row() {
    @ColorInt
    var backgroundColor: Int = 0
    var title: String? = null
    var subtitle: String? = null
    @ColorInt
    var subtitleColor: Int = 0
}
