/*
 * Builds and refreshes the subscription-management screen: subscription card, payment card,
 * renewal purchase grid, selectable card list and the disable-prolongation link. Its presenter
 * comes from the factory that create passes to init. onCreate registers the fragment with that
 * presenter as the subscription-event, list-update and change-card listener, and those callbacks
 * rerun setupViews. Anything that needs version info is bound later, inside runWithVersionInfo
 * callbacks. The card-list container is measured once and then collapsed to zero height;
 * selectCard and hideCardList animate it between zero and that stored height.
 */
package ru.valvonex.client.material.viewmodel.myivi;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.R;

import java.io.Serializable;

import ru.valvonex.client.databinding.IncludeAboutSubscriptionBinding;
import ru.valvonex.client.databinding.IncludeCardListBinding;
import ru.valvonex.client.databinding.IncludeSubscriptionPaydTypeBinding;
import ru.valvonex.client.databinding.ManagingSubscriptionBinding;
import ru.valvonex.client.databinding.SubscriptionCardBinding;
import ru.valvonex.client.material.listeners.ChangeCardListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.myivi.ManagingSubscriptionPresenter;
import ru.valvonex.client.material.presenter.myivi.ManagingSubscriptionPresenterFactory;
import ru.valvonex.client.material.presenterimpl.myivi.BaseCardSelectPresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.ManagingSubscriptionPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.myivi.adapters.CardAdapter;
import ru.valvonex.client.utils.CardHelper;
import ru.valvonex.client.utils.PaddingGridItemDecoration;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.activity.BaseMobileMainActivity;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.client.view.subscription.SubscriptionBuyOptionsPresenter;
import ru.valvonex.client.view.subscription.SubscriptionPurchaseOptionAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;
import ru.valvonex.utils.ViewUtils;

public final class ManagingSubscriptionFragment
        extends BaseFragmentWithActionBar
        implements ChangeCardListener, OnUpdateListListener, SubscriptionEventListener {
    /**
     * The card-list container's measured height, recorded by the layout listener in setupViews.
     * selectCard expands to this height, and incrementHeightSelectCardContainer adds one row to
     * it.
     */
    int mSelectCardHeight;
    /**
     * Height of one card row plus its vertical spacing, measured from the first view holder after
     * an expand. It stays 0 until that measurement succeeds, so any earlier increments add
     * nothing.
     */
    private int mSelectCardItemHeight = 0;
    /** Decorations added by setupViews, kept so a rebuild replaces them instead of stacking. */
    private RecyclerView.ItemDecoration mProlongItemDecoration;
    private RecyclerView.ItemDecoration mCardListItemDecoration;

    @Override
    protected void beforeTransition(Context context, ViewDataBinding binding, Bundle savedInstanceState) {
        final ManagingSubscriptionBinding layoutBinding = (ManagingSubscriptionBinding) binding;
        // The base setup runs first, and the views are bound after it.
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        setupViews(context, layoutBinding);
        setLoadingProgressBarCentered(true, false);
    }

    @Override
    protected ActivityPresenter getPresenter(Serializable presenterFactory, Bundle savedInstanceState) {
        // The cast only works for the factory type that create gives to init; any other factory
        // throws ClassCastException here.
        return ((ManagingSubscriptionPresenterFactory) presenterFactory).getPresenter();
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding layoutBinding) {
        return ((ManagingSubscriptionBinding) layoutBinding).toolBar;
    }

    /**
     * Use this instead of the constructor so that the fragment carries the factory that
     * getPresenter later casts.
     */
    public static ManagingSubscriptionFragment create() {
        final ManagingSubscriptionFragment fragment = new ManagingSubscriptionFragment();
        fragment.init(new ManagingSubscriptionPresenterFactoryImpl());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each registration below casts mPresenter to ManagingSubscriptionPresenter. They let the
        // presenter call back into the handlers at the end of this class.
        super.onCreate(savedInstanceState);
        ((ManagingSubscriptionPresenter) mPresenter).setSubscriptionEventListener(this);
        ((ManagingSubscriptionPresenter) mPresenter).setOnUpdateListListener(this);
        ((ManagingSubscriptionPresenter) mPresenter).setChangeCardListener(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131558582;
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected CharSequence getTitleText() {
        // No title at creation; onApplyActionBar sets it once version info is delivered.
        return null;
    }

    @Override
    protected void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // The title depends on version info, so it is set inside the callback. actionBar is final
        // because the callback captures it.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                actionBar.setTitle(((ManagingSubscriptionPresenter) mPresenter).getTitleText(versionInfo));
            }
        });
    }

    /**
     * Runs from beforeTransition and again after cancel, renew and list-update events, so each
     * step has to be repeatable. Click listeners and adapters are replaced, not added. Decorations
     * are removed before they are added again. The layout listener removes itself after it has
     * collapsed the container.
     */
    private void setupViews(final Context context, final ManagingSubscriptionBinding layoutBinding) {
        final IncludeAboutSubscriptionBinding aboutSubscription = layoutBinding.aboutSubscription;
        // INVISIBLE keeps the renew button's space; changeCard and bindCard further down use GONE
        // and give up their space.
        aboutSubscription.renew.setVisibility(((ManagingSubscriptionPresenter) mPresenter).isNeedShowRenew() ? View.VISIBLE : View.INVISIBLE);
        aboutSubscription.renew.setOnClickListener(view -> ((ManagingSubscriptionPresenter) mPresenter).onRenewClick());
        aboutSubscription.subcsriptionState.setText(((ManagingSubscriptionPresenter) mPresenter).getSubscriptionState(context.getResources()));

        final SubscriptionCardBinding subscriptionCard = aboutSubscription.subscriptionCard;
        // The card title is styled text built from a presenter string, and it can only be built
        // once version info is available.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                subscriptionCard.title.setText(Utils.getIviStylingText$6b6aed4(context,
                        getString(((ManagingSubscriptionPresenter) mPresenter).getSubscriptionCardTitle(versionInfo)),
                        ContextCompat.getColor(context, 2131099776),
                        getResources().getDimensionPixelSize(2131166483),
                        getResources().getDimensionPixelSize(2131166483),
                        getResources().getDimensionPixelSize(2131166482)));
            }
        });

        final int subscriptionDurationInMonth = ((ManagingSubscriptionPresenter) mPresenter).getSubscriptionDurationInMonth();
        final int subscriptionDurationInDay = ((ManagingSubscriptionPresenter) mPresenter).getSubscriptionDurationInDay();
        // Months win whenever they are nonzero. For example, month 3 and day 0 shows "3" with the
        // month-branch plural. Month 0 and day 14 shows "14" with the day-branch plural. If
        // neither value is above 0, both fields are cleared.
        if (subscriptionDurationInMonth > 0 || subscriptionDurationInDay > 0) {
            final int duration = subscriptionDurationInMonth == 0 ? subscriptionDurationInDay : subscriptionDurationInMonth;
            final int pluralsRes;
            if (subscriptionDurationInMonth == 0) {
                pluralsRes = 2131689473;
            } else {
                pluralsRes = 2131689482;
            }
            subscriptionCard.subscriptionPeriod.setText(String.valueOf(duration));
            // getQuantityString picks the plural form that matches duration.
            subscriptionCard.monthCountUnit.setText(context.getResources().getQuantityString(pluralsRes, duration));
        } else {
            subscriptionCard.subscriptionPeriod.setText("");
            subscriptionCard.monthCountUnit.setText("");
        }

        // There is no default branch. Any other style value leaves whatever image the card skin
        // already had, including one set by an earlier run.
        switch (((ManagingSubscriptionPresenter) mPresenter).getSubscriptionCardStyle()) {
            case 0: {
                subscriptionCard.cardSkin.setImageResource(2131230810);
                break;
            }
            case 1: {
                // Style 1 turns the drawable into a bitmap and rounds its corners, using the
                // dimension value as the corner radius.
                subscriptionCard.cardSkin.setImageBitmap(Utils.getRoundCornerBitmap(Utils.drawableToBitmap(
                        ContextCompat.getDrawable(context, 2131231666)),
                        getResources().getDimensionPixelSize(2131166481)));
                break;
            }
        }

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // The description depends on version info and is set as HTML.
                ViewUtils.setTextViewHtml(aboutSubscription.subscriptionDescription,
                        ((ManagingSubscriptionPresenter) mPresenter).getSubscriptionDescription(getResources(), versionInfo), true, null);
            }
        });

        final IncludeSubscriptionPaydTypeBinding subscriptionPaidType = layoutBinding.subscriptionPaidType;
        subscriptionPaidType.paidType.setText(((ManagingSubscriptionPresenter) mPresenter).getSubscriptionPaidTypeName());
        // paydCard may be null. The expiry styling further down checks for null before reading it.
        final CreditCard paydCard = ((ManagingSubscriptionPresenter) mPresenter).getPaydCard();
        CardHelper.bindCard(subscriptionPaidType.creditCard, paydCard);
        subscriptionPaidType.noCard.setVisibility(((ManagingSubscriptionPresenter) mPresenter).isNeedShowNoCard() ? View.VISIBLE : View.INVISIBLE);
        // noCard and changeCard both lead to the same presenter action.
        subscriptionPaidType.noCard.setOnClickListener(view -> ((ManagingSubscriptionPresenter) mPresenter).onChangeCardClick());
        subscriptionPaidType.changeCard.setVisibility(((ManagingSubscriptionPresenter) mPresenter).isNeedShowChangeCard() ? View.VISIBLE : View.GONE);
        subscriptionPaidType.changeCard.setOnClickListener(view -> ((ManagingSubscriptionPresenter) mPresenter).onChangeCardClick());
        subscriptionPaidType.bindCard.setVisibility(((ManagingSubscriptionPresenter) mPresenter).isNeedShowAddCard() ? View.VISIBLE : View.GONE);
        subscriptionPaidType.bindCard.setOnClickListener(view -> ((ManagingSubscriptionPresenter) mPresenter).onBindCardClick());
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongTitle.setText(UserController.getInstance().hasActiveSubscription() ? 2131821393 : 2131821390);
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongDescr.setText(UserController.getInstance().hasActiveSubscription() ? 2131821394 : 2131821391);
        final int subscriptionColumns = getResources().getInteger(2131427398);
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.setAdapter(new SubscriptionPurchaseOptionAdapter((SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener) mPresenter, Utils.getColorArrayFromResources$73119173(getResources())));
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.setLayoutManager(new WrapGridLayoutManager(getActivity(), subscriptionColumns));
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.setHasFixedSize(false);
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.setNestedScrollingEnabled(false);
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.getLayoutManager().mAutoMeasure = true;
        final int spacing = getResources().getDimensionPixelSize(2131165909);
        // Removing the decoration from the previous run stops the spacing from piling up on every
        // rebuild.
        if (mProlongItemDecoration != null) {
            ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.removeItemDecoration(mProlongItemDecoration);
        }
        // Uses half the spacing as the first value and the full spacing as the second. A spacing
        // of 16 px, for example, gives 8 and 16.
        mProlongItemDecoration = new PaddingGridItemDecoration(spacing / 2, spacing, subscriptionColumns);
        ((ManagingSubscriptionBinding) mLayoutBinding).subscriptionProlongItem.addItemDecoration(mProlongItemDecoration);

        final IncludeCardListBinding selectCardList = ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList;
        final int selectCardColumns = context.getResources().getInteger(2131427394);
        // The adapter needs the presenter cast to BaseCardSelectPresenterImpl, so the presenter
        // must be that class or a subclass of it.
        selectCardList.cardList.setAdapter(new CardAdapter((BaseCardSelectPresenterImpl) mPresenter));
        selectCardList.cardList.setLayoutManager(new WrapGridLayoutManager(getActivity(), selectCardColumns));
        selectCardList.cardList.setHasFixedSize(false);
        selectCardList.cardList.setNestedScrollingEnabled(false);
        selectCardList.cardList.getLayoutManager().mAutoMeasure = true;
        final int cardSpacing = context.getResources().getDimensionPixelSize(2131165384);
        final int cardSpacingVertical = context.getResources().getDimensionPixelSize(2131165386);
        // Same replace-instead-of-stack rule as the purchase grid.
        if (mCardListItemDecoration != null) {
            selectCardList.cardList.removeItemDecoration(mCardListItemDecoration);
        }
        mCardListItemDecoration = new PaddingGridItemDecoration(cardSpacing, cardSpacingVertical, selectCardColumns);
        selectCardList.cardList.addItemDecoration(mCardListItemDecoration);
        // Remember the measured height of the card list, then collapse it until a card is to be selected
        ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can arrive after the binding is gone; these checks skip that pass.
                if (mLayoutBinding != null && ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList != null) {
                    final ManagingSubscriptionBinding binding = (ManagingSubscriptionBinding) mLayoutBinding;
                    // Suppose the container first lays out at 600 px while the stored height is 0.
                    // The height is stored as 600 and the root lays out again. On the next pass
                    // 600 equals the stored value, so the else branch collapses the container. If
                    // a pass reports 0, for example when the container is already collapsed on a
                    // rebuild, the else branch runs at once and the old stored height is kept.
                    if (mSelectCardHeight != binding.selectCardList.container.getHeight() && binding.selectCardList.container.getHeight() > 0) {
                        mSelectCardHeight = binding.selectCardList.container.getHeight();
                        binding.mRoot.requestLayout();
                    } else {
                        binding.selectCardList.container.setVisibility(View.INVISIBLE);
                        binding.selectCardList.container.getLayoutParams().height = 0;
                        binding.selectCardList.container.requestLayout();
                        // The listener removes itself once it has collapsed the container, so
                        // later expansions are not undone.
                        binding.selectCardList.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });

        // Applies when the card is flagged as expiring or is already expired. There is no else
        // branch, so colors and background set on an earlier run stay.
        if (paydCard != null && (paydCard.isExpiring || paydCard.isExpired())) {
            subscriptionPaidType.changeCard.setTextColor(ContextCompat.getColorStateList(getActivity(), 2131099893));
            subscriptionPaidType.changeCard.setBackground(ContextCompat.getDrawable(getActivity(), 2131230841));
        }

        layoutBinding.disableIviPlus.setVisibility(((ManagingSubscriptionPresenter) mPresenter).isNeedShowDisableSubscription() ? View.VISIBLE : View.INVISIBLE);

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                layoutBinding.disableIviPlus.setText(((ManagingSubscriptionPresenter) mPresenter).getDisableSubscriptionTitle(versionInfo));
                // A click first tells the presenter, then waits for version info again before it
                // builds the confirmation dialog.
                ViewUtils.setTextViewLinkClickable(layoutBinding.disableIviPlus, new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        ((ManagingSubscriptionPresenter) mPresenter).onWantDisableSubscriptionProlongationClick();
                        runWithVersionInfo(new SimpleVersionInfoListener() {
                            @Override
                            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                                final Context dialogContext = context;
                                final UserController userController = UserController.getInstance();
                                // user is only checked for null below and is not otherwise read.
                                final User user = userController.getCurrentUser();
                                final IviPurchase subscription = userController.getActiveSubscription();

                                // Each of the four checks carries its own message string.
                                Assert.assertNotNull("context == null : 4028818A55CA573E0155CA573E880000", dialogContext);
                                Assert.assertNotNull("versionInfo == null : 4028818A55CA573E0155CA5760A40001", versionInfo);
                                Assert.assertNotNull("user == null : 4028818A55CA573E0155CA57B14D0002", user);
                                Assert.assertNotNull("subscription == null : 4028818A55CA573E0155CA58141A0003", subscription);

                                final boolean paywall = versionInfo.paywall;
                                final View dialogView = LayoutInflater.from(dialogContext).inflate(2131558497, null);
                                final TextView title = (TextView) dialogView.findViewById(R.id.title);
                                // The dialog title depends on the paywall flag.
                                title.setText(paywall ? 2131821041 : 2131821040);

                                // Compared by whole days
                                final boolean subscriptionExpired = subscription.finish_time / 86400000L < System.currentTimeMillis() / 86400000L;
                                // Paywall and expired share one message; the other message is used
                                // only when neither holds. Both are formatted with the finish
                                // date.
                                final int disableSubscriptionMessageResId = paywall || subscriptionExpired ? 2131821054 : 2131821053;
                                final TextView disableTrialPeriodWarningTextView = (TextView) dialogView.findViewById(2131362877);
                                disableTrialPeriodWarningTextView.setText(dialogContext.getString(disableSubscriptionMessageResId, SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(subscription.finish_time))));

                                // This view shows only when neither paywall nor expiry applies;
                                // otherwise it is set to GONE.
                                ViewUtils.setViewVisible(dialogView.findViewById(2131362402), !paywall && !subscriptionExpired, View.GONE);

                                // The dialog cannot be cancelled, so one of the two buttons must
                                // be pressed. The negative button disables prolongation, passing
                                // resources. The positive button reports that the user chose not
                                // to disable it.
                                Dialogs.newDialogBuilder$6c0db116(dialogContext)
                                        .setView(dialogView)
                                        .setNegativeButton(2131821039, (dialog, which) -> ((ManagingSubscriptionPresenter) mPresenter).onDisableSubscriptionProlongationClick(context.getResources()))
                                        .setPositiveButton(2131821038, (dialog, which) -> ((ManagingSubscriptionPresenter) mPresenter).onCancelDisableSubscriptionProlongationClick())
                                        .setCancelable(false)
                                        .create()
                                        .show();
                            }
                        });
                    }
                });
            }
        });
    }

    public void selectCard() {
        // A height of 0 means the list is collapsed, so the method toggles: it expands a collapsed
        // list and collapses an open one.
        if (((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.container.getHeight() == 0) {
            // Expands over 300 ms to mSelectCardHeight, the height recorded in setupViews.
            ViewUtils.expand(((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.container, 300L, mSelectCardHeight, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The row height is measured once, after the first expand that finds a view
                    // holder at position 0. If the list is empty, the value stays 0 and the
                    // measurement is tried again on the next expand.
                    if (mSelectCardItemHeight == 0) {
                        final RecyclerView.ViewHolder viewHolder = ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.cardList.findViewHolderForAdapterPosition(0);
                        if (viewHolder != null) {
                            mSelectCardItemHeight = viewHolder.itemView.getHeight()
                                    + viewHolder.itemView.getResources().getDimensionPixelSize(2131165386);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            ((ManagingSubscriptionPresenter) mPresenter).onReadyToSelectCard();
        } else {
            hideCardList();
        }
    }

    public void hideCardList() {
        // Collapses over 300 ms; the binding must still exist when this is called.
        ViewUtils.collapse$69fe91b7(((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.container, 300L).start();
    }

    public void incrementHeightSelectCardContainer() {
        int columnCount = ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.cardList.getResources().getInteger(2131427394);
        int itemCount = ((ManagingSubscriptionBinding) mLayoutBinding).selectCardList.cardList.getAdapter().getItemCount();
        // The stored height grows by one row only when the new count starts a row. With 2 columns,
        // 3 items gives 3 % 2 = 1 and a row is added, while 4 items gives 0 and nothing changes.
        // Only the stored value changes here; the new height takes effect on the next expand.
        if (itemCount % columnCount == 1) {
            mSelectCardHeight += mSelectCardItemHeight;
        }
    }

    @Override
    public void onSubscriptionChanged() {
    }

    @Override
    public void onSubscriptionCancelled$62bd9795(boolean wrongCardError) {
        final Activity activity = getActivity();
        // A null activity means the fragment is detached, so nothing is shown or rebuilt.
        if (activity != null) {
            // A wrong-card error suppresses the success snackbar, but the screen is still rebuilt.
            if (!wrongCardError) {
                BaseMobileMainActivity.showSnackbarMessage(((ManagingSubscriptionBinding) mLayoutBinding).appBar, getString(2131821762));
            }
            setupViews(activity, (ManagingSubscriptionBinding) mLayoutBinding);
        }
    }

    @Override
    public void onNeedUpdateList() {
        final Activity activity = getActivity();
        if (activity != null) {
            setupViews(activity, (ManagingSubscriptionBinding) mLayoutBinding);
        }
    }

    @Override
    public void onNeedUpdateItem(int position) {
    }

    @Override
    public void onSubscriptionRenewed$62bd9795(boolean wrongCardError) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Same pattern as cancellation: no snackbar on a wrong-card error, but the views are
            // rebuilt either way.
            if (!wrongCardError) {
                BaseMobileMainActivity.showSnackbarMessage(((ManagingSubscriptionBinding) mLayoutBinding).appBar, getString(2131821763));
            }
            setupViews(activity, (ManagingSubscriptionBinding) mLayoutBinding);
        }
    }

    @Override
    public void onSubscriptionRenewError(String message) {
        if (getActivity() != null) {
            // Shows the error message text as given.
            BaseMobileMainActivity.showSnackbarMessage(((ManagingSubscriptionBinding) mLayoutBinding).appBar, message);
        }
    }

    @Override
    public void onCardChangeError() {
        // The snackbar is anchored to the changeCard button, not to the app bar.
        BaseMobileMainActivity.showSnackbarMessage(((ManagingSubscriptionBinding) mLayoutBinding).subscriptionPaidType.changeCard, getString(2131820804));
    }
}
