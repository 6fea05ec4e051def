package ru.valvonex.client.appcore;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.providermodule.AppIconControllerModule;
import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule;
import ru.valvonex.client.activity.BaseMainActivity;
import ru.valvonex.client.activity.ReplaysLambda6;
import ru.valvonex.client.appcore.download.DownloadModule;
import ru.valvonex.client.appcore.wiring.IviAppModule;
import ru.valvonex.logging.L;

/**
 * Holds the process-wide modules made by the application (branch 17 of ReplaysLambda6) and the
 * main component built for the current main activity (branch 7).
 */
public final class AppComponentHolder {

    public static final class InstanceHolder {
        public static final AppComponentHolder INSTANCE = new AppComponentHolder();
    }

    public static AppComponentHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public volatile MainComponent mMainComponent;

    public volatile AppStarter mAppStarter;

    public volatile DownloadModule mDownloadModule;

    public volatile PushNotificationsControllerModule mPushNotificationsControllerModule;

    public volatile AppIconControllerModule mAppIconControllerModule;

    /** Set by MainComponent.inject; building it starts the app's use cases. */
    public IviAppModule mIviAppModule;

    public final Object mDaggerInitLock = new Object();

    /** Counted down when the activity that owns mMainComponent is destroyed. */
    public volatile CountDownLatch mAwaitDaggerRelease;

    /** Counted down once the download, push and icon modules are set. */
    public final CountDownLatch mAwaitAppModules = new CountDownLatch(1);

    private AppComponentHolder() {
    }

    public MainComponent getMainComponent() {
        return mMainComponent;
    }

    /** Waiting for the main component: handed it by deliverMainComponent once it is built. */
    private final List<Consumer<MainComponent>> mMainComponentConsumers = new ArrayList<>();

    /** Hands the main component to the consumer now, or as soon as it is built. */
    public void getMainComponent(Consumer<MainComponent> consumer) {
        final MainComponent mainComponent;
        synchronized (mMainComponentConsumers) {
            mainComponent = mMainComponent;
            if (mainComponent == null) {
                mMainComponentConsumers.add(consumer);
                return;
            }
        }
        consumer.accept(mainComponent);
    }

    /** Called after the main component is built: hands it to the consumers that wait for it. */
    public void deliverMainComponent() {
        final MainComponent mainComponent = mMainComponent;
        if (mainComponent == null) {
            return;
        }
        final List<Consumer<MainComponent>> consumers;
        synchronized (mMainComponentConsumers) {
            consumers = new ArrayList<>(mMainComponentConsumers);
            mMainComponentConsumers.clear();
        }
        for (final Consumer<MainComponent> consumer : consumers) {
            consumer.accept(mainComponent);
        }
    }

    public PushNotificationsControllerModule getPushNotificationsControllerModule() {
        return mPushNotificationsControllerModule;
    }

    public void awaitAppModules() {
        try {
            mAwaitAppModules.await();
        } catch (InterruptedException e) {
            L.ee(e);
        }
    }

    /** Builds the main component for the activity on the calling (worker) thread. */
    public MainComponent createMainComponent(BaseMainActivity activity, View rootView) {
        new ReplaysLambda6(activity, rootView, 7).run();
        return mMainComponent;
    }
}
