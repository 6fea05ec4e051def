/*
 * Data holder for one playback speed row. The speed defaults to the 1.0 speed item's value, and
 * the selected position defaults to -1.
 */
package ru.valvonex.client.tv.presentation.model.player

import ru.valvonex.client.tv.ui.components.presenter.player.PlayerSpeedPresenter

data class LocalPlayerSpeedModel(
    val title: String?,
    val iconName: String?,
    val footnoteText: String?,
    val available: Boolean,
    var selectedInnerSpeedPos: Int = -1,
    var speedValue: Float = PlayerSpeedPresenter.SpeedItem.SPEED_1_0.speedValue
)
