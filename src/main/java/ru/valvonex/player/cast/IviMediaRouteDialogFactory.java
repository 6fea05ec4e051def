/*
 * Builds the chooser and controller route dialogs as the fragment subclasses that have a dismiss
 * hook, and routes both hooks into one shared listener. Each factory method gives its fragment a
 * lambda that reads mOnDialogCloseCallback only when the dialog is dismissed, so a listener set or
 * cleared after the fragment is built still takes effect. The lambda passes CHOOSER or CONTROLLER
 * so a single listener can tell which dialog closed.
 */
package ru.valvonex.player.cast;

import android.support.v7.app.MediaRouteChooserDialogFragment;
import android.support.v7.app.MediaRouteControllerDialogFragment;
import android.support.v7.app.MediaRouteDialogFactory;

/**
 * Расширение MediaRouteDialogFactory с коллбеком, позволяющим получить событие о закрытии одного из двух возможных
 * диаологов
 */
public final class IviMediaRouteDialogFactory extends MediaRouteDialogFactory {

    /**
     * Null by default; while it is null, dismissals of both dialogs are dropped without any
     * effect.
     */
    public OnDialogCloseCallback mOnDialogCloseCallback;

    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        IviMediaRouteChooserDialogFragment fragment = new IviMediaRouteChooserDialogFragment();
        fragment.mOnDismissCallback = () -> {
            if (mOnDialogCloseCallback != null) {
                mOnDialogCloseCallback.onDialogClose(OnDialogCloseCallback.DialogType.CHOOSER);
            }
        };
        return fragment;
    }

    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        IviMediaRouteControllerDialogFragment fragment = new IviMediaRouteControllerDialogFragment();
        fragment.mOnDismissCallback = () -> {
            if (mOnDialogCloseCallback != null) {
                mOnDialogCloseCallback.onDialogClose(OnDialogCloseCallback.DialogType.CONTROLLER);
            }
        };
        return fragment;
    }

    public interface OnDialogCloseCallback {
        /**
         * One constant per factory method, passed by the lambda that method installs.
         */
        enum DialogType {
            CHOOSER,
            CONTROLLER
        }

        void onDialogClose(DialogType type);
    }
}
