/*
 * Implements every ActivityLifecycleListener callback shown here as a no-op, so a subclass
 * overrides only the events it follows and inherits empty handling for the rest. The three boolean
 * callbacks return false, so an event that reaches this default is reported as not consumed.
 */
package ru.valvonex.tools.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * ActivityLifecycleListener whose callbacks do nothing, so a listener overrides only the events it
 * follows. The key and touch callbacks leave the event unhandled.
 */
public class SimpleActivityLifecycleListener implements ActivityLifecycleListener {

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports the key press as not consumed, leaving it to whatever else
        // handles keys.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // False means the touch event is not intercepted; a subclass returns true to take it.
        return false;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPictureMode) {
    }

    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
