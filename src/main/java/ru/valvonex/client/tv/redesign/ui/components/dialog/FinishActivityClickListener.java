/*
 * Finishes the activity held as the context when clicked. The context must be an Activity,
 * otherwise the cast in onClick throws ClassCastException.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Обработчик нажатия, завершающий activity
 */
final class FinishActivityClickListener implements View.OnClickListener {

    private final Context context;

    public FinishActivityClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((Activity) context).finish();
    }
}
