package ru.valvonex.framework.view;

import android.content.Context;

/**
 * Always builds the platform progress dialog with one fixed theme id.
 */
public final class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(final Context context) {
        super(context, 2131886093);
    }
}
