/*
 * Decides whether a screen must be recreated: a released flag forces it, otherwise the size saved
 * by saveParamsOnStop is compared once with the passed-in configuration.
 */
package ru.valvonex.client.arch.fragment;

import android.content.res.Configuration;

/**
 * Помогает обрабатывать изменение конфигурации устройств (например, поворот).
 */
public class ScreenConfigurationHelper {
    public boolean mIsReleased = false;
    public Configuration mPassedInConfiguration;

    public Integer mWidthWhenStopped;
    public Integer mHeightWhenStopped;

    public final void checkIfRecreateNeeded(final OnRecreateNeededListener onRecreateNeededListener) {
        // Release wins over the size check and is consumed here, so the saved size stays
        // untouched.
        if (mIsReleased) {
            onRecreateNeededListener.onRecreateNeeded();
            mIsReleased = false;
        } else if (mWidthWhenStopped != null && mPassedInConfiguration != null) {
            // пересоздаем, если размер экрана изменился с момента остановки
            int widthOnInitialize = mPassedInConfiguration.screenWidthDp;
            int heightOnInitialize = mPassedInConfiguration.screenHeightDp;
            // Clearing the configuration makes the comparison run once per configuration passed
            // in. Example: stopped at 360x640, passed 640x360, widths differ, so 640x360 is saved
            // and the listener fires.
            mPassedInConfiguration = null;
            if (mWidthWhenStopped != widthOnInitialize || mHeightWhenStopped != heightOnInitialize) {
                mWidthWhenStopped = widthOnInitialize;
                mHeightWhenStopped = heightOnInitialize;
                onRecreateNeededListener.onRecreateNeeded();
            }
        }
    }

    public final void saveParamsOnStop(final Configuration configuration) {
        mWidthWhenStopped = configuration.screenWidthDp;
        mHeightWhenStopped = configuration.screenHeightDp;
    }

    public interface OnRecreateNeededListener {
        void onRecreateNeeded();
    }
}
