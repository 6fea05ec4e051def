/*
 * Promo landing that shows one banner bitmap, with the base class handling the close button.
 * Instances come only from Builder, which rejects a null bitmap and passes the shared fullscreen,
 * close, click and dismiss settings into the private constructor.
 */
package ru.valvonex.client.view.landing;

import ru.valvonex.client.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.utils.Assert;

public final class AdvCampaignLandingController extends BasePromoLandingController {
    private final Bitmap mBanner;

    private AdvCampaignLandingController(Bitmap banner,
                                 boolean isFullscreen,
                                 boolean isCloseButtonVisible,
                                 View.OnClickListener promoClickListener, BaseDialogController.OnDismissListener onDismissListener) {
        super(isFullscreen, isCloseButtonVisible, promoClickListener, onDismissListener);

        mBanner = banner;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adv_campaign_landing;
    }

    @Override
    public final int getCloseButtonId() {
        return R.id.close;
    }

    @Override
    public final void bindLayout(View view, Context context, LayoutInflater inflater) {
        super.bindLayout(view, context, inflater);

        // Clicks anywhere on the landing, not only on the banner, run the promo listener.
        view.setOnClickListener(mPromoClickListener);

        // banner
        final ImageView banner = (ImageView) view.findViewById(R.id.banner);

        // The layout must contain the banner view.
        Assert.assertNotNull(banner);

        banner.setImageBitmap(mBanner);
    }

    public static final class Builder extends BaseBuilder<Builder, AdvCampaignLandingController> {
        private final Bitmap mBanner;

        public Builder(Bitmap banner) {
            // Checked here so that build never creates a controller without a banner.
            Assert.assertNotNull(banner);
            mBanner = banner;
        }

        public final AdvCampaignLandingController build() {
            return new AdvCampaignLandingController(mBanner, mIsFullscreen, mIsCloseButtonVisible, mPromoClickListener, mOnDismissListener);
        }
    }
}
