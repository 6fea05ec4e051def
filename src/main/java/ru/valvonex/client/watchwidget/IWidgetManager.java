/*
 * Abstracts the three widget-host operations, so the same update code can target standard app
 * widgets or cocktail panels.
 */
package ru.valvonex.client.watchwidget;

import android.content.ComponentName;
import android.widget.RemoteViews;

public interface IWidgetManager {
    void updateWidget(int widgetId, RemoteViews rv);
    int[] getWidgetIds(ComponentName provider);
    void notifyAppWidgetViewDataChanged(int widgetId, int viewId);
}
