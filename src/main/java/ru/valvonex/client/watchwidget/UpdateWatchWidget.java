/*
 * Refresh task for the standard home-screen watch widget. It supplies WatchWidgetProvider and an
 * AppWidgetManager-backed IWidgetManager to BaseUpdateWidget, and shares its rendering with the
 * cocktail variant.
 */
package ru.valvonex.client.watchwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import ru.valvonex.client.appwidget.BaseUpdateWidget;

public class UpdateWatchWidget extends BaseUpdateWidget {
    public UpdateWatchWidget(Context context) {
        super(context);
    }

    @Override
    protected Class<? extends AppWidgetProvider> getProviderClass() {
        return WatchWidgetProvider.class;
    }

    @Override
    protected void updateAbstract(IWidgetManager manager, int widgetId, Context context) {
        // Same rendering as the cocktail task; only the provider class and the manager differ.
        WatchWidgetProvider.update(context, manager, widgetId);
    }

    @Override
    protected IWidgetManager getManager(Context context) {
        // Wraps the AppWidgetManager for this context, so WatchWidgetProvider.update never depends
        // on the host type.
        return WidgetUtils.createFromAppWidget(AppWidgetManager.getInstance(context));
    }
}
