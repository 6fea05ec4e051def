/*
 * Sizes and fills the premium variant of the splash screen. initViews applies dimension resources
 * to the logo, the lock image, the title and the text group, and sets the pixel text sizes.
 * setVisible shows the root or keeps it INVISIBLE. apply picks the select text and its icon based
 * on isSvod, and it formats the content kind into the text when isSvod is true.
 */
package ru.valvonex.client.view.splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ViewSplashPremiumBinding;

public final class PremiumSplashInnerController implements IviSplashControllerImpl.SplashInnerController {
    private final ViewSplashPremiumBinding mBinding;

    public PremiumSplashInnerController(ViewSplashPremiumBinding splashPremiumBinding) {
        mBinding = splashPremiumBinding;
    }

    @Override
    public void initViews() {
        // Resources come from the binding's own root, so no Context has to be passed in.
        final Resources res = mBinding.getRoot().getResources();

        final ViewGroup.MarginLayoutParams iviLogoLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.splashIviLogo.getLayoutParams();
        iviLogoLayoutParams.width = res.getDimensionPixelSize(R.dimen.player_splash_logo_width);
        iviLogoLayoutParams.height = res.getDimensionPixelSize(R.dimen.player_splash_logo_height);
        mBinding.splashIviLogo.setLayoutParams(iviLogoLayoutParams);

        final ViewGroup.MarginLayoutParams lockLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.splashIviSelectImage.getLayoutParams();
        lockLayoutParams.width = res.getDimensionPixelSize(R.dimen.player_splash_lock_width);
        lockLayoutParams.height = res.getDimensionPixelSize(R.dimen.player_splash_lock_height);
        mBinding.splashIviSelectImage.setLayoutParams(lockLayoutParams);

        ViewGroup.MarginLayoutParams splashIviTitleLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.splashIviTitle.getLayoutParams();
        // Only the top margin is set. The left, right and bottom margins are overwritten with
        // zero.
        splashIviTitleLayoutParams.setMargins(0, res.getDimensionPixelSize(R.dimen.player_splash_title_margin_top), 0, 0);
        mBinding.splashIviTitle.setLayoutParams(splashIviTitleLayoutParams);

        ViewGroup.MarginLayoutParams splashTextGroupLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.splashTextGroup.getLayoutParams();
        splashTextGroupLayoutParams.setMargins(0, res.getDimensionPixelSize(R.dimen.player_splash_select_margin_top), 0, 0);
        mBinding.splashTextGroup.setLayoutParams(splashTextGroupLayoutParams);

        // The select text and both body texts share one size resource, while the title uses its
        // own.
        mBinding.splashIviSelectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_select_text_size));
        mBinding.splashIviTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_feature_text_size));
        mBinding.splashIviText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_select_text_size));
        mBinding.splashIviText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_select_text_size));
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the hidden variant's space reserved in the layout.
        mBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void apply(boolean isSvod, int contentKind) {
        // When the binding has no select-text view, apply changes neither the text nor the image.
        if (mBinding.splashIviSelectText != null) {
            if (isSvod) {
                final Resources res = mBinding.splashIviSelectText.getResources();
                // contentKind is used as a string resource id; its text is formatted into
                // player_splash_select_text, so an id that is not a string resource throws
                // Resources.NotFoundException.
                mBinding.splashIviSelectText.setText(res.getString(R.string.player_splash_select_text, res.getString(contentKind)));
                mBinding.splashIviSelectImage.setImageResource(R.drawable.icon_splash_lock);
            } else {
                // The non-svod branch ignores contentKind and shows fixed purchase text with a
                // different icon.
                mBinding.splashIviSelectText.setText(R.string.player_splash_select_subscription_text_purchase);
                mBinding.splashIviSelectImage.setImageResource(R.drawable.icon_airplane);
            }
        }
    }
}
