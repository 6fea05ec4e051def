/*
 * Shows a payment method icon in the screen's image view when an icon load finishes. A ready
 * drawable is shown as it is. A null drawable starts a second load, built from the purchase's
 * payment system icon name and the white colour key, which is bound to the same view.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import ru.valvonex.dskt.generated.solea.SoleaColors;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementScreenLayoutBinding;
import ru.valvonex.uikit.utils.SoleaItem;
import ru.valvonex.uikit.utils.SoleaLoader;

public final class SubscriptionManagementScreenIconListener implements SoleaLoader.UiKitIconLoadListener {
    public final SubscriptionManagementScreenLayoutBinding layoutBinding;
    /**
     * Captured at construction, so the fallback uses the purchase as it was when the listener was
     * made, not any later state.
     */
    public final GupState state;

    public SubscriptionManagementScreenIconListener(final SubscriptionManagementScreenLayoutBinding layoutBinding, final GupState state) {
        this.layoutBinding = layoutBinding;
        this.state = state;
    }

    @Override
    public final void onIconReady(final BitmapDrawable drawable) {
        if (drawable != null) {
            layoutBinding.paymentMethodImage.setImageDrawable(drawable);
        } else {
            final ImageView paymentMethodImage = layoutBinding.paymentMethodImage;
            // The icon name is the payment system's icon key (ps_icons size1). A null purchase,
            // paymentInfo or ps_icons gives a null icon name, which is still passed on to itemOf.
            final String psIconName = (state.purchase == null)
                    ? null
                    : state.purchase.paymentInfo == null || state.purchase.paymentInfo.ps_icons == null
                    ? null
                    : state.purchase.paymentInfo.ps_icons.size1;
            final SoleaItem item = SoleaItem.Companion.itemOf(
                    psIconName,
                    SoleaColors.white.getKey()
            );
            // The fallback result goes straight to setImageDrawable rather than back through this
            // listener, so a second null drawable cannot start yet another load here.
            SoleaLoader.INSTANCE.loadAndBindToView(
                    paymentMethodImage,
                    item,
                    true,
                    layoutBinding.paymentMethodImage::setImageDrawable
            );
        }
    }
}
