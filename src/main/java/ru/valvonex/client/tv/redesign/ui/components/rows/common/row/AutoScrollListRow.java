package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ObjectAdapter;

/**
 * Adds nothing to DefaultListRow; only its type tells it apart.
 */
public class AutoScrollListRow extends DefaultListRow {
    public AutoScrollListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
