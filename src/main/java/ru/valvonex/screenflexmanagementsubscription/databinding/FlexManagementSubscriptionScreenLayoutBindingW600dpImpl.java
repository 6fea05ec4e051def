/*
 * Binds a subscription-management screen layout to two state objects, a subscription state and a
 * product options state, and pushes derived visibility, text, color and card data onto its views.
 * Each setter stores its object, sets a bit in a shared dirty mask and asks for a rebind. The
 * data-binding runtime later calls executeBindings, which takes and clears that mask under a lock.
 * It then recomputes only the view groups tied to the dirty bits and writes them out. The
 * constructor ends with a full invalidate, so the first pass refreshes every view, including the
 * app bar padding that only a full invalidate applies.
 */
package ru.valvonex.screenflexmanagementsubscription.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screens.state.CardState;
import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.client.screens.state.SubscriptionState;
import ru.valvonex.screenflexmanagementsubscription.BR;
import ru.valvonex.screenflexmanagementsubscription.R;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitBankCardAdd;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.StringUtils;

/**
 * Dirty-mask bits: 0x1 means the subscription state changed, 0x2 means the product options
 * changed, and 0x4 means a full invalidate. Higher bits only record which branch each condition
 * took during a pass, and executeBindings reads just 0x800 among them.
 */
public final class FlexManagementSubscriptionScreenLayoutBindingW600dpImpl extends FlexManagementSubscriptionScreenLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views that carry an id but no binding expression, with the slot each one takes in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 22 and 23 lie past the 0 to 21 range used by the bound views, so the toolbar and
        // the about button land at the end of the 24-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.about_subscription, 23);
    }
    // views
    private final LinearLayout mboundView2;
    /**
     * The mboundView fields hold views that have binding expressions but no public field in the
     * base class, so they are kept here by their slot number.
     */
    private final UiKitGridLayout mboundView3;
    private final UiKitTextView mboundView4;
    private final UiKitTextView mboundView5;
    private final UiKitGridLayout mboundView18;
    private final UiKitTextView mboundView19;
    private final UiKitTextView mboundView20;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once, filling a 24-slot array that the private constructor
     * hands to the base class in a fixed slot order.
     */
    public FlexManagementSubscriptionScreenLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the view types in the layout, or a ClassCastException is thrown here
     * while the binding is built.
     */
    private FlexManagementSubscriptionScreenLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitButton) bindings[23]
            , (UiKitButton) bindings[17]
            , (AppBarLayout) bindings[1]
            , (UiKitBankCard) bindings[15]
            , (UiKitBankCardAdd) bindings[16]
            , (View) bindings[13]
            , (UiKitTextView) bindings[10]
            , (UiKitButton) bindings[11]
            , (UiKitButton) bindings[12]
            , (UiKitButton) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (UiKitButton) bindings[6]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[21]
            , (UiKitButton) bindings[8]
            , (UiKitToolbar) bindings[22]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it, so
        // those tags are free for other use.
        this.aboutSubscriptionAlone.setTag(null);
        this.appBar.setTag(null);
        this.bankCard.setTag(null);
        this.bankCardAdd.setTag(null);
        this.bankCardLayout.setTag(null);
        this.cardBlockInfoMessage.setTag(null);
        this.changeCardButton.setTag(null);
        this.changeCardUrgentButton.setTag(null);
        this.goToGooglePlay.setTag(null);
        this.layoutSaveStateId.setTag(null);
        // Private views are assigned and untagged here, after super has stored the public ones.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitGridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.messageAndButtons.setTag(null);
        this.notExtendSubscription.setTag(null);
        this.paymentMethodImage.setTag(null);
        this.recycler.setTag(null);
        this.renewAutorenew.setTag(null);
        this.mboundView18 = (UiKitGridLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (UiKitTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (UiKitTextView) bindings[20];
        this.mboundView20.setTag(null);
        // Tags the root with this binding so the runtime can later look the binding up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind with bit 0x4, which touches every view group, including
        // the app bar padding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Plain assignment rather than OR, so older branch bits are dropped and every group is
        // recomputed on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left in the mask, including a lone branch bit, counts as pending until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSubscriptionState(SubscriptionState SubscriptionState) {
        // The field is written before the lock, and executeBindings copies it into a local after
        // clearing the mask, so a value set during a pass is picked up then or in the next one.
        this.mSubscriptionState = SubscriptionState;
        synchronized(this) {
            // Bit 0x1 selects every view group derived from the subscription state.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding, if any, that the variable changed, separately from
        // rebinding the views.
        notifyPropertyChanged(BR.subscriptionState);
        super.requestRebind();
    }
    @Override
    public final void setProductOptionsState(ProductOptionsState ProductOptionsState) {
        // Bit 0x2 selects only the subscription options block and the recycler, leaving the
        // subscription views untouched.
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
        // Copying and zeroing under one lock means a setter that runs while this pass is working
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals are read once so every expression in this pass sees the same pair of objects even
        // if a setter swaps them meanwhile.
        SubscriptionState subscriptionState = mSubscriptionState;
        ProductOptionsState productOptionsState = mProductOptionsState;
        java.lang.String subscriptionStateTitle = null;
        java.lang.String subscriptionStateStatus = null;
        java.lang.String subscriptionStateExtensionMessage = null;
        java.lang.String cardStateBank = null;
        java.lang.String cardStateCardSystem = null;
        java.lang.String cardStateCardNumber = null;
        java.lang.String cardStateExpiryDate = null;
        boolean cardStateExpiring = false;
        boolean subscriptionStateHasActiveSubscription = false;
        boolean subscriptionStateNeedShowChangeCardUrgent = false;
        boolean subscriptionStateNeedShowBindCard = false;
        boolean subscriptionStateIsOverdue = false;
        java.lang.String changePeriodTitle = null;
        java.lang.String changeCardUrgentTitle = null;
        int statusColor = 0;
        int manageVisible = 0;
        int aboutSubscriptionAloneVisible = 0;
        int paymentMethodImageVisible = 0;
        int changeCardButtonVisible = 0;
        int notExtendSubscriptionVisible = 0;
        int cardBlockInfoMessageVisible = 0;
        int bankCardVisible = 0;
        int changePeriodHintVisible = 0;
        int goToGooglePlayVisible = 0;
        int bankCardAddVisible = 0;
        int renewAutorenewVisible = 0;
        int subscriptionStateVisible = 0;
        int changeCardUrgentButtonVisible = 0;
        int messageAndButtonsVisible = 0;
        int subscriptionOptionsStateVisible = 0;
        SubscriptionOptionState[] subscriptionOptionsStateOptions = null;
        boolean productOptionsStateIsNeedToShowSubscriptionOptions = false;

        // Mask 0x5 is true on a subscription change or a full invalidate, so this whole group is
        // skipped when only the product options changed.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean needShowManage = false;
            boolean needShowPaymentMethodImage = false;
            boolean needShowChangeCard = false;
            boolean needShowNotExtendSubscription = false;
            boolean hasProblem = false;
            boolean hasExtensionMessage = false;
            boolean hasCard = false;
            boolean needShowChangePeriod = false;
            boolean needShowNotExtendSubscriptionByGP = false;
            boolean needShowRenewAutorenew = false;
            CardState subscriptionStateCardState = null;

                // With a null state every flag stays false and every string stays null, which
                // falls through to the "not shown" side of each choice below.
                if (subscriptionState != null) {
                    needShowManage = subscriptionState.needShowManage();
                    needShowPaymentMethodImage = subscriptionState.needShowPaymentMethodImage();
                    subscriptionStateHasActiveSubscription = subscriptionState.hasActiveSubscription;
                    subscriptionStateNeedShowChangeCardUrgent = subscriptionState.needShowChangeCardUrgent();
                    needShowChangeCard = subscriptionState.needShowChangeCard();
                    needShowNotExtendSubscription = subscriptionState.needShowNotExtendSubscription();
                    hasProblem = subscriptionState.hasProblem();
                    // A null or empty extension message counts as absent, so the info message is
                    // hidden rather than shown blank.
                    hasExtensionMessage = !StringUtils.isEmpty(subscriptionState.extensionMessage);
                    subscriptionStateCardState = subscriptionState.cardState;
                    hasCard = subscriptionState.hasCard();
                    needShowChangePeriod = subscriptionState.needShowChangePeriod();
                    subscriptionStateStatus = subscriptionState.status;
                    subscriptionStateExtensionMessage = subscriptionState.extensionMessage;
                    needShowNotExtendSubscriptionByGP = subscriptionState.needShowNotExtendSubscriptionByGP();
                    subscriptionStateTitle = subscriptionState.getTitle();
                    subscriptionStateNeedShowBindCard = subscriptionState.needShowBindCard();
                    needShowRenewAutorenew = subscriptionState.needShowRenewAutorenew();
                }

                // Each block records the branch taken as a pair of bits, for example 0x100000 with
                // 0x40000000 when manage is shown and 0x80000 with 0x20000000 when it is not.
                // Apart from 0x800 these bits are written but not read in this pass.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowManage) {
                            dirtyFlags |= 0x100000L | 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowPaymentMethodImage) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Bit 0x800 is set only when there is no active subscription, including when the
                // state itself is null, and it gates the overdue lookup further down.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (subscriptionStateHasActiveSubscription) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (subscriptionStateNeedShowChangeCardUrgent) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowChangeCard) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowNotExtendSubscription) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasProblem) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasExtensionMessage) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasCard) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowChangePeriod) {
                            dirtyFlags |= 0x100L | 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowNotExtendSubscriptionByGP) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (subscriptionStateNeedShowBindCard) {
                            dirtyFlags |= 0x400L | 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (needShowRenewAutorenew) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Computed here, after all the other reads, and drives the visibility of the whole
                // top block in mboundView2.
                boolean subscriptionStateIsNull = subscriptionState == null;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (subscriptionStateIsNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

            // Manage and the standalone about button are opposites: when needShowManage is true
            // the grid shows and aboutSubscriptionAlone is hidden, and when it is false the
            // reverse holds.
            manageVisible = needShowManage ? android.view.View.VISIBLE : android.view.View.GONE;
            aboutSubscriptionAloneVisible = needShowManage ? android.view.View.GONE : android.view.View.VISIBLE;
            paymentMethodImageVisible = needShowPaymentMethodImage ? android.view.View.VISIBLE : android.view.View.GONE;
            changeCardButtonVisible = needShowChangeCard ? android.view.View.VISIBLE : android.view.View.GONE;
            notExtendSubscriptionVisible = needShowNotExtendSubscription ? android.view.View.VISIBLE : android.view.View.GONE;
            // The status text color comes from one of two color resources, chosen by hasProblem,
            // and is resolved through mboundView5's context.
            statusColor = hasProblem ? getColorFromResource(mboundView5, R.color.hanoi) : getColorFromResource(mboundView5, R.color.axum);
            cardBlockInfoMessageVisible = hasExtensionMessage ? android.view.View.VISIBLE : android.view.View.GONE;
            bankCardVisible = hasCard ? android.view.View.VISIBLE : android.view.View.GONE;
            // The hint under the period title is shown only when the change-period action is not
            // offered, the opposite of the title's choice.
            changePeriodHintVisible = needShowChangePeriod ? android.view.View.GONE : android.view.View.VISIBLE;
            // Picks the title text, change_subscription_conditions when a period change is
            // possible and enable_subscription otherwise, so a null state shows
            // enable_subscription.
            changePeriodTitle = needShowChangePeriod ? mboundView19.getResources().getString(R.string.change_subscription_conditions) : mboundView19.getResources().getString(R.string.enable_subscription);
            goToGooglePlayVisible = needShowNotExtendSubscriptionByGP ? android.view.View.VISIBLE : android.view.View.GONE;
            // One button serves two roles: its title is bind_card when a card must be bound and
            // change_card otherwise, while its visibility is decided later from both flags.
            changeCardUrgentTitle = subscriptionStateNeedShowBindCard ? changeCardUrgentButton.getResources().getString(R.string.bind_card) : changeCardUrgentButton.getResources().getString(R.string.change_card);
            bankCardAddVisible = subscriptionStateNeedShowBindCard ? android.view.View.VISIBLE : android.view.View.GONE;
            renewAutorenewVisible = needShowRenewAutorenew ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null subscription state hides the top block, and any non-null state shows it.
            subscriptionStateVisible = subscriptionStateIsNull ? android.view.View.GONE : android.view.View.VISIBLE;

                // A missing card state leaves the card fields null and expiring false, and these
                // are still written to bankCard below.
                if (subscriptionStateCardState != null) {
                    cardStateExpiring = subscriptionStateCardState.expiring;
                    cardStateBank = subscriptionStateCardState.bank;
                    cardStateCardSystem = subscriptionStateCardState.cardSystem;
                    cardStateCardNumber = subscriptionStateCardState.cardNumber;
                    cardStateExpiryDate = subscriptionStateCardState.expiryDate;
                }
        }
        // Mask 0x6 is true on a product options change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null options state leaves the flag false and the options array null, which
                // hides the options block and passes null to the recycler.
                if (productOptionsState != null) {
                    // read productOptionsState.isNeedToShowSubscriptionOptions()
                    productOptionsStateIsNeedToShowSubscriptionOptions = productOptionsState.isNeedToShowSubscriptionOptions();
                    // read productOptionsState.subscriptionOptions
                    subscriptionOptionsStateOptions = productOptionsState.subscriptionOptions;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (productOptionsStateIsNeedToShowSubscriptionOptions) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read productOptionsState.isNeedToShowSubscriptionOptions() ? android.view.View.VISIBLE : android.view.View.GONE
            subscriptionOptionsStateVisible = (productOptionsStateIsNeedToShowSubscriptionOptions) ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // isOverdue is only needed when there is no active subscription
        if ((dirtyFlags & 0x800L) != 0 && subscriptionState != null) {
            // Reached only when hasActiveSubscription is false, and the null check covers the case
            // where bit 0x800 was set because the state was null.
            subscriptionStateIsOverdue = subscriptionState.isOverdue;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, urgent false and bind-card true gives true, so the button shows with
            // the bind_card title.
            boolean needShowChangeCardUrgentOrBindCard = subscriptionStateNeedShowChangeCardUrgent || subscriptionStateNeedShowBindCard;
            if ((dirtyFlags & 0x5L) != 0) {
                if (needShowChangeCardUrgentOrBindCard) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            changeCardUrgentButtonVisible = needShowChangeCardUrgentOrBindCard ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, no active subscription but overdue true gives true, so the message area
            // and the card layout both stay visible.
            boolean activeOrOverdue = subscriptionStateHasActiveSubscription || subscriptionStateIsOverdue;
            if ((dirtyFlags & 0x5L) != 0) {
                if (activeOrOverdue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // This one value drives two containers, messageAndButtons and bankCardLayout, so they
            // always show or hide together.
            messageAndButtonsVisible = activeOrOverdue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Writes all subscription-derived values in one block, and reaches it with false, null or
        // GONE defaults when the state is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.aboutSubscriptionAlone.setVisibility(aboutSubscriptionAloneVisible);
            this.bankCard.setVisibility(bankCardVisible);
            // Card details are written even while bankCard is hidden, so a later switch to visible
            // shows the current data.
            this.bankCard.setBankCriterion(cardStateBank);
            this.bankCard.setCardNumber(cardStateCardNumber);
            this.bankCard.setCardSystem(cardStateCardSystem);
            this.bankCard.setExpiring(cardStateExpiring);
            this.bankCard.setExpiryDate(cardStateExpiryDate);
            this.bankCardAdd.setVisibility(bankCardAddVisible);
            ((FrameLayout) this.bankCardLayout).setVisibility(messageAndButtonsVisible);
            // The null-to-empty handling of the text is left to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.cardBlockInfoMessage, subscriptionStateExtensionMessage);
            this.cardBlockInfoMessage.setVisibility(cardBlockInfoMessageVisible);
            this.changeCardButton.setVisibility(changeCardButtonVisible);
            this.changeCardUrgentButton.setVisibility(changeCardUrgentButtonVisible);
            this.changeCardUrgentButton.setTitle(changeCardUrgentTitle);
            this.goToGooglePlay.setVisibility(goToGooglePlayVisible);
            TextViewBindingAdapter.setText(this.mboundView19, changePeriodTitle);
            // mboundView2 is the container for the top block, so hiding it also hides the title,
            // status and manage grid inside it.
            this.mboundView2.setVisibility(subscriptionStateVisible);
            this.mboundView20.setVisibility(changePeriodHintVisible);
            this.mboundView3.setVisibility(manageVisible);
            TextViewBindingAdapter.setText(this.mboundView4, subscriptionStateTitle);
            TextViewBindingAdapter.setText(this.mboundView5, subscriptionStateStatus);
            // Set after the status text so the color chosen from hasProblem applies to the current
            // status.
            this.mboundView5.setTextColor(statusColor);
            this.messageAndButtons.setVisibility(messageAndButtonsVisible);
            this.notExtendSubscription.setVisibility(notExtendSubscriptionVisible);
            this.paymentMethodImage.setVisibility(paymentMethodImageVisible);
            this.renewAutorenew.setVisibility(renewAutorenewVisible);
        }
        // Bit 0x4 is set only by invalidateAll, so the app bar padding is applied on the first
        // bind and after any full invalidate, but not on a plain variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setAppBarTopPadding(this.appBar);
        }
        // The options block visibility and the recycler items are updated together, so a hidden
        // block still has its list replaced, which may be by null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView18.setVisibility(subscriptionOptionsStateVisible);
            // Items are handed over as an array, and whatever RecyclerBindings.setItems does with
            // a null array decides what the list shows after a null options state.
            RecyclerBindings.setItems(this.recycler, subscriptionOptionsStateOptions);
        }
    }


    /**
     * Generic entry point used by the runtime; the cast throws ClassCastException if an object of
     * the wrong type is passed under a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true, so the result is false only for ids that are neither of the two
        // variables.
        boolean variableSet = true;
        if (BR.subscriptionState == variableId) {
            setSubscriptionState((SubscriptionState) variable);
        }
        else if (BR.productOptionsState == variableId) {
            setProductOptionsState((ProductOptionsState) variable);
        }
        else {
            // An unknown id is ignored without touching the mask, and the false result tells the
            // caller the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * Neither setter registers a listener on its object, so changes inside a state object are not
   * seen until that object is set again or a full invalidate runs.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
