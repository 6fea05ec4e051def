/*
 * Builds a promo landing dialog that shows a single banner bitmap. The Builder takes the banner,
 * collects the flags and listeners inherited from the base builder, and build passes them to the
 * private constructor. When the dialog binds its layout, the base class first sets up the close
 * button, then the whole root view becomes the promo click target and the banner is placed in its
 * image view.
 */
package ru.valvonex.client.dialog.dialogcontroller.landing;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Класс для построения лэндинга рекламной кампании.
 */
public final class AdvCampaignLandingController extends BasePromoLandingController {
    /**
     * Kept for the controller's lifetime and set into the image view on each bindLayout.
     */
    public final Bitmap mBanner;


    private AdvCampaignLandingController(Bitmap banner, boolean isFullScreen, boolean isCloseButtonVisible,
                                         View.OnClickListener promoClickListener,
                                         OnDismissListener onDismissListener) {
        super(isFullScreen, isCloseButtonVisible, promoClickListener, onDismissListener);
        mBanner = banner;
    }

    // ***** Override methods *************************************************************************

    @Override
    public int getLayoutId() {
        return R.layout.fullscreen_adv_campaign_landing_layout;
    }

    @Override
    public int getCloseButtonId() {
        return R.id.adv_campaign_close_button;
    }

    @Override
    public void bindLayout(@NonNull View rootView, @NonNull Context context) {
        // Runs first so the close button is configured before the root gets its click listener.
        super.bindLayout(rootView, context);

        // Tapping anywhere on the landing, the banner included, goes to the promo listener, which
        // the builder allows to be null.
        rootView.setOnClickListener(mPromoClickListener);

        final ImageView bannerView = (ImageView) ViewUtils.findView(rootView, R.id.adv_campaign_banner_image);
        // The layout must contain adv_campaign_banner_image, or this assertion is reached with
        // null.
        Assert.assertNotNull(bannerView);
        bannerView.setImageBitmap(mBanner);
    }

    @Override
    public void unbindLayout() {

    }


    // ########################################## BUILDER #################################################

    /**
     * Билдер для класса {@link AdvCampaignLandingController}
     *
     * @see BasePromoLandingController.BaseBuilder
     */
    public static class Builder extends BasePromoLandingController.BaseBuilder<Builder, AdvCampaignLandingController> {
        public final Bitmap mBanner;


        // Конструктор
        public Builder(Bitmap banner) {
            // The banner must be non-null, and this is checked when the builder is created rather
            // than at build time.
            Assert.assertNotNull(banner);
            mBanner = banner;
        }

        @Override
        public AdvCampaignLandingController build(VersionInfo versionInfo, int inactiveTimeout) {
            // Fullscreen is true unless setIsFullscreen changed it; the close button flag and both
            // listeners keep their builder defaults if never set.
            return new AdvCampaignLandingController(mBanner, mIsFullscreen, mIsCloseButtonVisible,
                    mPromoClickListener, mOnDismissListener);
        }
    }
}
