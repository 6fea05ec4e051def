package ru.valvonex.client.tv.redesign.presentaion.utils;

import java.util.List;

/**
 * Snapshot of one view or click in a row. Fields are read from the Builder once at build time, but
 * both lists keep the Builder's references, so later changes to those lists show through.
 */
public final class RocketViewEvent {
    public final int rowId;
    public final String rowTitle;
    public final int rowPosition;
    public final int horizontalPosition;
    public final int firstHorizontalVisiblePosition;
    private final int lastHorizontalVisiblePosition;
    public final List<Object> fullHorizontalList;
    public final List<Object> visibleHorizontalList;
    public final Object currentItem;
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

    /**
     * Mutable builder with public fields. build() checks nothing, so unset ints stay 0 and unset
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

        public final RocketViewEvent build() {
            return new RocketViewEvent(this);
        }
    }
}
