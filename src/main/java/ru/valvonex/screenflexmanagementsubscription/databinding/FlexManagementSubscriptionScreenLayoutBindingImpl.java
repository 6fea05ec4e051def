/*
 * Binds two state objects, a subscription state and a product-options state, to the views of a
 * subscription management screen, turning their flags into view visibility, texts, a text colour
 * and bank-card fields. The constructor maps the inflated view tree into a 24-slot array, hands
 * most slots to the superclass, keeps the rest in private fields and then requests a full bind.
 * Each setter stores its state, marks its own dirty bit and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and updates only the views whose inputs
 * were marked. setVariable routes the two variables by id to those setters, and invalidateAll
 * forces every view, including the app-bar padding, to be refreshed.
 */
package ru.valvonex.screenflexmanagementsubscription.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import ru.valvonex.screenflexmanagementsubscription.BR;
import ru.valvonex.screenflexmanagementsubscription.R;

/**
 * Holds the dirty-bit state for one inflated screen; the two state fields it writes,
 * mSubscriptionState and mProductOptionsState, are inherited from the superclass.
 */
public final class FlexManagementSubscriptionScreenLayoutBindingImpl extends FlexManagementSubscriptionScreenLayoutBinding {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices 21 to 23 so mapBindings can place views found by id. The
     * constructor casts bindings[21] to the toolbar, [22] to the about-subscription button and
     * [23] to the bank-card layout, and does not clear their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.about_subscription, 22);
        sViewsWithIds.put(R.id.bank_card_layout, 23);
    }
    // views
    private final ru.valvonex.uikit.UiKitGridLayout mboundView17;
    /**
     * These views have no public field on the superclass; they are kept here so executeBindings
     * can set their visibility, text or colour directly.
     */
    private final ru.valvonex.uikit.UiKitTextView mboundView18;
    private final ru.valvonex.uikit.UiKitTextView mboundView19;
    private final android.widget.LinearLayout mboundView2;
    private final ru.valvonex.uikit.UiKitGridLayout mboundView3;
    private final ru.valvonex.uikit.UiKitTextView mboundView4;
    private final ru.valvonex.uikit.UiKitTextView mboundView5;
    private final android.widget.RelativeLayout mboundView8;

    /**
     * Bit 0x1 marks a new subscription state, 0x2 a new product-options state and 0x4 a full
     * invalidation; higher bits appear only in the local copy inside executeBindings. The all-ones
     * start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlexManagementSubscriptionScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 24 slots; the private constructor reads
        // every index up to 23, so the size must stay at least 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type expected at that position; a slot holding a different
     * view type fails with ClassCastException during construction.
     */
    private FlexManagementSubscriptionScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[22]
            , (ru.valvonex.uikit.UiKitButton) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitBankCard) bindings[13]
            , (ru.valvonex.uikit.UiKitBankCardAdd) bindings[15]
            , (android.view.View) bindings[23]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , null
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[21]
            );
        // Clears the tags that identified these views during mapping, before any binding values
        // are applied.
        this.aboutSubscriptionAlone.setTag(null);
        this.appBar.setTag(null);
        this.bankCard.setTag(null);
        this.bankCardAdd.setTag(null);
        this.cardBlockInfoMessage.setTag(null);
        this.changeCardButton.setTag(null);
        this.changeCardUrgentButton.setTag(null);
        this.goToGooglePlay.setTag(null);
        this.layoutSaveStateId.setTag(null);
        // Private views are taken from their slots and stored before the first bind, because
        // executeBindings writes to them directly.
        this.mboundView17 = (ru.valvonex.uikit.UiKitGridLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ru.valvonex.uikit.UiKitTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ru.valvonex.uikit.UiKitTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitGridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.notExtendSubscription.setTag(null);
        this.paymentMethodImage.setTag(null);
        this.recycler.setTag(null);
        this.renewAutorenew.setTag(null);
        // Registers this binding on the root view; invalidateAll then sets the flags to 0x4 and
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: 0x4 overlaps both the 0x5 and 0x6 masks in executeBindings, so
        // any 0x1 or 0x2 bit overwritten here is still covered by the full pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The rebind is requested after the lock is released, once the new flag is in place for
        // executeBindings to read.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a leftover 0x4 from invalidateAll, counts as pending
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSubscriptionState(ru.valvonex.client.screens.state.SubscriptionState SubscriptionState) {
        // The field is written outside the lock; executeBindings copies it into a local before
        // reading, so one pass works from a single state object.
        this.mSubscriptionState = SubscriptionState;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5 but not 0x6, so the next pass recomputes the
            // subscription-driven views and leaves the product-options views alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the subscriptionState property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.subscriptionState);
        super.requestRebind();
    }
    @Override
    public final void setProductOptionsState(ru.valvonex.models.screen.state.ProductOptionsState ProductOptionsState) {
        this.mProductOptionsState = ProductOptionsState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productOptionsState);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter running during this pass sets
        // a fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ru.valvonex.client.screens.state.SubscriptionState subscriptionState = mSubscriptionState;
        ru.valvonex.models.screen.state.ProductOptionsState productOptionsState = mProductOptionsState;
        // These defaults stand when a state object is null: false for every flag and null for
        // every text.
        boolean subscriptionStateNeedShowChangeCardUrgent = false;
        boolean subscriptionStateNeedShowBindCard = false;
        boolean subscriptionStateHasActiveSubscription = false;
        boolean subscriptionStateIsOverdue = false;
        java.lang.String subscriptionStateTitle = null;
        java.lang.String subscriptionStateStatus = null;
        java.lang.String subscriptionStateExtensionMessage = null;
        java.lang.String bankCardBank = null;
        java.lang.String bankCardCardNumber = null;
        java.lang.String bankCardCardSystem = null;
        java.lang.String bankCardExpiryDate = null;
        boolean bankCardExpiring = false;
        java.lang.String changeCardUrgentButtonTitle = null;
        java.lang.String mboundView18Text = null;
        int mboundView5TextColor = 0;
        int aboutSubscriptionAloneVisibility = 0;
        int bankCardVisibility = 0;
        int bankCardAddVisibility = 0;
        int changeCardButtonVisibility = 0;
        int changeCardUrgentButtonVisibility = 0;
        int goToGooglePlayVisibility = 0;
        int mboundView17Visibility = 0;
        int mboundView19Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        int mboundView8Visibility = 0;
        int notExtendSubscriptionVisibility = 0;
        int paymentMethodImageVisibility = 0;
        int renewAutorenewVisibility = 0;
        ru.valvonex.models.screen.state.SubscriptionOptionState[] productOptionsStateSubscriptionOptions = null;

        // Mask 0x5 is nonzero for a new subscription state (0x1) or a full invalidation (0x4).
        // With a null state every flag stays false; for example mboundView3 is then GONE,
        // aboutSubscriptionAlone VISIBLE, mboundView18 shows enable_subscription and mboundView5
        // uses colour axum.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean subscriptionStateNeedShowManage = false;
            boolean subscriptionStateNeedShowPaymentMethodImage = false;
            boolean subscriptionStateNeedShowChangeCard = false;
            boolean subscriptionStateNeedShowNotExtendSubscription = false;
            boolean subscriptionStateHasProblem = false;
            ru.valvonex.client.screens.state.CardState subscriptionStateCardState = null;
            boolean subscriptionStateHasCard = false;
            boolean subscriptionStateNeedShowChangePeriod = false;
            boolean subscriptionStateNeedShowNotExtendSubscriptionByGP = false;
            boolean subscriptionStateNeedShowRenewAutorenew = false;

            if (subscriptionState != null) {
                subscriptionStateNeedShowManage = subscriptionState.needShowManage();
                subscriptionStateNeedShowPaymentMethodImage = subscriptionState.needShowPaymentMethodImage();
                subscriptionStateHasActiveSubscription = subscriptionState.hasActiveSubscription;
                subscriptionStateNeedShowChangeCardUrgent = subscriptionState.needShowChangeCardUrgent();
                subscriptionStateNeedShowChangeCard = subscriptionState.needShowChangeCard();
                subscriptionStateNeedShowNotExtendSubscription = subscriptionState.needShowNotExtendSubscription();
                subscriptionStateHasProblem = subscriptionState.hasProblem();
                subscriptionStateCardState = subscriptionState.cardState;
                subscriptionStateHasCard = subscriptionState.hasCard();
                subscriptionStateNeedShowChangePeriod = subscriptionState.needShowChangePeriod();
                subscriptionStateStatus = subscriptionState.status;
                subscriptionStateExtensionMessage = subscriptionState.extensionMessage;
                subscriptionStateNeedShowNotExtendSubscriptionByGP = subscriptionState.needShowNotExtendSubscriptionByGP();
                subscriptionStateTitle = subscriptionState.getTitle();
                subscriptionStateNeedShowBindCard = subscriptionState.needShowBindCard();
                subscriptionStateNeedShowRenewAutorenew = subscriptionState.needShowRenewAutorenew();
            }

            // Each branch records the chosen outcome as extra bits in the local dirtyFlags copy;
            // mDirtyFlags is not changed here. Bit 0x800, set when there is no active
            // subscription, is tested later to decide whether isOverdue is read.
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowManage) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowPaymentMethodImage) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateHasActiveSubscription) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowChangeCardUrgent) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowChangeCard) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowNotExtendSubscription) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateHasProblem) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateHasCard) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowChangePeriod) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowNotExtendSubscriptionByGP) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowBindCard) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateNeedShowRenewAutorenew) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // Null is tracked on its own because mboundView2 is hidden only in that case; the
            // other flags cannot tell a null state from one whose flags are all false.
            boolean subscriptionStateIsNull = subscriptionState == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionStateIsNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

            // Manage and about-subscription are exclusive: needShowManage true shows mboundView3
            // and hides aboutSubscriptionAlone, false does the reverse.
            mboundView3Visibility = subscriptionStateNeedShowManage ? View.VISIBLE : View.GONE;
            aboutSubscriptionAloneVisibility = subscriptionStateNeedShowManage ? View.GONE : View.VISIBLE;
            paymentMethodImageVisibility = subscriptionStateNeedShowPaymentMethodImage ? View.VISIBLE : View.GONE;
            changeCardButtonVisibility = subscriptionStateNeedShowChangeCard ? View.VISIBLE : View.GONE;
            notExtendSubscriptionVisibility = subscriptionStateNeedShowNotExtendSubscription ? View.VISIBLE : View.GONE;
            // hasProblem picks colour hanoi, otherwise axum; the colour is resolved through
            // mboundView5.
            mboundView5TextColor = getColorFromResource(this.mboundView5, subscriptionStateHasProblem ? R.color.hanoi : R.color.axum);
            bankCardVisibility = subscriptionStateHasCard ? View.VISIBLE : View.GONE;
            // needShowChangePeriod both hides mboundView19 and switches mboundView18 from
            // enable_subscription to change_subscription_conditions.
            mboundView19Visibility = subscriptionStateNeedShowChangePeriod ? View.GONE : View.VISIBLE;
            mboundView18Text = this.mboundView18.getResources().getString(subscriptionStateNeedShowChangePeriod ? R.string.change_subscription_conditions : R.string.enable_subscription);
            goToGooglePlayVisibility = subscriptionStateNeedShowNotExtendSubscriptionByGP ? View.VISIBLE : View.GONE;
            // needShowBindCard drives two views: the urgent button's title becomes bind_card
            // instead of change_card, and bankCardAdd becomes visible.
            changeCardUrgentButtonTitle = this.changeCardUrgentButton.getResources().getString(subscriptionStateNeedShowBindCard ? R.string.bind_card : R.string.change_card);
            bankCardAddVisibility = subscriptionStateNeedShowBindCard ? View.VISIBLE : View.GONE;
            renewAutorenewVisibility = subscriptionStateNeedShowRenewAutorenew ? View.VISIBLE : View.GONE;
            mboundView2Visibility = subscriptionStateIsNull ? View.GONE : View.VISIBLE;

            // Without a card state the card details stay null and expiring stays false; they are
            // still passed to bankCard, which hasCard may already have hidden.
            if (subscriptionStateCardState != null) {
                bankCardExpiring = subscriptionStateCardState.expiring;
                bankCardBank = subscriptionStateCardState.bank;
                bankCardCardSystem = subscriptionStateCardState.cardSystem;
                bankCardCardNumber = subscriptionStateCardState.cardNumber;
                bankCardExpiryDate = subscriptionStateCardState.expiryDate;
            }
        }
        // Mask 0x6 is nonzero for a new product-options state (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            boolean productOptionsStateIsNeedToShowSubscriptionOptions = false;

            if (productOptionsState != null) {
                productOptionsStateIsNeedToShowSubscriptionOptions = productOptionsState.isNeedToShowSubscriptionOptions();
                // The array reference goes to the recycler as it is; with a null state it stays
                // null.
                productOptionsStateSubscriptionOptions = productOptionsState.subscriptionOptions;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(productOptionsStateIsNeedToShowSubscriptionOptions) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

            mboundView17Visibility = productOptionsStateIsNeedToShowSubscriptionOptions ? View.VISIBLE : View.GONE;
        }
        // isOverdue is only needed when there is no active subscription
        if ((dirtyFlags & 0x800L) != 0 && subscriptionState != null) {
            subscriptionStateIsOverdue = subscriptionState.isOverdue;
        }
        // The urgent change-card button shows when either needShowChangeCardUrgent or
        // needShowBindCard is true; for example urgent false and bind true gives VISIBLE with the
        // bind_card title.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean showChangeCardUrgentButton = subscriptionStateNeedShowChangeCardUrgent ? true : subscriptionStateNeedShowBindCard;
            if((dirtyFlags & 0x5L) != 0) {
                if(showChangeCardUrgentButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            changeCardUrgentButtonVisibility = showChangeCardUrgentButton ? View.VISIBLE : View.GONE;
        }
        // mboundView8 shows for an active or an overdue subscription; with a null state both
        // values are false, so it is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean showMboundView8 = subscriptionStateHasActiveSubscription ? true : subscriptionStateIsOverdue;
            if((dirtyFlags & 0x5L) != 0) {
                if(showMboundView8) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            mboundView8Visibility = showMboundView8 ? View.VISIBLE : View.GONE;
        }

        // All subscription-driven views are written in one block, so after a pass they all reflect
        // the same state snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            this.aboutSubscriptionAlone.setVisibility(aboutSubscriptionAloneVisibility);
            this.bankCard.setVisibility(bankCardVisibility);
            this.bankCard.setBankCriterion(bankCardBank);
            this.bankCard.setCardNumber(bankCardCardNumber);
            this.bankCard.setCardSystem(bankCardCardSystem);
            this.bankCard.setExpiring(bankCardExpiring);
            this.bankCard.setExpiryDate(bankCardExpiryDate);
            this.bankCardAdd.setVisibility(bankCardAddVisibility);
            TextViewBindingAdapter.setText(this.cardBlockInfoMessage, subscriptionStateExtensionMessage);
            this.changeCardButton.setVisibility(changeCardButtonVisibility);
            this.changeCardUrgentButton.setVisibility(changeCardUrgentButtonVisibility);
            this.changeCardUrgentButton.setTitle(changeCardUrgentButtonTitle);
            this.goToGooglePlay.setVisibility(goToGooglePlayVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, mboundView18Text);
            this.mboundView19.setVisibility(mboundView19Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, subscriptionStateTitle);
            TextViewBindingAdapter.setText(this.mboundView5, subscriptionStateStatus);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.notExtendSubscription.setVisibility(notExtendSubscriptionVisibility);
            this.paymentMethodImage.setVisibility(paymentMethodImageVisibility);
            this.renewAutorenew.setVisibility(renewAutorenewVisibility);
        }
        // Only a full invalidation (0x4) reapplies the app-bar top padding; the two state setters
        // on their own do not.
        if ((dirtyFlags & 0x4L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.setAppBarTopPadding(this.appBar);
        }
        // mboundView17 is hidden unless isNeedToShowSubscriptionOptions is true, yet the items are
        // passed to the recycler in either case.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView17.setVisibility(mboundView17Visibility);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recycler, productOptionsStateSubscriptionOptions);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.subscriptionState == variableId) {
            setSubscriptionState((ru.valvonex.client.screens.state.SubscriptionState) variable);
        }
        else if (BR.productOptionsState == variableId) {
            setProductOptionsState((ru.valvonex.models.screen.state.ProductOptionsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * Because this returns false, field-change callbacks add no dirty bits; only the two setters and
   * invalidateAll schedule rebinding.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
