/*
 * Builds the shared onboarding screen: a ViewPager of prebuilt page bindings, a CircleIndicator
 * attached to it, tap-to-advance and a scroll hook for animating pages. createFragment picks a
 * subclass and wires in the presenter factory. Subclasses must fill their page bindings before
 * calling setupViewPager, because it reads them through getBindingForPosition. During a swipe,
 * each raw page offset is reshaped by mInterpolator and handed to onOnBoardingScrolled.
 * mCurrentPosition tracks the selected page so that a later setupViewPager call on the same
 * instance reopens that page.
 */
package ru.valvonex.client.material.viewmodel.onbording;

import android.animation.TimeInterpolator;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import ru.valvonex.client.material.presenter.OnBoardingPresenter;
import ru.valvonex.client.material.presenter.OnBoardingPresenterFactory;
import ru.valvonex.client.material.presenterimpl.OnBoardingPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.onbording.adapters.OnBoardingPagerAdapter;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.widget.CircleIndicator;

public abstract class BaseOnBoardingFragment<L extends ViewDataBinding> extends BasePresentableFragment<OnBoardingPresenterFactory, OnBoardingPresenter, L> {
    /**
     * Scale for the page animations at progress 1: a rotation in degrees for View.setRotation and
     * a shift in pixels for setTranslationX/Y.
     */
    protected static final int ANIM_ANGLE = 10;
    protected static final int ANIM_TRANSLATION = 300;
    /**
     * Delay between tap on screen and page switching.
     */
    private static final long CHANGE_ON_BOARDING_PAGE_DELAY_MILLIS = 100;

    /**
     * Current position in the viewpager.
     */
    private int mCurrentPosition;
    /**
     * AnticipateOvershootInterpolator dips slightly below 0 near the start and overshoots 1 before
     * ending at 1, so the animated views swing back, then past their target. At offset 0.5 it
     * returns exactly 0.5.
     */
    final TimeInterpolator mInterpolator = new AnticipateOvershootInterpolator();

    /**
     * Returns InternationalOnBoardingFragment when the flag is true, otherwise OnBoardingFragment,
     * and gives it a new OnBoardingPresenterFactoryImpl through init before returning it.
     */
    public static BaseOnBoardingFragment createFragment(final boolean isInternational) {
        final BaseOnBoardingFragment instance;
        if (isInternational) {
            instance = new InternationalOnBoardingFragment();
        } else {
            instance = new OnBoardingFragment();
        }
        instance.init(new OnBoardingPresenterFactoryImpl(), null, 0);
        return instance;
    }

    @Override
    protected OnBoardingPresenter getPresenter(final OnBoardingPresenterFactory presenterFactory, final Bundle savedData) {
        // savedData is ignored; the presenter comes from the factory each time.
        return presenterFactory.getPresenter();
    }

    protected void setupViewPager(final ViewPager viewPager,
                                final CircleIndicator circleIndicator) {
        // The adapter gets one array filled once here, so the subclass's bindings must already
        // exist when this runs.
        final int pagesCount = getPageCount();
        final ViewDataBinding[] bindings = new ViewDataBinding[pagesCount];
        for (int i = 0; i < pagesCount; ++i) {
            bindings[i] = getBindingForPosition(i);
        }

        viewPager.setAdapter(new OnBoardingPagerAdapter(bindings));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The interpolated value, not the linear offset, drives the subclass animation.
                // For example, a half-swiped page gives offset 0.5 and progress 0.5.
                final float progress = mInterpolator.getInterpolation(positionOffset);
                onOnBoardingScrolled(progress, position);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Kept on the fragment so the final setCurrentItem below can reopen this page when
                // the pager is set up again.
                mCurrentPosition = position;

                // Dismiss onboarding pager after the last page.
                if (position == pagesCount) {
                    dismissOnBoarding();
                }
            }
        });
        // Move to the next page after user click on the screen.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Read at tap time, so the delayed runnable advances from the page that was
                // visible when tapped.
                final int currentItem = viewPager.getCurrentItem();
                if (currentItem == pagesCount) {
                    dismissOnBoarding();
                } else {
                    // Waits CHANGE_ON_BOARDING_PAGE_DELAY_MILLIS (100 ms), then animates to the
                    // next page.
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentItem + 1, true);
                        }
                    }, CHANGE_ON_BOARDING_PAGE_DELAY_MILLIS);
                }
            }
        });
        // The indicator is attached before the position is restored, so it follows the page change
        // below.
        circleIndicator.setViewPager(viewPager);
        // Starts at 0 on a new fragment; otherwise it is the last page reported by onPageSelected.
        viewPager.setCurrentItem(mCurrentPosition);
    }

    /**
     * Animate on boarding scroll.
     * Need to realize in children.
     *
     * @param progress The ratio between 0 and 1. 0 means first page and 1 - second.
     */
    protected abstract void onOnBoardingScrolled(float progress, int position);

    /**
     * Subclasses may override this; by default it just closes the fragment.
     */
    protected void dismissOnBoarding() {
        close();
    }

    /**
     * Inflate one page.
     */
    protected abstract ViewDataBinding inflatePage(LayoutInflater inflater, final int position);

    /**
     * Must return the binding already prepared for the index, for every index from 0 to
     * getPageCount() - 1.
     */
    protected abstract ViewDataBinding getBindingForPosition(final int position);

    protected abstract int getPageCount();

    @Override
    public boolean handleBackPressed() {
        // The activity may be null once the fragment is detached. Without a purchase flow it
        // resumes with both flags false and lets the press continue by returning false.
        final BaseMainActivity activity = (BaseMainActivity) getActivity();
        if (activity != null) activity.resumeAfterOnBoarding(false, false);
        return false;
    }

    @Override
    protected Toolbar onProvideToolbar(final L layoutBinding) {
        // No toolbar and no title for this full-screen flow.
        return null;
    }

    @Override
    protected CharSequence getTitleText() {
        return null;
    }
}
