/*
 * Another ListRow subclass with no members of its own, extending ListRow directly rather than
 * DefaultListRow; arguments pass through unchanged.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class EpisodesListRow extends ListRow {
    public EpisodesListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
