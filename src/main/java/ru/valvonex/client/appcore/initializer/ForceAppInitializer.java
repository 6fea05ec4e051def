package ru.valvonex.client.appcore.initializer;

import android.content.Context;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.utils.ThreadUtils;

public class ForceAppInitializer {
    /**
     * Receives the built Rocket, or null when one could not be provided.
     */
    public interface OnProvideRocketListener{
        void onRocket(final Rocket rocket);
    }

    /**
     * Provides a Rocket when the app has not started (a push handled in the background): it is built
     * from the cached state on a worker thread, as RocketProvisionRunnable blocks, with the main
     * component when one exists.
     */
    public static void runInit(final Context context, final OnProvideRocketListener listener) {
        ThreadUtils.runOnWorker(new RocketProvisionRunnable(context, listener,
                AppComponentHolder.getInstance().mMainComponent));
    }
}
