package ru.valvonex.client.tv.redesign.ui.components.rows.common.row;

import android.support.v17.leanback.widget.ObjectAdapter;

public class NoPaddingListRow extends DefaultListRow {
	public NoPaddingListRow(ObjectAdapter adapter) {
		// The header is always null here; only the adapter is given.
		super(null, adapter);
	}
}
