/*
 * Turns each lifecycle callback of the activity into an event on the app states graph. Create,
 * start, resume, pause, stop and destroy each post a matching lifecycle event. An incoming intent,
 * whether at creation or through onNewIntent, posts an IntentEvent. The listener is registered in
 * the constructor and unregisters itself on destroy after posting the destroy event, so
 * subscribers see destroy as the last lifecycle event from this listener.
 */
package ru.valvonex.appcore.usecase;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.IntentEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventCreate;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventDestroy;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventPause;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStop;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

/**
 * Кейс, выстрелывающий события в когда случается событие ЖЦ Активити
 */
@Singleton
public class UseCaseFireActivityEvents extends BaseUseCase {
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final AppStatesGraph mAppStatesGraph;

    @Inject
    public UseCaseFireActivityEvents(final AppStatesGraph appStatesGraph, ActivityCallbacksProvider lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
        mAppStatesGraph = appStatesGraph;
        // mLifecycleListener is set by its field initialiser before this body runs, so the
        // registered listener is never null.
        lifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
    }

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {

        @Override
        public void onCreate(Intent intent, Bundle savedInstanceState) {
            mAppStatesGraph.notifyEvent(new LifecycleEventCreate());
            // The create event is posted before the intent event, so a subscriber sees the create
            // first. A null intent posts only the create event.
            if (intent != null) {
                mAppStatesGraph.notifyEvent(new IntentEvent(intent));
            }
        }

        @Override
        public void onStart() {
            mAppStatesGraph.notifyEvent(new LifecycleEventStart());
        }

        @Override
        public void onResume() {
            mAppStatesGraph.notifyEvent(new LifecycleEventResume());
        }

        @Override
        public void onPause() {
            mAppStatesGraph.notifyEvent(new LifecycleEventPause());
        }

        @Override
        public void onStop() {
            mAppStatesGraph.notifyEvent(new LifecycleEventStop());
        }

        @Override
        public void onDestroy() {
            mAppStatesGraph.notifyEvent(new LifecycleEventDestroy());
            // The destroy event is posted first, so it still reaches the graph before this
            // listener stops receiving callbacks.
            mLifecycleProvider.unregister(mLifecycleListener);
        }

        @Override
        public void onNewIntent(Intent intent) {
            if (intent != null) {
                final IntentEvent event = new IntentEvent(intent);
                mAppStatesGraph.notifyEvent(event);
            }
        }
    };
}
