package ru.valvonex.uikit;

import android.content.res.Resources;

/*package*/ final class UiKitOfferTileGravityHelper {

    /**
     * Sets only horizontal text gravity, parsed from the string resource.
     */
    public static void setGravityFromResource(Resources r, int resId, UiKitTextView textView) {
        textView.setGravity(UiKitUtils.parseGravityX(r.getString(resId)));
    }
}
