/*
 * Receives an Activity's lifecycle, input, window-mode, result and permission callbacks, each
 * named after the matching Activity method. Only onStart has a default empty body, so implementers
 * must write every other method. The key and touch methods return a boolean result to the caller.
 */
package ru.valvonex.tools.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface ActivityLifecycleListener {

    void onCreate(Intent intent, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * As with Activity.onStart; listeners that don't follow it keep this empty body.
     */
    default void onStart() {
    }

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onUserLeaveHint();

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onInterceptTouchEvent(MotionEvent event);

    boolean onInterceptKeyEvent(KeyEvent event);

    void onPictureInPictureModeChanged(boolean inPictureInPictureMode);

    void onMultiWindowModeChanged(boolean inMultiWindowMode);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * Follows Activity.onRequestPermissionsResult, where grantResults lines up index by index with
     * permissions.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
