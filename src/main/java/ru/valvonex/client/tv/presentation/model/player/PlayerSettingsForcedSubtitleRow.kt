package ru.valvonex.client.tv.presentation.model.player

import androidx.leanback.widget.Row

/**
 * A leanback Row that carries only a nullable title.
 */
class PlayerSettingsForcedSubtitleRow(
    val title: String?
) : Row()
