package ru.valvonex.client.arch.rocket;

import java.util.ArrayList;

/**
 * Fields are final and copied from a Builder, but the visible list is the same reference the
 * builder held, not a copy.
 */
public final class GridRocketEvent {

    /* Позиция первого видимого элемента на странице пагинации  */
    public final int mFirstVisiblePosition;

    /* Список видимых элементов в гриде */
    public final ArrayList mVisibleList;

    /* Позиция всех активных элементов на странице  */
    public final int mUiPosition;

    /* Текущий выбранный на горизонтали элемент */
    public final Object mItem;

    public final boolean mIsClick;

    public final boolean mIsLongClick;

    /**
     * The int argument is ignored; this is the only public way to reach the private constructor.
     */
    public GridRocketEvent(Builder builder, int ignored) {
        this(builder);
    }

    private GridRocketEvent(Builder builder) {
        mFirstVisiblePosition = builder.mFirstVisiblePosition;
        mVisibleList = builder.mVisibleList;
        mUiPosition = builder.mUiPosition;
        mItem = builder.mCurrentItem;
        mIsClick = builder.mIsClick;
        mIsLongClick = builder.mIsLongClick;
    }

    public static final class Builder {
        public int mFirstVisiblePosition;
        public ArrayList mVisibleList;
        public int mUiPosition;
        public Object mCurrentItem;
        public boolean mIsClick;
        public boolean mIsLongClick;
    }
}
