/*
 * Adapts SlookCocktailManager and AppWidgetManager to IWidgetManager, with each method forwarding
 * to the host's matching call. It also defines the integer widget-type codes passed to
 * WidgetUpdateManager.updateAfter.
 */
package ru.valvonex.client.watchwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;

public class WidgetUtils {
    /**
     * Plain int codes identifying which widget to reschedule; the two watch providers pass WATCH
     * and COCKTAIL_WATCH.
     */
    public static class WidgetType {
        public static final int MAIN = 1;
        public static final int WATCH = 2;
        public static final int COCKTAIL_WATCH = 3;
    }

    /**
     * The returned adapter captures the given cocktail manager and forwards each call to the
     * matching cocktail method, for example updateWidget to updateCocktail.
     */
    public static IWidgetManager createFromCocktailManager(final SlookCocktailManager m) {
        IWidgetManager manager = new IWidgetManager() {
            @Override
            public void updateWidget(int widgetId, RemoteViews rv) {
                m.updateCocktail(widgetId, rv);
            }

            @Override
            public int[] getWidgetIds(ComponentName provider) {
                return m.getCocktailIds(provider);
            }

            @Override
            public void notifyAppWidgetViewDataChanged(int widgetId, int viewId) {
                m.notifyCocktailViewDataChanged(widgetId, viewId);
            }
        };
        return manager;
    }

    /**
     * Same forwarding for standard app widgets: ids are AppWidgetManager ids, and getWidgetIds
     * returns those bound to the given provider.
     */
    public static IWidgetManager createFromAppWidget(final AppWidgetManager m) {
        IWidgetManager manager = new IWidgetManager() {
            @Override
            public void updateWidget(int widgetId, RemoteViews rv) {
                m.updateAppWidget(widgetId, rv);
            }

            @Override
            public int[] getWidgetIds(ComponentName provider) {
                return m.getAppWidgetIds(provider);
            }

            @Override
            public void notifyAppWidgetViewDataChanged(int appWidgetId, int viewId) {
                m.notifyAppWidgetViewDataChanged(appWidgetId, viewId);
            }
        };

        return manager;
    }

}
