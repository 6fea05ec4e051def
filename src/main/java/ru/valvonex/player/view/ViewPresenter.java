package ru.valvonex.player.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The type parameter View is not used by any method declared here.
 */
public interface ViewPresenter <View> {
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    /**
     * Called when the window is resumed.
     */
    void onWindowResume();
    /**
     * Called when the window is paused.
     */
    void onWindowPause();
    /**
     * start as soon as create view and bind view and presenter
     */
    void start(Fragment fragment, FragmentActivity activity, boolean isCallaSubContent);

    void stop(boolean isContentChange);

    void destroy();
    void onConfigurationChanged();
    /**
     * Does nothing by default, so presenters need not override it.
     */
    default void tryEnterPictureInPictureMode() {
    }
}
