/*
 * Decides whether a screen must be recreated by comparing the dp size saved at stop with the size
 * in a configuration passed in later. Callers save the size in saveParamsOnStop, hand over the new
 * configuration, then call checkIfRecreateNeeded, which uses up the passed configuration. After
 * release, the next check triggers a recreate unconditionally, once.
 */
package ru.valvonex.client.screens;

import android.content.res.Configuration;

public class ScreenConfigurationHelper {
    private Integer mWidthWhenStopped;
    private Integer mHeightWhenStopped;
    private Configuration mPassedInConfiguration;

    private boolean mIsReleased = false;

    public void saveParamsOnStop(final Configuration configuration) {
        mWidthWhenStopped = configuration.screenWidthDp;
        mHeightWhenStopped = configuration.screenHeightDp;
    }

    public void savePassedConfiguration(final Configuration configuration) {
        mPassedInConfiguration = configuration;
    }

    public void checkIfRecreateNeeded(OnRecreateNeededListener recreateListener) {
        if (mIsReleased) {
            recreateListener.onRecreateNeeded();
            mIsReleased = false;
            return;
        }
        // The height is set only together with the width, so checking the width alone covers both.
        if (mWidthWhenStopped != null && mPassedInConfiguration != null) {
            final int currentWidth = mPassedInConfiguration.screenWidthDp;
            final int currentHeight = mPassedInConfiguration.screenHeightDp;
            mPassedInConfiguration = null;

            // Integer against int unboxes, so this compares numbers: stopped at 360 by 640 and
            // passed 640 by 360 triggers a recreate and stores 640 by 360.
            if (mWidthWhenStopped != currentWidth || mHeightWhenStopped != currentHeight) {
                mWidthWhenStopped = currentWidth;
                mHeightWhenStopped = currentHeight;
                recreateListener.onRecreateNeeded();
            }
        }
    }

    public boolean isFutureRecreateNeeded(){
        // Unlike checkIfRecreateNeeded, this leaves the passed configuration in place, so it can
        // be asked repeatedly.
        if (mWidthWhenStopped != null && mPassedInConfiguration != null) {
            final int currentWidth = mPassedInConfiguration.screenWidthDp;
            final int currentHeight = mPassedInConfiguration.screenHeightDp;

            return mWidthWhenStopped != currentWidth || mHeightWhenStopped != currentHeight;
        }
        return false;
    }

    public void release() {
        mIsReleased = true;
    }

    public interface OnRecreateNeededListener {
        void onRecreateNeeded();
    }
}
