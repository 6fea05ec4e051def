/*
 * Android progress dialog that always builds itself with one fixed style resource taken from the
 * app's resources.
 */
package ru.valvonex.framework.view;


import ru.valvonex.client.R;
import android.content.Context;

public final class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(final Context context) {
        super(context, R.style.style_7f12000d);
    }
}
