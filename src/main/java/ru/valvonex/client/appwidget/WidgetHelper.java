/*
 * Loads the items for one widget block, either from the rows stored per widget instance or from
 * the server, and turns server results into WidgetItem arrays. It also fills in each item's poster
 * through WidgetImageLoader. Type 0 means promo recommendations, 1 the newest catalog and 2 the
 * popular catalog.
 */
package ru.valvonex.client.appwidget;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class WidgetHelper {

    public static final String FROM_WIDGET = "from_widget";

    private final WidgetImageLoader imageLoader;

    public WidgetHelper(Context context) {
        imageLoader = new WidgetImageLoader(context);
    }

    public WidgetItem[] getWidgetItems(int appWidgetId, int type, boolean fromCache) {

        // Any type other than 0, 1 or 2 returns this empty array.
        WidgetItem[] widgetItems = new WidgetItem[0];
        if (type == 0) {
            widgetItems = getPromo(appWidgetId, fromCache);
        }
        if (type == 2) {
            widgetItems = getCatalog("pop", appWidgetId, type, fromCache);
        }
        if (type == 1) {
            widgetItems = getCatalog("new", appWidgetId, type, fromCache);
        }
        return widgetItems;
    }

    /**
     * Returns the cached array when fromCache finds stored rows, and otherwise the server promos.
     * If the server gives no data, the result is empty when fromCache is false. It is null when
     * fromCache is true, because widgetItems still holds the database's null.
     */
    private WidgetItem[] getPromo(int appWidgetId, boolean fromCache) {
        WidgetItem[] widgetItems = new WidgetItem[0];
        Promo[] items = null;
        try {
            if (fromCache) {
                L.d("load recommendation from cache");
                widgetItems = Database.getInstance().getWidgetItems(appWidgetId, 0);
                if (widgetItems == null) {
                    L.d("load recommendation from server");
                    items = Requester.getPromo(PromoHelper.PromoType.MAIN.SiteSection, 0, 2);
                }
            } else {
                L.d("load recommendation from server");
                items = Requester.getPromo(PromoHelper.PromoType.MAIN.SiteSection, 0, 2);
            }
        } catch (IOException | JSONException e) {
            L.ee(e);
        }
        if (items != null) {
            List<WidgetItem> widgetList = new ArrayList<WidgetItem>();
            for (Promo promo : items) {
                // Only content or compilation promos become widget items, so the result can be
                // shorter. For example, 5 promos with 2 of another kind give 3 items.
                if (promo.isContentOrCompilation()) {
                    widgetList.add(new WidgetItem(promo));
                }
            }
            widgetItems = new WidgetItem[widgetList.size()];
            widgetList.toArray(widgetItems);

        }
        return widgetItems;
    }

    /**
     * Follows the same cache-then-server rule and null-or-empty outcome as getPromo. sort selects
     * the catalog order, and type is the stored-row key. Every server item becomes one WidgetItem.
     */
    private WidgetItem[] getCatalog(String sort, int appWidgetId, int type, boolean fromCache) {
        WidgetItem[] widgetItems = new WidgetItem[0];
        ShortContentInfo[] items = null;
        try {
            if (fromCache) {
                L.d("load catalog from cache");
                widgetItems = Database.getInstance().getWidgetItems(appWidgetId, type);
                if (widgetItems == null) {
                    L.d("load catalog from server");
                    items = Requester.getCatalog(0, 8, sort, 0, 0, 0, 0, 0, ShortContentInfo.PaidClass.NONPAID);
                }
            } else {
                L.d("load catalog from server");
                items = Requester.getCatalog(0, 8, sort, 0, 0, 0, 0, 0, ShortContentInfo.PaidClass.NONPAID);
            }
        } catch (Exception e) {
            L.e(e);
        }
        if (items != null) {
            widgetItems = new WidgetItem[items.length];
            for (int i = 0; i < items.length; i++) {
                widgetItems[i] = new WidgetItem(items[i]);
            }
        }
        return widgetItems;
    }

    /**
     * Downloads or reuses a bitmap for each item that has a poster URL; items without one get a
     * null bitmap. The array must not be null.
     */
    public void setImages(WidgetItem[] items) {
        for (WidgetItem item : items) {
            final Bitmap bitmap = item.getPoster() != null ? imageLoader.getBitmap(item.getPoster()) : null;
            item.setBitmap(bitmap);
        }
    }
}
