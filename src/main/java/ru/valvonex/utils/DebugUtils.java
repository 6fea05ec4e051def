/*
 * Debug helpers: one renders an object array as text, the other shows a large grey toast with the
 * given text.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

public final class DebugUtils {
    /** The array's elements as Arrays.toString writes them ("null" for none). */
    public static String toString(final Object[] array) {
        return Arrays.toString(array);
    }

    /**
     * Shows the text in a large toast on the UI thread.
     */
    public static void toast(final Context context, final CharSequence text, final boolean isLong) {
        if (context == null) return;
        // The text view is built on the caller's thread, and only the toast's creation and show
        // are posted to the UI thread through ThreadUtils; a null context returns early with
        // nothing shown.
        final TextView tv = new TextView(context);
        tv.setText(text);
        tv.setBackgroundColor(Color.GRAY);
        tv.setTextSize(30);
        tv.setPadding(20, 20, 20, 20);

        ThreadUtils.runOnUiThread(() -> {
            final Toast toast_device_id = new Toast(context);
            toast_device_id.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

            // CENTER_HORIZONTAL with zero offsets centers the toast across the screen width.
            toast_device_id.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast_device_id.setView(tv);
            toast_device_id.show();
        });
    }
}
