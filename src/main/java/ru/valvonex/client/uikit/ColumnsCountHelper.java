package ru.valvonex.client.uikit;

import android.content.Context;

import javax.inject.Inject;

public class ColumnsCountHelper {

    /**
     * The Context is taken for injection only. No state is kept.
     */
    @Inject
    public ColumnsCountHelper(Context context) {
    }

}
