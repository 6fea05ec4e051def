/*
 * Fans each activity callback out to a set of registered listeners, and records a coarse lifecycle
 * level that other code can test with stateIsAtLeast. The hosting activity is expected to forward
 * its own callbacks here. The six lifecycle methods set the level first and then notify listeners,
 * so a listener that reads stateIsAtLeast inside its callback already sees the new level. The
 * other callbacks pass their arguments through without touching the level, and the three boolean
 * event hooks combine the listeners' answers.
 */
package ru.valvonex.appcore;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;

public final class ActivityLifecycleProvider implements ActivityLifecycleListener {
    /**
     * Membership is by reference identity, not equals(): registering the same object twice keeps
     * one entry, while two equal but distinct objects are both kept. Iteration order of an
     * identity map is unspecified, so listeners cannot rely on the order in which they are called.
     */
    private final Set<ActivityLifecycleListener> mListeners;
    /**
     * Values used: 0 before onCreate, 1 after onCreate or onStop, 2 after onStart or onPause, 3
     * after onResume, and -1 after onDestroy.
     */
    private int mCurrentState;

    public ActivityLifecycleProvider() {
        mListeners = Collections.newSetFromMap(new IdentityHashMap<ActivityLifecycleListener, Boolean>());
        mCurrentState = 0;
    }

    /**
     * Example: after onStart the level is 2, so stateIsAtLeast(2) is true and stateIsAtLeast(3) is
     * false. After onDestroy the level is -1, below the initial 0, so even stateIsAtLeast(0)
     * becomes false.
     */
    public final boolean stateIsAtLeast(int stateAtLeast) {
        return mCurrentState >= stateAtLeast;
    }

    /**
     * Past callbacks are not replayed to a late listener, so it has to query stateIsAtLeast to
     * learn how far the activity has got. A listener added during a dispatch is not called for
     * that event and first hears the next one.
     */
    public final void register(ActivityLifecycleListener pActivityLifecycleListener) {
        mListeners.add(pActivityLifecycleListener);
    }

    /**
     * Removing a listener that was never registered has no effect. A listener removed during a
     * dispatch is still called for the current event, because the copy was taken before removal.
     */
    public final void unregister(ActivityLifecycleListener pActivityLifecycleListener) {
        mListeners.remove(pActivityLifecycleListener);
    }

    @Override
    public final void onCreate(Intent intent, Bundle savedInstanceState) {
        this.mCurrentState = 1;
        // Iterating over a copy lets a listener register or unregister from inside its own
        // callback without a ConcurrentModificationException on the live set.
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onCreate(intent, savedInstanceState);
        }
    }

    @Override
    public final void onStart() {
        this.mCurrentState = 2;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onStart();
        }
    }

    @Override
    public final void onResume() {
        this.mCurrentState = 3;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onResume();
        }
    }

    @Override
    public final void onPause() {
        this.mCurrentState = 2;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onPause();
        }
    }

    @Override
    public final void onStop() {
        this.mCurrentState = 1;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        // -1 rather than 0 keeps "destroyed" distinct from "never created".
        this.mCurrentState = -1;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onDestroy();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onNewIntent(intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onSaveInstanceState(outState);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onUserLeaveHint();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onPictureInPictureModeChanged(isInPictureInPictureMode);
        }
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onMultiWindowModeChanged(isInMultiWindowMode);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            activityLifecycleListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Every listener gets the key; true if any of them handled it. */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            // No early return: a later false cannot undo an earlier true, so the result is the OR
            // of all answers.
            if (activityLifecycleListener.onKeyDown(keyCode, event)) {
                handled = true;
            }
        }
        return handled;
    }

    /** The first listener that consumes the event ends the dispatch. */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Because the set's order is unspecified, which listener wins when several would consume
        // the event is not fixed, and listeners after the winner never see the event.
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            if (activityLifecycleListener.onInterceptTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /** The first listener that consumes the event ends the dispatch. */
    @Override
    public final boolean onInterceptKeyEvent(KeyEvent event) {
        for (ActivityLifecycleListener activityLifecycleListener : new ArrayList<>(this.mListeners)) {
            if (activityLifecycleListener.onInterceptKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
