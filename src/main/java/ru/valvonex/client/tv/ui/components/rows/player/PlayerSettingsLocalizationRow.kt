/*
 * Row holding a localization model, which PlayerSettingsRowPresenter hands to its wrapped
 * presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerLocalizationModel

class PlayerSettingsLocalizationRow(override val model: LocalPlayerLocalizationModel) : PlayerSettingsRow<LocalPlayerLocalizationModel>(model)
