/*
 * Receives scheduled update broadcasts and routes them by the int extra under KEY_WIDGET. Type 1
 * refreshes the main widget on a background thread. Types found in the provider table are
 * refreshed by sending that provider an explicit widget-update broadcast.
 */
package ru.valvonex.client.appwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import ru.valvonex.client.watchwidget.CocktailWatchWidgetProvider;
import ru.valvonex.client.watchwidget.WatchWidgetProvider;
import ru.valvonex.framework.utils.L;

public class AutoUpdateReceiver extends BroadcastReceiver {

    public static final String KEY_WIDGET = "key_widget";

    /**
     * Maps widget type to provider class. SparseArray.get returns null for any other key, so
     * unknown types are ignored.
     */
    private static final SparseArray<Class<?>> WATCH_WIDGET_PROVIDER_CLASSES = new SparseArray<Class<?>>(){{
        put(2, WatchWidgetProvider.class);
        put(3, CocktailWatchWidgetProvider.class);
    }};

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, which matches neither branch, so nothing is updated.
        final int widgetType = intent.getIntExtra(KEY_WIDGET, 0);
        L.dTag("WatchWidget", "Update widget ", widgetType, " at time:", System.currentTimeMillis());
        if (widgetType == 1) {
            new UpdateMainWidget(context).start();
        } else {
            final Class<?> watchWidgetProviderClass = WATCH_WIDGET_PROVIDER_CLASSES.get(widgetType);
            if (watchWidgetProviderClass != null) {
                final Intent updateIntent = new Intent(context, watchWidgetProviderClass);
                updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(updateIntent);
            }
        }
    }

}
