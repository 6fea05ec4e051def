package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;

public class DefaultListRow extends ListRow {
    /**
     * Adds no state to the leanback ListRow; only its type differs.
     */
    public DefaultListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
