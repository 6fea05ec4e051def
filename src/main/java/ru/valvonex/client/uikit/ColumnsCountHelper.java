package ru.valvonex.client.uikit;

import android.content.Context;

import javax.inject.Inject;

import ru.valvonex.uikit.GridHelper;

public class ColumnsCountHelper {

    public final Context mContext;

    /**
     * Keeps the injected context; the counts are read from the current configuration on each call.
     */
    @Inject
    public ColumnsCountHelper(Context context) {
        mContext = context;
    }

    /** Columns of the uneven grid (mode 1). */
    public int getColumnsCount() {
        return GridHelper.Companion.getColumnsCount(1, mContext);
    }

    /** Columns of the even grid (mode 2); callers halve it for wide cards. */
    public int getEvenColumnsCount() {
        return GridHelper.Companion.getColumnsCount(2, mContext);
    }

}
