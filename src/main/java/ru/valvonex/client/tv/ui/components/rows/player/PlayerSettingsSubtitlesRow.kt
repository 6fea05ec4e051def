/*
 * Row holding a subtitles model, which PlayerSettingsRowPresenter hands to its wrapped presenter.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSubtitlesModel

class PlayerSettingsSubtitlesRow(override val model: LocalPlayerSubtitlesModel) : PlayerSettingsRow<LocalPlayerSubtitlesModel>(model)
