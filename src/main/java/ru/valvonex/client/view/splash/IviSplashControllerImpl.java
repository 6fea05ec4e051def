/*
 * Drives the player splash screen from a data-binding layout that holds two inner variants, a
 * premium one and a simple one, each behind the SplashInnerController interface. applySplash makes
 * exactly one variant visible and passes content details only to the premium one. It also toggles
 * the New Year decoration. initViews sizes the shared views from resources and then lets each
 * variant size its own. showSplash either hides the splash or shows it again, depending on whether
 * the size changed.
 */
package ru.valvonex.client.view.splash;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SplashLayoutBinding;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.player.view.SplashController;
import ru.valvonex.utils.ViewUtils;

public final class IviSplashControllerImpl extends SplashController implements IviSplashController {

    /**
     * Both inner controllers are built once, in the constructor, from sub-bindings of the same
     * layout.
     */
    private final SplashInnerController mSimpleSplashController;
    private final SplashInnerController mPremiumSplashInnerController;
    private final SplashLayoutBinding mSplashLayoutBinding;

    public IviSplashControllerImpl(@NonNull SplashLayoutBinding binding) {
        super(binding.getRoot());

        mSplashLayoutBinding = binding;
        mPremiumSplashInnerController = new PremiumSplashInnerController(binding.premiumSplashInner);
        mSimpleSplashController = new SimpleSplashController(binding.simpleSplashInner);
    }

    public void setWarningTextShow(boolean isShow) {
        // A hidden warning is set to GONE, so it frees its space in the layout.
        ViewUtils.setViewVisible(mSplashLayoutBinding.smokingWarning, isShow, View.GONE);
    }

    /**
     * When the size did not change, the showing time (mShowingTimeMillis) is passed to hideSplash
     * instead of showing the splash again.
     */
    public void showSplash(boolean sizeIsNotChanged) {
        if (sizeIsNotChanged) {
            hideSplash(mShowingTimeMillis);
        } else {
            super.showSplash();
        }
    }

    public void applySplash(boolean isPremium, boolean showContentKind, int contentKind, boolean isNewYear) {
        // The visibility pair is always set together, so one variant is never left visible beside
        // the other; apply runs only on the premium branch.
        if (isPremium) {
            mPremiumSplashInnerController.setVisible(true);
            mSimpleSplashController.setVisible(false);
            mPremiumSplashInnerController.apply(showContentKind, contentKind);
        } else {
            mSimpleSplashController.setVisible(true);
            mPremiumSplashInnerController.setVisible(false);
        }

        // The New Year view is GONE unless isNewYear is true, independent of the premium choice.
        ViewUtils.setViewVisible(mSplashLayoutBinding.playerSplashNyElka, isNewYear, View.GONE);
    }

    public void initViews() {
        final Resources res = mSplashView.getResources();

        // Each of these casts needs the parent layout to supply MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams splashInnerLayoutParams = (ViewGroup.MarginLayoutParams) mSplashLayoutBinding.splashBordered.getLayoutParams();
        final boolean isSplashBordersVisible = !BaseUtils.isLand();
        // In portrait, the bordered area's height is 0.75 of the screen width in dp, converted
        // through ViewUtils.pxFromDp; 360 dp gives 270 dp. In landscape it fills the parent.
        splashInnerLayoutParams.height = isSplashBordersVisible ? ViewUtils.pxFromDp(res, res.getConfiguration().screenWidthDp * 0.75f) : ViewGroup.LayoutParams.MATCH_PARENT;
        mSplashLayoutBinding.splashBordered.setLayoutParams(splashInnerLayoutParams);

        ViewGroup.MarginLayoutParams splashInnerTextLayoutParams = (ViewGroup.MarginLayoutParams) mSplashLayoutBinding.splashInner.getLayoutParams();
        splashInnerTextLayoutParams.setMarginStart(res.getDimensionPixelSize(R.dimen.player_splash_left_space_width));
        mSplashLayoutBinding.splashInner.setLayoutParams(splashInnerTextLayoutParams);

        ViewGroup.MarginLayoutParams iconSplashLayoutParams = (ViewGroup.MarginLayoutParams) mSplashLayoutBinding.playerSplashIviTriangle.getLayoutParams();
        iconSplashLayoutParams.width = res.getDimensionPixelSize(R.dimen.player_splash_triangle_width);
        iconSplashLayoutParams.height = res.getDimensionPixelSize(R.dimen.player_splash_triangle_height);
        mSplashLayoutBinding.playerSplashIviTriangle.setLayoutParams(iconSplashLayoutParams);

        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so no second density
        // scaling happens.
        mSplashLayoutBinding.smokingWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_logo_warning_height));

        // The inner variants are sized after the shared container has its layout params.
        mSimpleSplashController.initViews();
        mPremiumSplashInnerController.initViews();
    }

    /**
     * The contract both splash variants fulfil so that the outer controller can size, show or
     * hide, and fill them without knowing which variant is which.
     */
    protected interface SplashInnerController {
        void initViews();

        void setVisible(boolean visible);

        void apply(boolean isSvod, int contentKind);
    }
}
