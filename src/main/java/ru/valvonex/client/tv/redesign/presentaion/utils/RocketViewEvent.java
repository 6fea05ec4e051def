/*
 * Immutable snapshot of one view or click in a horizontal row: the row's identity, the focused
 * position, the visible window and the lists behind it. Instances are made only through
 * Builder.build(), which copies each builder field once. Later changes to the builder do not
 * affect an event already built, but the lists are shared by reference.
 */
package ru.valvonex.client.tv.redesign.presentaion.utils;

import java.util.List;

public final class RocketViewEvent {
    public final int rowId;
    public final String rowTitle;
    public final int rowPosition;
    public final int horizontalPosition;
    public final int firstHorizontalVisiblePosition;
    /**
     * Private with a getter, unlike the other fields, which are public and final.
     */
    private final int lastHorizontalVisiblePosition;
    /**
     * Both lists are stored as the same references the builder held, so changes the caller makes
     * to them show through this event.
     */
    public final List<Object> fullHorizontalList;
    public final List<Object> visibleHorizontalList;
    public final Object currentItem;
    /**
     * True for a click, and false otherwise, which is also the value when the builder never sets
     * it.
     */
    public final boolean isClick;

    private RocketViewEvent(Builder builder) {
        this.rowId = builder.rowId;
        this.rowTitle = builder.rowTitle;
        this.rowPosition = builder.rowPosition;
        this.horizontalPosition = builder.horizontalPosition;
        this.firstHorizontalVisiblePosition = builder.firstHorizontalVisiblePosition;
        this.lastHorizontalVisiblePosition = builder.lastHorizontalVisiblePosition;
        this.fullHorizontalList = builder.fullHorizontalList;
        this.visibleHorizontalList = builder.visibleHorizontalList;
        this.currentItem = builder.currentItem;
        this.isClick = builder.isClick;
    }

    public int getLastHorizontalVisiblePosition() {
        return lastHorizontalVisiblePosition;
    }

    /**
     * Mutable builder with public fields and chained setters. build() checks nothing, so unset ints stay 0 and unset
     * references stay null. One builder can produce several events.
     */
    public static final class Builder {
        public int rowId;
        public String rowTitle;
        public int rowPosition;
        public int horizontalPosition;
        public int firstHorizontalVisiblePosition;
        public int lastHorizontalVisiblePosition;
        public List<Object> fullHorizontalList;
        public List<Object> visibleHorizontalList;
        public Object currentItem;
        public boolean isClick;

        public Builder rowId(int rowId) { this.rowId = rowId; return this; }
        public Builder rowTitle(String rowTitle) { this.rowTitle = rowTitle; return this; }
        public Builder rowPosition(int rowPosition) { this.rowPosition = rowPosition; return this; }
        public Builder horizontalPosition(int position) { this.horizontalPosition = position; return this; }
        public Builder firstHorizontalVisiblePosition(int position) { this.firstHorizontalVisiblePosition = position; return this; }
        public Builder lastHorizontalVisiblePosition(int position) { this.lastHorizontalVisiblePosition = position; return this; }
        @SuppressWarnings("unchecked")
        public Builder fullHorizontalList(List<?> list) { this.fullHorizontalList = (List<Object>) list; return this; }
        @SuppressWarnings("unchecked")
        public Builder visibleHorizontalList(List<?> list) { this.visibleHorizontalList = (List<Object>) list; return this; }
        public Builder currentItem(Object currentItem) { this.currentItem = currentItem; return this; }
        public Builder isClick(boolean isClick) { this.isClick = isClick; return this; }

        /**
         * Each call returns a new event from the builder's current field values, with no
         * validation.
         */
        public final RocketViewEvent build() {
            return new RocketViewEvent(this);
        }
    }
}
