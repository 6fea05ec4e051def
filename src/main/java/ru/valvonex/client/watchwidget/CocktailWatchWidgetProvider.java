/*
 * Drives the watch widget on Samsung cocktail panels. On either the cocktail update broadcast or
 * the standard app-widget update broadcast, it checks once whether the Slook cocktail feature is
 * available. It then runs an UpdateCocktailWatchWidget task with the cocktail manager. When that
 * task finishes, it schedules the next update with the same interval rules as WatchWidgetProvider.
 */
package ru.valvonex.client.watchwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.sdk.look.Slook;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import ru.valvonex.client.appwidget.WidgetUpdateManager;
import ru.valvonex.framework.utils.L;

public class CocktailWatchWidgetProvider extends SlookCocktailProvider {
    /**
     * Cocktail-specific update broadcast, handled the same way as the standard app-widget update.
     */
    public static final String ACTION_APPWIDGET_UPDATE = "com.samsung.android.cocktail.action.COCKTAIL_UPDATE";

    private static final Slook SLOOK = new Slook();

    private static enum Status {
        NOT_CHECKED,
        SUPPORTED,
        UNSUPPORTED,
    };

    /**
     * Cached statically across broadcasts, so the Slook initialization and feature check run only
     * on the first update of the process. Once the status is UNSUPPORTED, no later broadcast
     * re-checks it.
     */
    private static Status mStatus = Status.NOT_CHECKED;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        L.dTag("WatchWidget", "onReceive action ", action);

        if (ACTION_APPWIDGET_UPDATE.equals(action) || AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            SlookCocktailManager cocktailManager = null;
            if (mStatus == Status.NOT_CHECKED) {
                try {
                    // Any Throwable from initialization, from the feature check or from
                    // getInstance marks the status UNSUPPORTED instead of propagating out of the
                    // receiver.
                    SLOOK.initialize(context);
                    if (SLOOK.isFeatureEnabled(6)) {
                        mStatus = Status.SUPPORTED;
                    } else {
                        mStatus = Status.UNSUPPORTED;
                    }
                    cocktailManager = SlookCocktailManager.getInstance(context);
                } catch (Throwable t) {
                    mStatus = Status.UNSUPPORTED;
                }
            } else if (mStatus == Status.SUPPORTED) {
                cocktailManager = SlookCocktailManager.getInstance(context);
            }
            // A null manager downgrades even a SUPPORTED status, and the downgrade sticks for
            // later broadcasts.
            if (cocktailManager == null) {
                mStatus = (Status.UNSUPPORTED);
            }

            L.dTag("WatchWidget", "Status: ", mStatus);

            if (mStatus == Status.UNSUPPORTED) {
                // Returning here also skips the super.onReceive call below.
                return;
            }

            UpdateCocktailWatchWidget task = new UpdateCocktailWatchWidget(context, cocktailManager);
            task.setListener(new UpdateCocktailWatchWidget.OnFinishListener() {
                @Override
                public void onFinish() {
                    long interval = WatchWidgetProvider.SHOWING_PROMO ?
                            WatchWidgetProvider.PROMO_UPDATE_INTERVAL : WatchWidgetProvider.interval;
                    WidgetUpdateManager.updateAfter(context, interval, WidgetUtils.WidgetType.COCKTAIL_WATCH);
                }
            });
            task.start();
        }

        super.onReceive(context, intent);
    }
}
