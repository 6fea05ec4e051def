package ru.valvonex.client.view;

import android.content.Context;
import android.view.KeyEvent;

import com.dalmebex.mast.MASTAdView;

public final class IviMASTAdView extends MASTAdView {

    public IviMASTAdView(final Context context) {
        super(context);
    }

    // The back key is not handled by the ad view
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for both down and up lets the back key pass to the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) return false;
        return super.dispatchKeyEvent(event);
    }
}
