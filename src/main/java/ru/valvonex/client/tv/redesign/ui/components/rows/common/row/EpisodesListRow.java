package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;

public class EpisodesListRow extends ListRow {
    /**
     * Extends ListRow directly, so it is not a DefaultListRow instance.
     */
    public EpisodesListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
