/*
 * Builds the account screen: a registered user's title with a one-letter or picture avatar (a
 * login link for guests), the subscription state and end date, the account balance, and navigation
 * rows, all read from a MyIviPresenter. The fragment registers itself with that presenter in
 * onCreate as both the subscription event listener and the list update listener. onNeedUpdateList
 * redraws the whole screen by running applyLayouts again, and onReadyToRequestData asks the
 * presenter for subscription and billing status. Every click is passed on to the presenter.
 */
package ru.valvonex.client.material.viewmodel.myivi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MyIviFragmentBinding;
import ru.valvonex.client.databinding.MyIviIncludeBinding;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.material.presenter.myivi.MyIviPresenterFactory;
import ru.valvonex.client.material.presenterimpl.myivi.MyIviPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.activity.BaseMobileMainActivity;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ViewUtils;

public final class MyIviFragment extends BaseFragmentWithActionBar implements OnUpdateListListener, ReadyToUpdateDataListener {

    /**
     * getPresenter casts its Serializable argument to MyIviPresenterFactory, so the factory given
     * to init here has to be one.
     */
    public static MyIviFragment create() {
        final MyIviFragment myIviFragment = new MyIviFragment();
        myIviFragment.init(new MyIviPresenterFactoryImpl());
        return myIviFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The casts below and throughout the class rely on mPresenter already holding a
        // MyIviPresenter once the base onCreate has run.
        super.onCreate(savedInstanceState);
        ((MyIviPresenter) mPresenter).setSubscriptionEventListener(this);
        ((MyIviPresenter) mPresenter).setOnUpdateListListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_ivi_fragment;
    }

    @Override
    protected void beforeTransition(@NonNull final Context context, @NonNull final ViewDataBinding baseLayoutBinding, @Nullable final Bundle inState) {
        final MyIviFragmentBinding layoutBinding = (MyIviFragmentBinding) baseLayoutBinding;
        // The base class prepares the layout first, and only then are the views filled from the
        // presenter.
        super.beforeTransition(context, layoutBinding, inState);
        applyLayouts(layoutBinding, context);
    }

    /**
     * Runs on the first transition and again on every onNeedUpdateList, so each branch sets the
     * visibility of every view it touches; otherwise views left over from the other login state
     * could stay visible after a redraw.
     */
    private void applyLayouts(final MyIviFragmentBinding layoutBinding,
                              final Context context) {

        final Resources resources = context.getResources();
        setLoadingProgressBarCentered(true, false);
        if (((MyIviPresenter) mPresenter).isUserRegistered()) {
            layoutBinding.title.setVisibility(View.VISIBLE);
            layoutBinding.login.setVisibility(View.INVISIBLE);
            final String titleText = ((MyIviPresenter) mPresenter).getTitleText(context.getResources());
            layoutBinding.title.setText(titleText);

            // Picks the avatar. A title such as "Alex" shows "A" in white; a title containing "@"
            // shows its first letter in the notification panel colour; an empty title, or one
            // starting with a digit or '+', falls back to the generic picture icon.
            boolean isShowChar = false;
            if (!TextUtils.isEmpty(titleText)) {
                // Indexing [0] is only reached when the title is not empty, so it cannot go out of
                // bounds.
                final char firstChar = titleText.toCharArray()[0];
                if (Character.isLetter(firstChar)) {
                    isShowChar = true;
                    layoutBinding.profileIconChar.setText(String.valueOf(titleText.toCharArray()[0]));
                    layoutBinding.profileIconChar.setVisibility(View.VISIBLE);
                    layoutBinding.profileIconImage.setVisibility(View.INVISIBLE);
                    layoutBinding.profileIconChar.setTextColor(ContextCompat.getColor(context, titleText.contains("@") ?
                            R.color.com_message_notification_panel_background : R.color.white));
                }
            }
            if (!isShowChar) {
                layoutBinding.profileIconChar.setVisibility(View.INVISIBLE);
                layoutBinding.profileIconImage.setImageResource(R.drawable.account_icon_without_pic);
                layoutBinding.profileIconImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Guest state: the login text becomes a clickable span that forwards to onLoginClick.
            // The title is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            ViewUtils.setTextViewLinkClickable(layoutBinding.login, new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    ((MyIviPresenter) mPresenter).onLoginClick();
                }
            });
            layoutBinding.title.setVisibility(View.INVISIBLE);
            layoutBinding.login.setVisibility(View.VISIBLE);
            layoutBinding.profileIconChar.setVisibility(View.INVISIBLE);
            layoutBinding.profileIconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.account_icon_without_pic_empty));
            layoutBinding.profileIconImage.setVisibility(View.VISIBLE);
        }

        final MyIviIncludeBinding myIviInclude = layoutBinding.myIviFragmentInner.myIviInclude;

        // The subscription label, the managing-subscription title and icon, and the login-by-code
        // visibility are set only inside this callback, so they depend on version info being
        // delivered. The fields below are set directly.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int version_code, @NonNull final VersionInfo versionInfo) {
                myIviInclude.iviPlusState.setText(
                        Utils.getIviStylingText(getActivity(), getString(((MyIviPresenter) mPresenter).getSubscriptionStateTitle(versionInfo)),
                                ContextCompat.getColor(getActivity(), R.color.white),
                                getResources().getDimensionPixelSize(R.dimen.my_ivi_ivi_subscription_label),
                                getResources().getDimensionPixelSize(R.dimen.my_ivi_ivi_subscription_label),
                                getResources().getDimensionPixelSize(R.dimen.my_ivi_ivi_plus_state_offset_y)));
                myIviInclude.managingIviPlusItemTitle.setText(((MyIviPresenter) mPresenter).getManagingSubscriptionTitle(versionInfo));
                myIviInclude.managingIviPlusIcon.setImageResource(((MyIviPresenter) mPresenter).getManagingSubscriptionIcon(versionInfo));
                // The login-by-code row is shown only when the version info enables it, although
                // its click handler is attached further down in every case.
                myIviInclude.loginByCodeLayout.setVisibility(versionInfo.show_login_by_code ? View.VISIBLE : View.GONE);
            }
        });

        myIviInclude.subscriptionExpiredDate.setText(((MyIviPresenter) mPresenter).getSubscriptionEndDate(resources));

        myIviInclude.managingIviPlus.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onManagingIviPlusClick());

        myIviInclude.amountOnAccount.setText(((MyIviPresenter) mPresenter).getAmountOnAccount(resources));
        myIviInclude.certificateLayout.setOnClickListener((v) -> {
            GrootHelper.setCurrentBlockId("profile_sertificate");
            ((MyIviPresenter) mPresenter).onCertificateClicked();
        });
        myIviInclude.buySubscription.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onBuySubscriptionClick());
        // Buy is hidden with INVISIBLE and keeps its space, while renew below uses GONE and
        // collapses its space.
        myIviInclude.buySubscription.setVisibility(((MyIviPresenter) mPresenter).isNeedShowBySubscription() ? View.VISIBLE : View.INVISIBLE);

        myIviInclude.renewSubscription.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onRenewSubscriptionClick());
        myIviInclude.renewSubscription.setVisibility(((MyIviPresenter) mPresenter).isNeedShowRenewSubscription() ? View.VISIBLE : View.GONE);

        myIviInclude.profileLayout.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onProfileClick());

        myIviInclude.myCards.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onMyCardsClick());
        myIviInclude.loginByCodeLayout.setOnClickListener(v -> ((MyIviPresenter) mPresenter).onLoginByCodeClicked());
        layoutBinding.myIviFragmentInner.profileIdVidInclude.idVidText.setText(((MyIviPresenter) mPresenter).getIdVidText(context));
    }

    @Override
    protected Toolbar onProvideToolbar(final ViewDataBinding layoutBinding) {
        return ((MyIviFragmentBinding) layoutBinding).toolBar;
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable serializable, @Nullable final Bundle inState) {
        return ((MyIviPresenterFactory) serializable).getMyIviPresenter();
    }

    /**
     * Reports that this screen has a drawer and names R.id.menu_my_ivi as its drawer menu item.
     */
    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    public int getDrawerMenuId() {
        return R.id.menu_my_ivi;
    }

    @Override
    public void onReadyToRequestData() {
        ((MyIviPresenter) mPresenter).requestSubscriptionInfoAndBillingStatus();
    }

    /**
     * Push notifications are switched to match the current subscription before the screen is
     * redrawn. The redraw is skipped when the fragment has no activity, because applyLayouts needs
     * a Context.
     */
    @Override
    public void onNeedUpdateList() {
        GcmHelper.setPushEnabled(UserController.getInstance().isUserSubscribed());
        final Activity parentActivity = getActivity();
        if (parentActivity != null) {
            applyLayouts((MyIviFragmentBinding) mLayoutBinding, parentActivity);
        }
    }

    /**
     * Single-item updates are not used; the whole screen is rebuilt through onNeedUpdateList
     * instead.
     */
    @Override
    public void onNeedUpdateItem(final int position) {
        /**ignored*/
    }

    @Override
    public void onSubscriptionRenewError(@NonNull final String message) {
        // The snackbar is shown, anchored to the toolbar, only while the fragment is attached to
        // an activity.
        final Activity parent = getActivity();
        if (parent != null) {
            BaseMobileMainActivity.showSnackbarMessage(((MyIviFragmentBinding) mLayoutBinding).toolBar, message);
        }
    }

    /**
     * -1 is returned in place of a menu resource id.
     */
    @Override
    protected int getMenuResId() {
        return -1;
    }
}
