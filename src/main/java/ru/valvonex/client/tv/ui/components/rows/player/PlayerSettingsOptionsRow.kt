/*
 * Row holding an options model, which PlayerSettingsRowPresenter hands to its wrapped presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerOptionsModel

class PlayerSettingsOptionsRow(override val model: LocalPlayerOptionsModel) : PlayerSettingsRow<LocalPlayerOptionsModel>(model)
