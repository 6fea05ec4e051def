/*
 * Shows the profile screen inside the drawer layout and keeps it in step with a ProfilePresenter.
 * The presenter supplies every text and state. The fragment binds them to the included blocks and
 * sends clicks and switch changes back. The fragment registers itself as the presenter's refresh,
 * cancellation, manage-dialog and buy-subscription listener, and each refresh rebuilds all blocks
 * through applyLayouts. Many steps wait on runWithVersionInfo, so their text, dialogs or actions
 * happen only once a VersionInfo arrives, and they check getActivity for null because the fragment
 * may be detached by then. Collapsing the app bar animates the title, icon and background.
 */
package ru.valvonex.client.material.viewmodel;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.IviPlusCertificateIncludeBinding;
import ru.valvonex.client.databinding.ProfileFragmentBinding;
import ru.valvonex.client.databinding.ProfileIdVidIncludeBinding;
import ru.valvonex.client.databinding.ProfileLogoutIncludeBinding;
import ru.valvonex.client.databinding.ProfileProfilesIncludeBinding;
import ru.valvonex.client.material.listeners.ManageSubscriptionDialogListener;
import ru.valvonex.client.material.listeners.NeedBuySubscriptionListener;
import ru.valvonex.client.material.listeners.NeedRefreshViewListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.listeners.SubscriptionCancelledListener;
import ru.valvonex.client.material.presenter.ProfilePresenter;
import ru.valvonex.client.material.presenter.ProfilePresenterFactory;
import ru.valvonex.client.material.presenterimpl.ProfilePresenterFactoryImpl;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.client.view.dialog.SubscriptionDialogs;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.SubscriptionUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VersionInfo;

/**
 * Drawer fragment for the profile page that implements five listener interfaces, so the presenter
 * and the base class can call back into it for data requests, refreshes and subscription dialogs.
 */
public class ProfileFragment extends BaseDrawerLayoutFragment<ProfilePresenterFactory, ProfilePresenter, ProfileFragmentBinding>
        implements ReadyToUpdateDataListener, NeedRefreshViewListener, SubscriptionCancelledListener, ManageSubscriptionDialogListener, NeedBuySubscriptionListener {

    /**
     * Block id handed to GrootHelper.setCurrentBlockId just before the certificate dialog opens.
     */
    private static final String BLOCK_PROFILE_SERTIFICATE = "profile_sertificate";
    /**
     * Block id handed to GrootHelper.setCurrentBlockId just before a purchase started by
     * onNeedBuySubscription.
     */
    private static final String BLOCK_PROFILE_IVI_MGNT    = "profile_ivi_mgnt";
    /**
     * Rotation in degrees reached by the profile icon when the app bar is fully collapsed, since
     * the icon turns by -360 times the ratio and the ratio reaches -1.
     */
    private static final int IMAGE_ANIMATION_ROTATION_MAX  = 360;
    /**
     * Factory that builds the fragment and calls init with a new ProfilePresenterFactoryImpl, so
     * getPresenter later has a factory to obtain the ProfilePresenter from.
     */
    public static ProfileFragment create() {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.init(new ProfilePresenterFactoryImpl(), null, 0);
        return profileFragment;
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected ProfilePresenter getPresenter(ProfilePresenterFactory presenterFactory, Bundle bundle) {
        return presenterFactory.getProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    protected int onProvideDrawerMenuId() {
        return R.id.profile;
    }

    /**
     * Registers this fragment for the four presenter callbacks it handles. This runs after
     * super.onCreate, because the calls go through mPresenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.setNeedRefreshViewListener(this);
        mPresenter.setSubscriptionCancelledListener(this);
        mPresenter.setManageSubscriptionDialogListener(this);
        mPresenter.setNeedBuySubscriptionListener(this);
    }

    /**
     * Names the app bar for the shared-element transition, then fills every block before the
     * transition runs.
     */
    @Override
    protected void beforeTransition(final Context context, @NonNull final ProfileFragmentBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        ViewCompat.setTransitionName(layoutBinding.appBar, mTransitionSharedElementName);
        applyLayouts(layoutBinding, context);
    }

    @Override
    protected Toolbar onProvideToolbar(final ProfileFragmentBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    /**
     * Both steps read mLayoutBinding, so they run here, once the action bar is set up, and not in
     * beforeTransition.
     */
    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        applyAppbar(mLayoutBinding);
        applyDrawerLayout(mLayoutBinding.toolBar, mLayoutBinding.drawerLayout, mLayoutBinding.navigationView);
    }

    /**
     * When the fragment comes back from a hidden state and UserController.isCurrentUserIvi() is
     * false, the fragment closes itself and does not show stale data.
     */
    @Override
    protected void onStartInner(boolean fromHiddenState) {
        super.onStartInner(fromHiddenState);
        if (fromHiddenState && !UserController.getInstance().isCurrentUserIvi()){
            close();
        }
    }

    /**
     * Fills the title and the four included blocks. onNeedRefreshView calls this again, so each
     * apply method must be safe to repeat on the same binding.
     */
    private void applyLayouts(final ProfileFragmentBinding layoutBinding, final Context context) {
        final Resources resources = context.getResources();
        layoutBinding.title.setText(mPresenter.getTitleText(resources));
        applyIviPlusCertificate(layoutBinding.profileFragmentInner.iviPlusCertificateInclude, resources);
        applyProfiles(layoutBinding.profileFragmentInner.profileProfilesInclude, resources);
        applyLogout(layoutBinding.profileFragmentInner.profileLogoutInclude);
        applyIdVid(layoutBinding.profileFragmentInner.profileIdVidInclude, context);
    }

    /**
     * The work is posted to a Handler, so the offset listener is attached on a later message-loop
     * pass rather than during the current action-bar setup.
     */
    private void applyAppbar(final ProfileFragmentBinding layoutBinding) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final TimeInterpolator interpolator = new AnticipateOvershootInterpolator(0.1f, 1f);
                // One-element array so the anonymous listener can update the value. It holds the
                // title's maximum horizontal shift, and 0 means it has not been measured yet.
                final float titleTranslationMax[] = {0};
                layoutBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first callback only measures. The title's on-screen left edge minus
                        // the profile_title_translation_max dimension becomes the maximum shift,
                        // and no animation is applied on that call.
                        if (titleTranslationMax[0] == 0) {
                            Rect r = new Rect();
                            layoutBinding.title.getGlobalVisibleRect(r);
                            titleTranslationMax[0] = r.left - getResources().getDimension(R.dimen.profile_title_translation_max);
                        } else {
                            // The ratio runs from about 0 when the bar is expanded to about -1
                            // when it is collapsed, and the interpolator slightly overshoots at
                            // both ends. For example, at half the scroll range, interpolation(0.5)
                            // is 0.5, so the ratio is -0.5. The title then moves left by half the
                            // maximum, the icon turns 180 degrees and the background alpha becomes
                            // 0.5.
                            final float ratio = -interpolator.getInterpolation(-verticalOffset / (float) appBarLayout.getTotalScrollRange());
                            layoutBinding.title.setTranslationX(ratio * titleTranslationMax[0]);
                            layoutBinding.profileIcon.setRotation(-IMAGE_ANIMATION_ROTATION_MAX * ratio);
                            layoutBinding.background.setAlpha(1f + ratio);
                        }
                    }
                });
            }
        });
    }

    /**
     * Binds the subscription and certificate rows. The title, subtitle and click action each wait
     * for their own VersionInfo callback.
     */
    private void applyIviPlusCertificate(final IviPlusCertificateIncludeBinding binding, final Resources resources) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                binding.iviPlusTitle.setText(mPresenter.getIviPlusTitle(resources, versionInfo));
            }
        });

        // The subtitle is cleared first, so old text does not stay visible while the VersionInfo
        // request is pending.
        binding.iviPlusSubtitle.setText(null);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                binding.iviPlusSubtitle.setText(mPresenter.getIviPlusSubtitle(versionInfo, resources));
            }
        });
        binding.iviPlusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VersionInfo is fetched on every click and not captured at bind time, so the
                // presenter gets it at the moment the row is tapped.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                        mPresenter.onIviPlusClick(versionInfo);
                    }
                });
            }
        });
        binding.certificateSubtitle.setText(mPresenter.getCertificateSubtitle(resources));
        binding.certificateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block id is set before the dialog opens, so it is already in place for
                // whatever the dialog triggers.
                GrootHelper.setCurrentBlockId(BLOCK_PROFILE_SERTIFICATE);
                showActivateCertificateDialog();
            }
        });
    }

    /**
     * Shows the email profile row only when the presenter allows it, then syncs the switch to the
     * presenter's state.
     */
    private void applyProfiles(final ProfileProfilesIncludeBinding binding, final Resources resources) {
        ViewUtils.setViewVisible(binding.emailProfileLayout, mPresenter.isEmailProfileVisible());
        binding.emailText.setText(mPresenter.getEmailText());
        // Any attached listener is removed first, so this setChecked does not reach the presenter.
        binding.emailSwitch.setOnCheckedChangeListener(null);
        binding.emailSwitch.setChecked(mPresenter.isEmailSwitchChecked());
        // The listener is attached again only after the state is set. Each rebuild therefore
        // repeats the detach, set and attach order.
        binding.emailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mPresenter.onEmailSwitchCheckedChanged(isChecked);
            }
        });
    }

    /**
     * On tap, logout waits for VersionInfo. It is skipped if the fragment has lost its activity,
     * and the fragment closes once LoginUtils reports that logout finished.
     */
    private void applyLogout(final ProfileLogoutIncludeBinding profileLogoutInclude) {
        profileLogoutInclude.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                        final Activity activity = getActivity();
                        if (activity != null) {
                            LoginUtils.logout(activity, versionKind, versionInfo, new LoginUtils.LogoutListener() {
                                @Override
                                public void onLogout() {
                                    ProfileFragment.this.close();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void applyIdVid(ProfileIdVidIncludeBinding profileIdVidInclude, Context context) {
        profileIdVidInclude.idVidText.setText(mPresenter.getIdVidText(context));
    }

    /**
     * Asks the presenter to load subscription info and billing status. The activity is cast to
     * BaseMainActivity, and nothing is requested while the fragment is detached.
     */
    @Override
    public void onReadyToRequestData() {
        final BaseMainActivity activity = (BaseMainActivity)getActivity();
        if (activity != null) mPresenter.requestSubscriptionInfoAndBillingStatus(activity);
    }

    /**
     * Push state follows the current subscription flag, then every block is rebuilt with the
     * activity as the Context.
     */
    @Override
    public void onNeedRefreshView() {
        GcmHelper.setPushEnabled(UserController.getInstance().isUserSubscribed());
        Activity activity = getActivity();
        if (activity != null) {
            applyLayouts(mLayoutBinding, activity);
        }
    }

    /**
     * Turns a switch into a click trigger: checking it performs a click on the stored button, and
     * unchecking does nothing.
     */
    private static class ClickOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        private final FrameLayout mVkButton;

        private ClickOnCheckedChangeListener(FrameLayout vkButton) {
            mVkButton = vkButton;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                mVkButton.performClick();
            }
        }
    }

    /**
     * If cancelled is true and an activity is attached, a dialog shows the subscription's end
     * date. If it is false, an error toast is shown instead. In both cases the user's subscription
     * options are then refreshed through UserController, provided an activity is still attached.
     */
    @Override
    public void onSubscriptionCancelled(final IviPurchase activeSubscription, final boolean cancelled) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                final Activity activity = getActivity();
                if (cancelled){
                    if (activity!= null){
                        SubscriptionDialogs.showSubscriptionCancelled(activity, versionInfo, activeSubscription, SubscriptionUtils.getSubscriptionEndDate(activeSubscription));
                    }
                } else {
                    toast(R.string.subscribe_cancel_error);
                }
                if (activity != null) {
                    UserController.getInstance().updateCurrentUserSubscriptionOptions(activity, versionKind, versionInfo);
                }
            }
        });
    }

    /**
     * Unlike the other manage dialogs, this one needs no VersionInfo and is shown at once.
     */
    @Override
    public void showManageIviPlusWithoutAutoprolongationDialog(String subscriptionEndDate) {
        final Activity activity = getActivity();
        if (activity != null) {
            SubscriptionDialogs.showSubscriptionWithoutAutoprolongation(activity, subscriptionEndDate);
        }
    }

    @Override
    public void showManageIviPlusCancellableDialog(final User currentUser, final IviPurchase activeSubscription, final String subscriptionEndDate) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                final Activity activity = getActivity();
                if (activity != null) {
                    SubscriptionDialogs.showSubscribeActiveCancelable(activity, versionKind, versionInfo, currentUser, activeSubscription, subscriptionEndDate);
                }
            }
        });
    }

    /**
     * The dialog's button starts a purchase with the PROFILE source. No block id is set on this
     * path, unlike onNeedBuySubscription.
     */
    @Override
    public void showSubscriptionRenewFailedDialog(final User currentUser, final IviPurchase activeSubscription, final String subscriptionEndDate) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                final Activity activity = getActivity();
                if (activity != null) {
                    SubscriptionDialogs.showSubscriptionRenewalFailed(activity, versionKind, versionInfo, currentUser, activeSubscription, subscriptionEndDate, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buySubscription(GrootConstants.Source.PROFILE);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onNeedBuySubscription() {
        GrootHelper.setCurrentBlockId(BLOCK_PROFILE_IVI_MGNT);
        buySubscription(GrootConstants.Source.PROFILE);
    }
}
