/*
 * A player settings row whose model is typed as LocalPlayerRestrictionModel and passed to
 * PlayerSettingsRow unchanged.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerRestrictionModel

class PlayerSettingsRestrictionRow(
        override val model: LocalPlayerRestrictionModel,
) : PlayerSettingsRow<LocalPlayerRestrictionModel>(model)
