/*
 * Sizes and shows the simple splash variant, the one applySplash selects for non-premium users.
 * initViews sets the logo size, the title's top margin and the title text size from dimension
 * resources, and setVisible switches the root between VISIBLE and INVISIBLE. No content kind is
 * shown by this variant.
 */
package ru.valvonex.client.view.splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ViewSplashSimpleBinding;

public final class SimpleSplashController implements IviSplashControllerImpl.SplashInnerController {
    private final ViewSplashSimpleBinding mSplashSimpleBinding;

    public SimpleSplashController(ViewSplashSimpleBinding splashSimpleBinding) {
        mSplashSimpleBinding = splashSimpleBinding;
    }

    @Override
    public void initViews() {
        // Resources are taken from the binding root, like in the premium variant, but these
        // dimensions use the simple_ resource names.
        final Resources res = mSplashSimpleBinding.getRoot().getResources();

        final ViewGroup.MarginLayoutParams iviLogoLayoutParams = (ViewGroup.MarginLayoutParams) mSplashSimpleBinding.splashIviLogo.getLayoutParams();
        iviLogoLayoutParams.width = res.getDimensionPixelSize(R.dimen.player_splash_simple_logo_width);
        iviLogoLayoutParams.height = res.getDimensionPixelSize(R.dimen.player_splash_simple_logo_height);
        mSplashSimpleBinding.splashIviLogo.setLayoutParams(iviLogoLayoutParams);

        ViewGroup.MarginLayoutParams splashIviTitleLayoutParams = (ViewGroup.MarginLayoutParams) mSplashSimpleBinding.splashIviTitle.getLayoutParams();
        // Setting the top margin also resets the other three margins to zero.
        splashIviTitleLayoutParams.setMargins(0, res.getDimensionPixelSize(R.dimen.player_splash_simple_text_margin_top), 0, 0);
        mSplashSimpleBinding.splashIviTitle.setLayoutParams(splashIviTitleLayoutParams);

        mSplashSimpleBinding.splashIviTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.player_splash_simple_title_text_size));
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE, not GONE, so this variant keeps its layout space while the premium one is
        // shown.
        mSplashSimpleBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void apply(boolean isPremium, int contentKind) {

    }
}
