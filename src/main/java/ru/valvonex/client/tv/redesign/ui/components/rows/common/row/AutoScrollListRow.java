/*
 * Leanback list row that adds nothing to DefaultListRow; header and adapter pass straight through
 * to it.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ObjectAdapter;

public class AutoScrollListRow extends DefaultListRow {
    public AutoScrollListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
