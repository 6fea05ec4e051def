package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Stable

/**
 * Wrapper class containing poster's url and an id built from the url and its index in list.
 *
 * @param posterUrl url
 * @param index the position of element in list of urls
 */
@Stable
class IndexedPosterUrl(
    val posterUrl: String,
    index: Int,
    val id: String = "${index}_$posterUrl",
)
