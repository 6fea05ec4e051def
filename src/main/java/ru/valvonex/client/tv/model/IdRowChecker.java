/*
 * Treats an object as the current row only when it is a Leanback Row whose id equals the id last
 * passed to setRowId.
 */
package ru.valvonex.client.tv.model;

import androidx.leanback.widget.Row;

public class IdRowChecker implements CurrentRowChecker {
    public int mSelectedRowId;

    @Override
    public boolean isCurrentRow(Object row) {
        // The row's long id is compared with the int field after widening; a row id of 0 matches
        // before any id is set.
        return row instanceof Row && ((Row) row).getId() == mSelectedRowId;
    }

    public void setRowId(int selectedRowId) {
        mSelectedRowId = selectedRowId;
    }
}
