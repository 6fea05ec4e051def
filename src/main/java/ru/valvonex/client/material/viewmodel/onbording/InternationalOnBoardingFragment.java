/*
 * Shows the international onboarding: three animated pages plus a skip button, a pay button and a
 * subscription description loaded through the presenter. beforeTransition inflates the pages and
 * then hands them to the base pager setup. Once the presenter is ready, it loads the subscription
 * option and calls back onLoadSubscriptionDesc, which refreshes the description, progress bar and
 * pay button on the UI thread. mBuySubscription is set by the pay button and cleared when the
 * onboarding preference is off. handleBackPressed passes it to the activity, together with the
 * presenter's trial flag. Start and skip events are sent via GrootHelper once version info
 * arrives.
 */
package ru.valvonex.client.material.viewmodel.onbording;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentOnBoardingInternationalBinding;
import ru.valvonex.client.databinding.ItemOnBoardingInternationalBinding;
import ru.valvonex.client.material.listeners.OnBoardingLoadSubscriptionDescListener;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootPageData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ViewUtils;

public final class InternationalOnBoardingFragment extends BaseOnBoardingFragment<FragmentOnBoardingInternationalBinding> implements OnBoardingLoadSubscriptionDescListener {


    /**
     * The arrays run in parallel: one index gives the image, title and description of one page.
     * PAGE_COUNT comes from IMAGES_RES, so the other two arrays must be at least as long.
     */
    private static final int[] IMAGES_RES = new int[] {R.drawable.ic_onboarding_0, R.drawable.ic_onboarding_1, R.drawable.ic_onboarding_2};
    private static final int[] TITLES_RES = new int[] {R.string.onboarding_international_title_0, R.string.onboarding_international_title_1, R.string.onboarding_international_title_2};
    private static final int[] DESC_RES = new int[] {R.string.onboarding_international_desc_0, R.string.onboarding_international_desc_1, R.string.onboarding_international_desc_2};

    private static final int PAGE_COUNT = IMAGES_RES.length;

    /**
     * Filled by beforeTransition and read both by the base pager, through getBindingForPosition,
     * and by the scroll animation.
     */
    private final ItemOnBoardingInternationalBinding[] bindings = new ItemOnBoardingInternationalBinding[PAGE_COUNT];
    /**
     * True only after the pay button was pressed while nothing was purchased yet.
     */
    private boolean mBuySubscription = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_boarding_international;
    }

    @Override
    protected void beforeTransition(final Context context,
                                    @NonNull final FragmentOnBoardingInternationalBinding layoutBinding,
                                    @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Loops over TITLES_RES.length but writes into an array sized by IMAGES_RES, so the arrays
        // must stay the same length.
        for (int i = 0; i < TITLES_RES.length; ++i) {
            bindings[i] = inflatePage(inflater, i);
        }

        layoutBinding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                skipGuide();
            }
        });

        layoutBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissAndOpenBuySubscription();
            }
        });

        layoutBinding.indicator.setIndicatorBackground(R.drawable.indicator_unselected_grey, R.drawable.indicator_selected_red);
        // Runs after the loop above, because setupViewPager reads every entry of bindings.
        setupViewPager(layoutBinding.pager, layoutBinding.indicator);
        // Tints the spinner white; it stays visible until onLoadSubscriptionDesc applies the
        // presenter's state.
        layoutBinding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The start event is sent only when version info is delivered, since it needs the app
        // version and subsite_id.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo info) {
                GrootHelper.trackGroot(new GrootTrackData("world_guide_start", appVersion, info.subsite_id));
            }
        });
    }


    private void dismissAndOpenBuySubscription() {
        // If the subscription is already purchased, the flag stays false and the fragment simply
        // closes.
        mBuySubscription = !mPresenter.isAlreadyPurchased();
        close();
    }

    @Override
    public boolean handleBackPressed() {
        final BaseMainActivity activity = (BaseMainActivity) getActivity();
        if (activity != null) {
            // Unlike the base version, it forwards the purchase intent and whether trial purchase
            // options exist.
            activity.resumeAfterOnBoarding(mBuySubscription, mPresenter.hasTrialPurchaseOptions());
        }
        return false;
    }

    @Override
    protected ItemOnBoardingInternationalBinding inflatePage(LayoutInflater inflater, final int position) {
        final ItemOnBoardingInternationalBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_on_boarding_international, null, false);

        binding.image.setImageResource(IMAGES_RES[position]);
        binding.title.setText(TITLES_RES[position]);
        binding.description.setText(DESC_RES[position]);

        return binding;
    }

    @Override
    protected void onOnBoardingScrolled(final float progress, final int position) {
        // The bounds check keeps bindings[position] inside the array.
        if (position >= 0 && position < TITLES_RES.length) {
            final ItemOnBoardingInternationalBinding currentBinding = bindings[position];
            // The current page's parts move out as progress grows. At progress 0.5 the description
            // turns 5 degrees and drops 150 px, the image rises 150 px and turns -5 degrees, and
            // the title shifts 150 px left.
            currentBinding.description.setRotation(ANIM_ANGLE * progress);
            currentBinding.description.setTranslationY(ANIM_TRANSLATION * progress);
            currentBinding.image.setTranslationY(-progress * ANIM_TRANSLATION);
            currentBinding.image.setRotation(-(ANIM_ANGLE * progress));
            currentBinding.title.setTranslationX(-progress * ANIM_TRANSLATION);


            // The last page has no next page, so only the current page animates there.
            if (position < PAGE_COUNT - 1) {
                final ItemOnBoardingInternationalBinding nextBinding = bindings[position + 1];
                // The next page uses 1 - progress, so it is fully displaced at progress 0 and
                // comes to rest at progress 1.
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
        return bindings[position];
    }

    @Override
    public void onReadyToRequestData() {
        // Loading is skipped while the fragment is in the background; onConfigurationChangedInner
        // also requests it.
        if (!isOnBackground()) {
            mPresenter.loadSubscriptionOption(this);
        }
    }

    @Override
    public void onLoadSubscriptionDesc() {
        if (!isOnBackground()) {
            // The callback may arrive off the main thread, so view updates are posted to it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view binding can be gone by the time the runnable runs, so nothing is
                    // updated then.
                    if (mLayoutBinding != null) {
                        mLayoutBinding.description.setText(mPresenter.getDescText(getResources()));
                        ViewUtils.setViewVisible(mLayoutBinding.description, mPresenter.isDescVisible());
                        ViewUtils.setViewVisible(mLayoutBinding.progressBar, mPresenter.isProgressVisible());
                        mLayoutBinding.payButton.setText(mPresenter.getButtonText(getActivity().getBaseContext()));
                        mLayoutBinding.payButton.setEnabled(mPresenter.isBuyButtonEnable());
                        mLayoutBinding.payButton.setText(mPresenter.getButtonText(getActivity().getBaseContext()));
                    }
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // If the preference says onboarding is no longer needed, the fragment closes with no
        // purchase request. The default true keeps it open when the key is unset.
        if (!PreferencesManager.getInst().get("pref_need_to_show_onboarding", true)) {
            mBuySubscription = false;
            close();
        }
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        // Reloads the subscription option so the description and button are filled again after the
        // configuration change.
        mPresenter.loadSubscriptionOption(this);
    }

    private void skipGuide() {
        // Одно прибавить, чтобы перейти к 1 вместо 0.
        final int currentPage = mLayoutBinding.pager.getCurrentItem() + 1;
        // The pager is dismissed first; the skip event is sent later, once version info is
        // available.
        dismissOnBoarding();
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo info) {
                GrootHelper.trackGroot(new GrootPageData("world_guide_skip", appVersion, info.subsite_id, String.valueOf(currentPage)));
            }
        });
    }
}
