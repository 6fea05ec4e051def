/*
 * A leanback row with no header, drawn by ReturnRowPresenter as a return button.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.support;

import androidx.leanback.widget.Row;

public class ReturnRow extends Row {
    public ReturnRow() {
        super(null);
    }
}
