/*
 * Worker thread that refreshes every placed instance of one widget provider. Subclasses supply the
 * provider class, a widget manager and the per-instance update. run loops over the instance ids
 * and then tells the optional listener it finished.
 */
package ru.valvonex.client.appwidget;

import android.content.ComponentName;
import android.content.Context;

import ru.valvonex.client.watchwidget.IWidgetManager;

public abstract class BaseUpdateWidget extends Thread {

    private final Context context;

    public BaseUpdateWidget(Context context) {
        this.context = context;
    }

    protected abstract Class<?> getProviderClass();

    protected abstract IWidgetManager getManager(Context context);

    protected abstract void updateAbstract(IWidgetManager manager, int appWidgetId, Context context);

    @Override
    public void run() {

        ComponentName thisWidget = new ComponentName(context, getProviderClass());
        int[] appWidgetIds = getManager(context).getWidgetIds(thisWidget);

        for (int appWidgetId : appWidgetIds) {
            updateAbstract(getManager(context), appWidgetId, context);
        }
        // Runs on this worker thread after all instances, even when there are none. Set the
        // listener before start so that run sees it.
        if (l != null)
            l.onFinish();
    }

    public void setListener(OnFinishListener l) {
        this.l = l;
    }

    private OnFinishListener l;

    public interface OnFinishListener {
        public void onFinish();
    }
}
