/*
 * Collects the title, subtitle, extra text and button fields for a rating block's text area. Every
 * field has a default, so an empty instance has blank texts and a hidden button that does nothing.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.runtime.Immutable

@Immutable
public data class RatingBlockTextBlockSetting(

    public val title: String = "",

    public val subtitle: String = "",

    public val extra: String = "",

    public val buttonText: String = "",

    public val isButtonVisible: Boolean = false,

    public val buttonOnClick: () -> Unit = { },
)
