/*
 * Refresh task for the cocktail-panel watch widget. It plugs the cocktail provider class and a
 * cocktail-backed IWidgetManager into BaseUpdateWidget, and renders widgets through
 * WatchWidgetProvider.update.
 */
package ru.valvonex.client.watchwidget;

import android.content.Context;

import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;

import ru.valvonex.client.appwidget.BaseUpdateWidget;

public class UpdateCocktailWatchWidget extends BaseUpdateWidget {
    private final SlookCocktailManager manager;

    public UpdateCocktailWatchWidget(Context context, SlookCocktailManager manager) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected Class<?> getProviderClass() {
        return CocktailWatchWidgetProvider.class;
    }

    @Override
    protected void updateAbstract(IWidgetManager manager, int widgetId, Context context) {
        // Here manager is the IWidgetManager parameter, not the SlookCocktailManager field of the
        // same name.
        WatchWidgetProvider.update(context, manager, widgetId);
    }

    @Override
    protected IWidgetManager getManager(Context context) {
        // Builds the adapter from the manager captured at construction; the context argument is
        // not used.
        return WidgetUtils.createFromCocktailManager(manager);
    }
}
