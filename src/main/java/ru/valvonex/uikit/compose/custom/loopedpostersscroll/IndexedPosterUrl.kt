/*
 * Pairs a poster URL with its index; the default id joins both.
 */
package ru.valvonex.uikit.compose.custom.loopedpostersscroll

import androidx.compose.runtime.Stable

@Stable
class IndexedPosterUrl(val posterUrl: String, val index: Int, val id: String = "$index${posterUrl}_")
