/*
 * Headerless DefaultListRow over the given adapter, distinguished only by its type.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import androidx.leanback.widget.ObjectAdapter;

public class NoPaddingListRow extends DefaultListRow {

    public NoPaddingListRow(ObjectAdapter adapter) {
        super(null, adapter);
    }
}
