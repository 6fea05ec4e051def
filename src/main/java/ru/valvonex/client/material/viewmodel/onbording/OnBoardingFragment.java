/*
 * Shows the basic onboarding: three pages of image, title and description in the shared ViewPager,
 * with the base class's tap-to-advance and no extra buttons. beforeTransition inflates every page
 * into bindings before the base setup reads them, and sets the indicator's transparent and white
 * drawables. onOnBoardingScrolled moves the current page's views out and the next page's views in
 * as the interpolated progress goes from 0 to 1.
 */
package ru.valvonex.client.material.viewmodel.onbording;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentOnBoardingBinding;
import ru.valvonex.client.databinding.ItemOnBoardingBinding;
import ru.valvonex.client.material.presenter.OnBoardingPresenter;
import ru.valvonex.client.material.presenter.OnBoardingPresenterFactory;

public final class OnBoardingFragment extends BaseOnBoardingFragment<FragmentOnBoardingBinding> {

    /**
     * These hide the base class constants of the same name and have the same values: degrees for
     * rotation, pixels for translation.
     */
    private static final int ANIM_ANGLE = 10;
    private static final int ANIM_TRANSLATION = 300;
    /**
     * One index in these three arrays makes one page; PAGE_COUNT is taken from IMAGES_RES.
     */
    private static final int[] IMAGES_RES = new int[] {R.drawable.ic_ice_cream, R.drawable.ic_thumbs_up, R.drawable.ic_star};
    private static final int[] TITLES_RES = new int[] {R.string.onboarding_title_0, R.string.onboarding_title_1, R.string.onboarding_title_2};
    private static final int[] DESC_RES = new int[] {R.string.onboarding_desc_0, R.string.onboarding_desc_1, R.string.onboarding_desc_2};

    private static final int PAGE_COUNT = IMAGES_RES.length;

    /**
     * Each slot holds the inflated page that the pager adapter and the scroll animation share.
     */
    private final ItemOnBoardingBinding[] bindings = new ItemOnBoardingBinding[PAGE_COUNT];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_boarding;
    }

    @Override
    protected OnBoardingPresenter getPresenter(final OnBoardingPresenterFactory presenterFactory, final Bundle savedData) {
        // Same behaviour as the base class: the saved bundle is not used.
        return presenterFactory.getPresenter();
    }

    @Override
    protected void beforeTransition(final Context context,
                                    @NonNull final FragmentOnBoardingBinding layoutBinding,
                                    @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Bounded by bindings.length, which equals PAGE_COUNT, so every index
        // getBindingForPosition can receive is filled.
        for (int i = 0; i < bindings.length; ++i) {
            bindings[i] = inflatePage(inflater, i);
        }

        layoutBinding.indicator.setIndicatorBackground(R.drawable.indicator_unselected_transparent, R.drawable.indicator_selected_white);
        // Must follow the loop, since setupViewPager collects the bindings through
        // getBindingForPosition.
        setupViewPager(layoutBinding.pager, layoutBinding.indicator);
    }

    @Override
    protected ItemOnBoardingBinding inflatePage(LayoutInflater inflater, final int position) {
        // It is inflated without a parent and not attached; the pager adapter receives it later
        // through the bindings array.
        final ItemOnBoardingBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_on_boarding, null, false);

        binding.image.setImageResource(IMAGES_RES[position]);
        binding.title.setText(TITLES_RES[position]);
        binding.description.setText(DESC_RES[position]);

        return binding;
    }

    @Override
    protected void onOnBoardingScrolled(final float progress, final int position) {
        // Keeps bindings[position] below the array length.
        if (position < PAGE_COUNT) {
            final ItemOnBoardingBinding currentBinding = bindings[position];
            // At progress 1 the current page's description has turned 10 degrees and dropped 300
            // px, the image has risen 300 px and turned -10 degrees, and the title has moved 300
            // px left.
            currentBinding.description.setRotation(ANIM_ANGLE * progress);
            currentBinding.description.setTranslationY(ANIM_TRANSLATION * progress);
            currentBinding.image.setTranslationY(-progress * ANIM_TRANSLATION);
            currentBinding.image.setRotation(-(ANIM_ANGLE * progress));
            currentBinding.title.setTranslationX(-progress * ANIM_TRANSLATION);

            // Only pages that have a successor animate a next page; on the last page this is
            // skipped.
            if (position < PAGE_COUNT - 1) {
                final ItemOnBoardingBinding nextBinding = bindings[position + 1];
                // The factor 1 - progress leaves the next page fully displaced at 0 and at rest at
                // 1. At progress 0.25 its description is turned 7.5 degrees and pushed 225 px
                // down.
                nextBinding.description.setRotation(ANIM_ANGLE * (1 - progress));
                nextBinding.description.setTranslationY(ANIM_TRANSLATION * (1 - progress));
                nextBinding.image.setTranslationY(-(1 - progress) * ANIM_TRANSLATION);
                nextBinding.image.setRotation((ANIM_ANGLE * (1 - progress)));
                nextBinding.title.setTranslationX((1 - progress) * ANIM_TRANSLATION);
            }
        }
    }

    @Override
    protected int getPageCount() {
        return PAGE_COUNT;
    }

    @Override
    protected ViewDataBinding getBindingForPosition(final int position) {
        // The slot must already be filled, which beforeTransition does before the pager is set up.
        return bindings[position];
    }
}
