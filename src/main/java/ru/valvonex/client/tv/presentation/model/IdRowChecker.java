/*
 * Row checker that treats an item as current only when it is a leanback Row whose id equals
 * mSelectedRowId; any other object, including null, yields false.
 */
package ru.valvonex.client.tv.presentation.model;

import androidx.leanback.widget.Row;

@Deprecated
public final class IdRowChecker implements CurrentRowChecker {
    /**
     * Public and mutable; it starts at 0, so a row with id 0 matches before anything is assigned.
     */
    public int mSelectedRowId;

    public IdRowChecker() {
    }

    @Override
    public final boolean isCurrentRow(final Object item) {
        return item instanceof Row && ((Row) item).getId() == mSelectedRowId;
    }
}
