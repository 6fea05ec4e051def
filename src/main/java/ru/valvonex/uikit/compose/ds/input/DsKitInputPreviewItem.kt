/*
 * Pairs input params with settings for one preview; checkError defaults to false.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable

@Immutable
data class DsKitInputPreviewItem(
    val params: DsKitInputParams,
    val settings: DsKitInputSettings,
    val checkError: Boolean = false,
)
