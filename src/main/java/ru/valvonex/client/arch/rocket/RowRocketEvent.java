package ru.valvonex.client.arch.rocket;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are final and copied from a Builder, but both lists are shared references, not copies.
 */
public final class RowRocketEvent {

    /* ID полки */
    public final int mRowId;

    /* Название полки */
    public final String mRowTitle;

    /* Позиция полки на странице  */
    public final int mRowPosition;

    /* Выбранная позиция на полке */
    public final int mHorizontalPosition;

    /* Позиция первого видимого элемента на полке  */
    public final int mFirstHorizontalVisiblePosition;

    /* Полный список элементов на полке */
    public final List mFullHorizontalList;

    /* Список видимых элементов на полке */
    public final ArrayList mVisibleHorizontalList;

    /* Текущий выбранный на горизонтали элемент */
    public final Object mCurrentItem;

    /* Было ли нажатие */
    public final boolean mIsClick;

    /* Было ли долгое нажатие (подержал при нажатии) */
    public final boolean mIsLongClick;

    /**
     * The int argument is ignored; this is the only public way to reach the private constructor.
     */
    public RowRocketEvent(Builder builder, int ignored) {
        this(builder);
    }

    private RowRocketEvent(Builder builder) {
        mRowId = builder.mRowId;
        mRowTitle = builder.mRowTitle;
        mRowPosition = builder.mRowPosition;
        // RowRocketHelper fills this 1-based and fills the first visible position 0-based, e.g.
        // selected index 2 arrives as 3 while first visible 2 stays 2.
        mHorizontalPosition = builder.mHorizontalPosition;
        mFirstHorizontalVisiblePosition = builder.mFirstHorizontalVisiblePosition;
        mFullHorizontalList = builder.mFullHorizontalList;
        mVisibleHorizontalList = builder.mVisibleHorizontalList;
        mCurrentItem = builder.mCurrentItem;
        // RowRocketHelper always sets these two as opposites, but the builder itself does not
        // enforce that.
        mIsClick = builder.mIsClick;
        mIsLongClick = builder.mIsLongClick;
    }

    public static final class Builder {
        public int mRowId;
        public String mRowTitle;
        public int mRowPosition;
        public int mHorizontalPosition;
        public int mFirstHorizontalVisiblePosition;
        public List mFullHorizontalList;
        public ArrayList mVisibleHorizontalList;
        public Object mCurrentItem;
        public boolean mIsClick;
        public boolean mIsLongClick;
    }
}
