/*
 * Holds one row of a pages screen: its RowType, id, header, item list and a row flag. It is filled
 * through the nested Builder. Callers set the builder's public fields directly, then build()
 * copies them into a new container.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import java.util.List;

public class RowContainer {
    public RowType mRowType;
    public int mRowId;
    public String mHeader;
    /**
     * A raw List, so the item type is not checked here and callers cast on read.
     */
    public List mItems;
    public boolean mIsRow;

    public RowType getRowType() {
        return mRowType;
    }

    public int getRowId() {
        return mRowId;
    }

    public String getHeader() {
        return mHeader;
    }

    public List getItems() {
        return mItems;
    }

    public boolean isRow() {
        return mIsRow;
    }

    public final static class Builder {
        public RowType mRowType;
        public int mRowId;
        public String mHeader;
        public List mItems;
        public boolean mIsRow;

        /**
         * The private constructor means a builder is only obtained through rowContainer().
         */
        private Builder() {
        }

        public static Builder rowContainer() {
            return new Builder();
        }

        /**
         * Copies the current field values; the item list is passed by reference, so later changes
         * to that list show in every container built from it.
         */
        public final RowContainer build() {
            final RowContainer rowContainer = new RowContainer();
            rowContainer.mRowType = mRowType;
            rowContainer.mRowId = mRowId;
            rowContainer.mHeader = mHeader;
            rowContainer.mItems = mItems;
            rowContainer.mIsRow = mIsRow;
            return rowContainer;
        }
    }
}
