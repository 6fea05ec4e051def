/*
 * Immutable data for an add-more component: a required title and three flags, where only isEnabled
 * defaults to true.
 */
package ru.valvonex.uikit.compose.ds.addmore

import androidx.compose.runtime.Immutable

@Immutable
public data class DsKitAddMoreParameters(
    public val title: String,
    public val isEnabled: Boolean = true,
    public val disableClickModifier: Boolean = false,
    public val isClickable: Boolean = false,
)
