/*
 * A leanback Row holding a title and a flag that asks for larger top padding.
 */
package ru.valvonex.client.tv.presentation.model.player

import androidx.leanback.widget.Row

class PlayerSettingsTitleRow(
    val title: CharSequence,
    val useLargeTopPadding: Boolean
) : Row()
