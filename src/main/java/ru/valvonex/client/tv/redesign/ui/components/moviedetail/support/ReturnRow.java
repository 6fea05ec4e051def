/*
 * A leanback Row created with a null header item and no data.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.support;

import androidx.leanback.widget.Row;

public class ReturnRow extends Row {
    public ReturnRow() {
        super(null);
    }
}
