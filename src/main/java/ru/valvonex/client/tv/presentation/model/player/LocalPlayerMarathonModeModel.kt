/*
 * Data holder for one marathon-mode row; its checked flag is mutable and starts false.
 */
package ru.valvonex.client.tv.presentation.model.player

data class LocalPlayerMarathonModeModel(
    val title: String?,
    val subtitle: String?,
    val iconName: String?,
    var isChecked: Boolean = false
)
