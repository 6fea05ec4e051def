package ru.valvonex.client.tv.ui.components.rows.player

import androidx.leanback.widget.ObjectAdapter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow

/**
 * Строка с группой настроек
 */
class PlayerSettingsGroupRow(adapter: ObjectAdapter) : DefaultListRow(null, adapter) {

    /**
     * -1 means no item is checked.
     */
    var checkedPos = -1 // позиция отмеченного пункта
}
