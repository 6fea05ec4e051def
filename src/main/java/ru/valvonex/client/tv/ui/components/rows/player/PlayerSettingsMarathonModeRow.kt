/*
 * Row holding a marathon mode model, which PlayerSettingsRowPresenter hands to its wrapped
 * presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerMarathonModeModel

class PlayerSettingsMarathonModeRow(override val model: LocalPlayerMarathonModeModel) : PlayerSettingsRow<LocalPlayerMarathonModeModel>(model)
