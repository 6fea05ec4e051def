/*
 * Plain ListRow subclass with no added behavior; the headerless rows in this package extend it as
 * a common type.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class DefaultListRow extends ListRow {

    public DefaultListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
