package ru.valvonex.client.tv.presentation.model.player

import androidx.leanback.widget.Row

/**
 * A leanback Row that carries a nullable title and subtitle.
 */
class PlayerSettingsForcedSubtitleRow(
    val title: String?,
    val subtitle: String? = null
) : Row()
