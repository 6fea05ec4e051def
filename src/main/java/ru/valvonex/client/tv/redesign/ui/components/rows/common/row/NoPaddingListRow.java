/*
 * DefaultListRow built only from an adapter; its header is always null.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import androidx.leanback.widget.ObjectAdapter;

public class NoPaddingListRow extends DefaultListRow {
	public NoPaddingListRow(ObjectAdapter adapter) {
		super(null, adapter);
	}
}
