/*
 * Refreshes one main widget instance. It shows progress, fetches all three item lists from the
 * server and, when any list has items, stores them. It then signals the collection to reload,
 * loads posters, signals again and restores the update button. It runs on the BaseUpdateWidget
 * thread for each placed WidgetProvider instance.
 */
package ru.valvonex.client.appwidget;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.watchwidget.IWidgetManager;

@SuppressLint("NewApi")
public class UpdateMainWidget extends BaseUpdateWidget {

    public UpdateMainWidget(Context context) {
        super(context);
    }

    @Override
    protected IWidgetManager getManager(final Context c) {

        // Adapter that forwards each call to the system AppWidgetManager for the given context.
        return new IWidgetManager() {
            @Override
            public void updateWidget(int appWidgetId, RemoteViews rv) {
                AppWidgetManager.getInstance(c).updateAppWidget(appWidgetId, rv);
            }

            @Override
            public int[] getWidgetIds(ComponentName provider) {
                return AppWidgetManager.getInstance(c).getAppWidgetIds(provider);
            }

            @Override
            public void notifyAppWidgetViewDataChanged(int appWidgetId, int collectionId) {
                AppWidgetManager.getInstance(c).notifyAppWidgetViewDataChanged(appWidgetId, collectionId);
            }
        };
    }

    @Override
    protected Class<? extends AppWidgetProvider> getProviderClass() {
        return WidgetProvider.class;
    }


    @Override
    protected void updateAbstract(IWidgetManager manager, int appWidgetId, Context context) {
        update(manager, appWidgetId, context);
    }

    /**
     * Static so it can also be called directly with any IWidgetManager. It does network and
     * database work, so call it off the main thread.
     */
    public static void update(IWidgetManager manager, int appWidgetId, Context context) {
        RemoteViews rv;
        rv = WidgetProvider.initWidget(appWidgetId, context);
        rv.setViewVisibility(R.id.widget_update, View.INVISIBLE);
        rv.setViewVisibility(R.id.widget_progress, View.VISIBLE);

        // Pushed before any download so the progress indicator appears at once.
        manager.updateWidget(appWidgetId, rv);

        WidgetHelper widgetHelper = new WidgetHelper(context);

        // fromCache false forces a server request for each block. A failed request yields an empty
        // array, not null.
        WidgetItem[] promoItems = widgetHelper.getWidgetItems(appWidgetId, 0, false);
        WidgetItem[] newItems = widgetHelper.getWidgetItems(appWidgetId, 1, false);
        WidgetItem[] popularItems = widgetHelper.getWidgetItems(appWidgetId, 2, false);


        // When all three lists are empty, the stored rows are left untouched and only the update
        // button comes back.
        if (promoItems.length <= 0 && popularItems.length <= 0 && newItems.length <= 0) {
            rv = WidgetProvider.initWidget(appWidgetId, context);
            rv.setViewVisibility(R.id.widget_update, View.VISIBLE);
            rv.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
            manager.updateWidget(appWidgetId, rv);
            return;
        }

        Database database = Database.getInstance();
        // Rows are written per block type 0, 1 and 2, the same keys the collections read back with
        // fromCache true.
        database.deleteWidgetItems(appWidgetId);
        database.addWidgetItems(appWidgetId, 0, promoItems);
        database.addWidgetItems(appWidgetId, 1, newItems);
        database.addWidgetItems(appWidgetId, 2, popularItems);

        int collectionViewId;
        // Block type 0 uses the recommendation list view; other blocks use the collection view id
        // kept in WidgetSettings.
        if (WidgetSettings.getBlockType() == 0) {
            collectionViewId = R.id.widget_list_view;
        } else {
            collectionViewId = WidgetSettings.getCollectionViewId();
        }

        // The first notify lets the collection reload the stored rows before the poster downloads
        // here. The second, after setImages, reloads again once the posters are loaded.
        manager.notifyAppWidgetViewDataChanged(appWidgetId, collectionViewId);

        widgetHelper.setImages(promoItems);
        widgetHelper.setImages(newItems);
        widgetHelper.setImages(popularItems);

        manager.notifyAppWidgetViewDataChanged(appWidgetId, collectionViewId);

        rv = WidgetProvider.initWidget(appWidgetId, context);
        rv.setViewVisibility(R.id.widget_update, View.VISIBLE);
        rv.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
        manager.updateWidget(appWidgetId, rv);
    }
}
