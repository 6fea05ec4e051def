/*
 * Data holder: a nullable title, a key list and two Int indices, compared field by field.
 */
package ru.valvonex.uikit.compose

data class ChangedItems(
    val title: String?,
    val visibleKeys: List<Any>,
    val firstVisible: Int,
    val lastVisible: Int,
)
