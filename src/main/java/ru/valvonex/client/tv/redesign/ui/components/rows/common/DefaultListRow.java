package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;

public class DefaultListRow extends ListRow {

    public DefaultListRow(HeaderItem header, ObjectAdapter adapter) {
        // Adds nothing to ListRow; header and adapter pass straight through.
        super(header, adapter);
    }
}
