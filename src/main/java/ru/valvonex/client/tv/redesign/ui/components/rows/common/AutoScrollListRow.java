/*
 * Headerless DefaultListRow over the given adapter; it adds no behavior beyond its distinct type.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import androidx.leanback.widget.ObjectAdapter;

/**
 * ListRow with auto scrolling
 */
public class AutoScrollListRow extends DefaultListRow {
    public AutoScrollListRow(ObjectAdapter adapter) {
        super(null, adapter);
    }
}
