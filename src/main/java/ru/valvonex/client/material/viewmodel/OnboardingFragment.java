/*
 * Runs a four-page onboarding pager. All pages are inflated up front and kept in one array, so the
 * same bindings are shown by the adapter and animated by the scroll listener. While the user
 * scrolls, the outgoing page's image, title and description slide and tilt away, and the dot alpha
 * shifts toward the incoming page. Tapping a page advances after a short delay. Reaching or
 * tapping the final, blank page calls endOnboarding, which hands control back to the host
 * activity.
 */
package ru.valvonex.client.material.viewmodel;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.OnboardingLayoutBinding;
import ru.valvonex.client.databinding.OnboardingPageLayoutBinding;
import ru.valvonex.client.material.presenter.OnboardingPresenter;
import ru.valvonex.client.material.presenter.OnboardingPresenterFactory;
import ru.valvonex.client.material.presenterimpl.OnboardingPresenterFactoryImpl;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.BaseMainActivity;

public class OnboardingFragment extends BasePresentableFragment<OnboardingPresenterFactory, OnboardingPresenter, OnboardingLayoutBinding> {

    /**
     * Maximum slide in pixels and tilt in degrees at full scroll progress; at progress 0.5, a
     * description is rotated 5 degrees and moved 150 pixels down.
     */
    private static final int ANIM_TRANSLATION = 300;
    private static final int ANIM_ANGLE = 10;
    /**
     * Resting alpha of a page dot; the active dot gets up to 1 added on top of this value.
     */
    private static final float INDICATOR_ALPHA_MIN = 0.5f;
    private static final long CHANGE_ONBOARDING_PAGE_DELAY_MILLIS = 100;

    /**
     * These arrays are indexed by page position, and TITLES_RES sets the page count, so all three
     * must stay as long as the four dots.
     */
    private static final int[] IMAGES_RES = new int[]{R.drawable.ic_ice_cream, R.drawable.ic_thumbs_up,
            R.drawable.ic_star, R.drawable.ic_gear};
    private static final int[] TITLES_RES = new int[]{R.string.onboarding_title_0, R.string.onboarding_title_1,
            R.string.onboarding_title_2, R.string.onboarding_title_3};
    private static final int[] DESC_RES = new int[]{R.string.onboarding_desc_0, R.string.onboarding_desc_1,
            R.string.onboarding_desc_2, R.string.onboarding_desc_3};

    public static OnboardingFragment createFragment(){
        final OnboardingFragment fragment = new OnboardingFragment();
        fragment.init(new OnboardingPresenterFactoryImpl(), null, 0);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.onboarding_layout;
    }

    @Override
    protected OnboardingPresenter getPresenter(OnboardingPresenterFactory presenterFactory, Bundle arguments) {
        return presenterFactory.getPresenter();
    }

    @Override
    protected void beforeTransition(final Context context, @NonNull final OnboardingLayoutBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        final LayoutInflater inflater = LayoutInflater.from(context);

        // Every page is inflated now rather than on demand, so the scroll listener can reach any
        // page's views by position.
        final OnboardingPageLayoutBinding[] bindings = new OnboardingPageLayoutBinding[TITLES_RES.length];
        for (int i = 0; i < bindings.length; i++) {
            bindings[i] = inflatePage(inflater, i);
            bindings[i].getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the page at tap time. On the last page the tap ends onboarding;
                    // otherwise the pager smooth-scrolls to the next page 100 ms later.
                    final int currentItem = layoutBinding.pager.getCurrentItem();
                    if (currentItem == bindings.length - 1) {
                        endOnboarding();
                    } else {
                        layoutBinding.pager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutBinding.pager.setCurrentItem(currentItem + 1, true);
                            }
                        }, CHANGE_ONBOARDING_PAGE_DELAY_MILLIS);
                    }
                }
            });
        }
        // All dots start dimmed; onPageScrolled raises the alpha of the current and next dots.
        View[] indicators = new View[]{layoutBinding.dot0, layoutBinding.dot1, layoutBinding.dot2, layoutBinding.dot3};
        for (final View view : indicators) {
            view.setAlpha(INDICATOR_ALPHA_MIN);
        }
        final TimeInterpolator interpolator = new AnticipateOvershootInterpolator();
        layoutBinding.pager.setAdapter(new ViewsPagerAdapter(bindings));
        layoutBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // positionOffset runs from 0 to 1 as the next page slides in, and the interpolator
                // reshapes it so the motion pulls back before overshooting.
                final float progress = interpolator.getInterpolation(positionOffset);
                // The current dot's alpha goes from 1.5 at rest down to 0.5 once the page is fully
                // scrolled past.
                indicators[position].setAlpha(1 - progress + INDICATOR_ALPHA_MIN);

                final OnboardingPageLayoutBinding currentBinding = bindings[position];
                currentBinding.description.setRotation(progress * ANIM_ANGLE);
                currentBinding.description.setTranslationY(progress * ANIM_TRANSLATION);
                currentBinding.image.setTranslationY(-progress * ANIM_TRANSLATION);
                currentBinding.image.setRotation(-progress * ANIM_ANGLE);
                currentBinding.title.setTranslationX(-progress * ANIM_TRANSLATION);


                // Animates the incoming page and dot only when a next page exists and it is not
                // the final, blank page; for example, scrolling from page 2 toward page 3
                // (counting from 0) leaves page 3 and its dot untouched.
                if (!(position >= indicators.length - 1 || position + 1 == indicators.length - 1)) {
                    indicators[position + 1].setAlpha(progress + INDICATOR_ALPHA_MIN);
                    final OnboardingPageLayoutBinding nextBinding = bindings[position + 1];
                    // The incoming page mirrors the outgoing one: it starts fully displaced at
                    // progress 0 and has no offset once progress reaches 1.
                    nextBinding.description.setRotation((1 - progress) * ANIM_ANGLE);
                    nextBinding.description.setTranslationY((1 - progress) * ANIM_TRANSLATION);
                    nextBinding.image.setTranslationY(-(1 - progress) * ANIM_TRANSLATION);
                    nextBinding.image.setRotation((1 - progress) * ANIM_ANGLE);
                    nextBinding.title.setTranslationX((1 - progress) * ANIM_TRANSLATION);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Landing on the final page by swiping ends onboarding, just as tapping it does.
                if (position == TITLES_RES.length - 1) {
                    endOnboarding();
                }
            }
        });
    }

    protected void endOnboarding() {
        // The host must be a BaseMainActivity; with any other host this cast fails.
        final BaseMainActivity activity = (BaseMainActivity) getActivity();
        activity.resumeAfterOnBoarding();
    }

    @Override
    protected Toolbar onProvideToolbar(OnboardingLayoutBinding layoutBinding) {
        return null;
    }

    private static OnboardingPageLayoutBinding inflatePage(LayoutInflater inflater, int position){
        // Inflated without a parent so that the pager adapter can attach the root later.
        final OnboardingPageLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_page_layout, null, false);
        // The final page stays blank: its image, title and description are hidden instead of
        // filled.
        if (position == TITLES_RES.length - 1){
            ViewUtils.hideView(binding.image);
            ViewUtils.hideView(binding.title);
            ViewUtils.hideView(binding.description);
        } else {
            binding.image.setImageResource(IMAGES_RES[position]);
            binding.title.setText(TITLES_RES[position]);
            binding.description.setText(DESC_RES[position]);
        }
        return binding;
    }

    /**
     * Serves the pre-inflated page roots instead of creating views, so each position always shows
     * the same binding that the scroll listener animates.
     */
    private static class ViewsPagerAdapter extends PagerAdapter {
        private final OnboardingPageLayoutBinding[] mPages;

        private ViewsPagerAdapter(OnboardingPageLayoutBinding[] views) {
            this.mPages = views;
        }

        @Override
        public int getCount() {
            return mPages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View v = mPages[position].getRoot();
            // Adds the existing root; destroyItem removes it again, so it can be re-added when the
            // pager returns to that position.
            container.addView(v, 0);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the view itself, so an identity check is
            // enough.
            return view == object;
        }
    }
}
