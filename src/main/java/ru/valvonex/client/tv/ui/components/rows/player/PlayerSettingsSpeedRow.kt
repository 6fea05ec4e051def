/*
 * Row holding a speed model, which PlayerSettingsRowPresenter hands to its wrapped presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSpeedModel

class PlayerSettingsSpeedRow(override val model: LocalPlayerSpeedModel) : PlayerSettingsRow<LocalPlayerSpeedModel>(model)
