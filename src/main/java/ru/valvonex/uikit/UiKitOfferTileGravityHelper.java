/*
 * Sets a text view's horizontal gravity from a string resource parsed by DsGravity.parseGravityX.
 */
package ru.valvonex.uikit;

import android.content.res.Resources;

import ru.valvonex.dskt.DsGravity;

/*package*/ final class UiKitOfferTileGravityHelper {

    public static void setGravityFromResource(Resources r, int resId, UiKitTextView textView) {
        textView.setGravity(DsGravity.parseGravityX(r.getString(resId)));
    }
}
