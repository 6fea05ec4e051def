package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import android.support.v17.leanback.widget.ObjectAdapter;

public class NoPaddingListRow extends DefaultListRow {

    public NoPaddingListRow(ObjectAdapter adapter) {
        // Headerless row: passes a null HeaderItem, like AutoScrollListRow.
        super(null, adapter);
    }
}
