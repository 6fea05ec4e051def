/*
 * Shows a promo landing screen whose content is one banner bitmap. The Builder takes the bitmap
 * and, through the base builder, the fullscreen, close-button, click and dismiss settings, then
 * hands all of them to the private constructor. When the layout is bound, the base class sets it
 * up first, then the whole layout gets the promo click listener and the banner goes into its image
 * view.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;

public class AdvCampaignLandingController extends BasePromoLandingController {
    private final Bitmap mBanner;

    private AdvCampaignLandingController(Bitmap banner,
                                        boolean isFullscreen,
                                        boolean isCloseButtonVisible,
                                        View.OnClickListener clickListener,
                                        BaseDialogController.OnDismissListener onDismissListener) {
        super(isFullscreen, isCloseButtonVisible, clickListener, onDismissListener);
        mBanner = banner;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fullscreen_adv_campaign_landing_layout;
    }

    @Override
    protected int getCloseButtonId() {
        return R.id.adv_campaign_close_button;
    }

    @Override
    protected void bindLayout(@NonNull View layout, Context context, LayoutInflater inflater) {
        super.bindLayout(layout, context, inflater);
        // Taps anywhere on the layout that child views do not consume reach the promo click
        // listener.
        layout.setOnClickListener(mPromoClickListener);
        ImageView imageView = ((ImageView) ViewUtils.findView(layout, R.id.adv_campaign_banner_image));
        // Fails fast if the layout has no view with the banner image id.
        Assert.assertNotNull(imageView);
        imageView.setImageBitmap(mBanner);
    }

    public static class Builder extends BasePromoLandingController.BaseBuilder<Builder, AdvCampaignLandingController> {
        private final Bitmap mBanner;

        public Builder(Bitmap banner) {
            // A null banner is rejected here, so build() never passes a null bitmap to the
            // controller.
            Assert.assertNotNull(banner);
            mBanner = banner;
        }

        @Override
        public AdvCampaignLandingController build() {
            // Combines the banner with the settings held by the base builder's fields.
            return new AdvCampaignLandingController(mBanner, mIsFullscreen, mIsCloseButtonVisible,
                    mPromoClickListener, mOnDismissListener);
        }
    }
}
