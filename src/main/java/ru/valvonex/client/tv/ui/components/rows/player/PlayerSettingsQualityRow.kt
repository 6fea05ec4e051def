/*
 * Row holding a quality model, which PlayerSettingsRowPresenter hands to its wrapped presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel

class PlayerSettingsQualityRow(override val model: LocalPlayerQualityModel) : PlayerSettingsRow<LocalPlayerQualityModel>(model)
