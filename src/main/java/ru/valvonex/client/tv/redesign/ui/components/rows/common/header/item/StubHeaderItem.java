/*
 * Nameless header that marks a row to be drawn as a placeholder stub.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item;

import androidx.leanback.widget.HeaderItem;

public final class StubHeaderItem extends HeaderItem {
    public StubHeaderItem() {
        super(null);
    }
}
