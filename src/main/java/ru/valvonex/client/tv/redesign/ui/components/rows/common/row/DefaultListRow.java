/*
 * ListRow subclass adding no state or behavior; header and adapter go to ListRow unchanged.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class DefaultListRow extends ListRow {
    public DefaultListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
