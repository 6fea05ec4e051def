/*
 * Connects two inputs, a loader state and a screen state, to the views of the subscription
 * management screen layout, including one nested payment-method layout binding. Each setter stores
 * its input, sets a dirty bit and requests a rebind. executeBindings later snapshots and clears
 * the bits, derives texts, colors and visibilities from the inputs that changed, writes them to
 * the views, and then runs the nested binding. Bit 0x2 stands for the loader, 0x4 for the state,
 * 0x8 for full invalidation, and 0x1 for a change reported by the nested binding. The dirty flags
 * are guarded by synchronizing on the instance.
 */
package ru.valvonex.screensubscriptionmanagement.databinding;

import ru.valvonex.screensubscriptionmanagement.BR;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.subscription.ElementType;
import ru.valvonex.models.billing.subscription.PageElement;
import ru.valvonex.models.billing.subscription.TextType;
import ru.valvonex.models.screen.state.GupLoaderState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.models.screen.state.binding.PurchaseOptionState;
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState;
import ru.valvonex.screensubscriptionmanagement.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Keeps direct references to the bound views that have no id, named by their slot in the bindings
 * array. The views with ids, and the nested binding, go to the superclass fields passed in the
 * constructor.
 */
public class SubscriptionManagementScreenLayoutBindingImpl extends SubscriptionManagementScreenLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 25 slots. The view in slot 5 hosts the included payment-method layout,
        // and that layout's binding object lands in slot 21 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(5,
            new String[] {"subscription_management_ps_method_layout"}, new int[] {21}, new int[] {R.layout.subscription_management_ps_method_layout});
        // Views that have an id but no bound expression get the slots after the bound ones, 22 to
        // 24, so mapBindings can still place them in the array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enable_auto_renewal, 22);
        sViewsWithIds.put(R.id.payment_method_image, 23);
        sViewsWithIds.put(R.id.close_button_2, 24);
    }
    /**
     * Each mboundViewN field is the view at slot N. For example, slot 7 is the comment text, whose
     * text, color and visibility executeBindings sets.
     */
    @NonNull
    public final RelativeLayout mboundView10;
    @NonNull
    public final RelativeLayout mboundView11;
    @NonNull
    public final UiKitTextView mboundView12;
    @NonNull
    public final UiKitGridLayout mboundView13;
    @NonNull
    public final UiKitTextView mboundView14;
    @NonNull
    public final UiKitTextView mboundView15;
    @NonNull
    public final RelativeLayout mboundView17;
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView20;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final UiKitGridLayout mboundView5;
    @NonNull
    public final UiKitTextView mboundView6;
    @NonNull
    public final UiKitTextView mboundView7;

    /**
     * Walks the inflated view tree once with the include and id tables, producing the 25-slot
     * array that the private constructor casts into typed fields.
     */
    public SubscriptionManagementScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SubscriptionManagementScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass that one local field, the nested payment-method binding, is
        // observed; its changes come back through onFieldChange as local id 0. The order of the
        // casts must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (UiKitButton) bindings[8]
            , (AppBarLayout) bindings[1]
            , (UiKitSimpleControlButton) bindings[24]
            , (UiKitButton) bindings[18]
            , (UiKitButton) bindings[22]
            , (UiKitButton) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[19]
            , (ImageView) bindings[23]
            , (SubscriptionManagementPsMethodLayoutBinding) bindings[21]
            , (RecyclerView) bindings[16]
            , (UiKitToolbar) bindings[3]
            );
        // Clears the tags the layout left on each bound view; this happens after mapBindings,
        // which used them to find the views. The slot 2 title view is given the tag header
        // instead.
        this.aboutSubscription.setTag(null);
        this.appBar.setTag(null);
        this.disableAutoRenewal.setTag(null);
        this.forceRenew.setTag(null);
        this.layoutSaveStateId.setTag(null);
        this.loader.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UiKitGridLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag("header");
        this.mboundView20 = (UiKitTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitGridLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UiKitTextView) bindings[7];
        this.mboundView7.setTag(null);
        // the included layout gets this binding as its container
        ViewDataBinding psMethod = this.psMethod;
        if (psMethod != null) {
            setContainedBinding(psMethod);
        }
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        // Marks the root as owned by this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x8, so the first pass writes every view and applies the app bar
        // margin.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        psMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (psMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLoaderState(@Nullable GupLoaderState loaderState) {
        this.mLoaderState = loaderState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setState(@Nullable GupState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePsMethod(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change sets bit 0x1. The return value tells the framework whether a
     * rebind is needed.
     */
    private boolean onChangePsMethod(int fieldId) {
        // field id 0 means that all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once into locals, so one pass works from a single pair of values
        // even if a setter replaces them meanwhile.
        GupLoaderState loaderState = mLoaderState;
        GupState state = mState;
        String loaderMessage;
        int loaderVisibility;
        // Mask 0xa means loader state or full invalidation. A null loader state gives loading
        // false, so the loader gets View.GONE and its message is cleared to null.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean loading;
            if (loaderState != null) {
                loading = loaderState.loading;
                loaderMessage = loaderState.message;
            } else {
                loaderMessage = null;
                loading = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (loading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            loaderVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            // These zeros only satisfy definite assignment. The loader views are written under the
            // same 0xa check, so these values never reach a view.
            loaderMessage = null;
            loaderVisibility = 0;
        }

        String subscriptionOptionsTitle;
        String subscriptionOptionsDescription;
        String psMethodTitle;
        int aboutSubscriptionVisibility;
        int optionsBackgroundColor;
        int psMethodVisibility;
        PurchaseOptionState[] subscriptionOptions;
        int cancelAutoRenewalVisibility;
        String cancelRenewalButtonTitle;
        int optionsDescriptionVisibility;
        int contentVisibility;
        int renewAutoRenewalVisibility;
        int commentVisibility;
        String commentText;
        int forceRenewVisibility;
        int statusVisibility;
        int optionsGridVisibility;
        String statusText;
        int commentTextColor;
        String title;
        int optionsTitleVisibility;
        int noPsMethodVisibility;
        // Mask 0xc means screen state or full invalidation. Everything below is derived from the
        // state and its purchase, which is re-read through state.purchase each time.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean noForceRenewButton;
            boolean hasMultipleOptions;
            boolean hasStatusText;
            boolean needShowRenewAutoRenewal;
            boolean hasForceRenewButton;
            boolean hasCommentText;
            PurchaseOptionsState productOptionsState;
            boolean showPsMethod;
            boolean showNoPsMethod;
            boolean needShowCancelAutoRenewal;
            boolean hasOptionsTitle;
            boolean commentIsWarning;
            boolean hasProductOptions;
            if (state != null) {
                cancelRenewalButtonTitle = state.cancelRenewalButtonTitle;
                // Example: optionCount 1 gives false and hides the options description;
                // optionCount 2 gives true and shows it.
                hasMultipleOptions = state.optionCount > 1;
                // comment text of the purchase page
                IviPurchase commentPurchase = state.purchase;
                if (commentPurchase != null) {
                    ElementType type = ElementType.COMMENT;
                    PageElement element = (PageElement) ArrayUtils.find(commentPurchase.page_elements,
                            (PageElement candidate) -> candidate.element_type == type);
                    // A purchase without a COMMENT element yields an empty string, while no
                    // purchase at all yields null. Either is passed to the comment view as is.
                    if (element == null) {
                        commentText = "";
                    } else {
                        commentText = element.text;
                    }
                } else {
                    commentText = null;
                }
                // status text of the purchase page, checked for blankness
                IviPurchase statusCheckPurchase = state.purchase;
                String statusCheckText;
                if (statusCheckPurchase != null) {
                    ElementType type = ElementType.STATUS;
                    PageElement element = (PageElement) ArrayUtils.find(statusCheckPurchase.page_elements,
                            (PageElement candidate) -> candidate.element_type == type);
                    // Repeats the STATUS search that statusText does later. Here only the
                    // blankness of the result is used, to decide whether the status view is
                    // visible.
                    statusCheckText = element == null ? "" : element.text;
                } else {
                    statusCheckText = null;
                }
                hasStatusText = StringUtils.nonBlank(statusCheckText);
                subscriptionOptionsTitle = state.subscriptionOptionsTitle;
                // whether the comment is a warning
                IviPurchase warningPurchase = state.purchase;
                if (warningPurchase != null) {
                    ElementType type = ElementType.COMMENT;
                    PageElement element = (PageElement) ArrayUtils.find(warningPurchase.page_elements,
                            (PageElement candidate) -> candidate.element_type == type);
                    // The comment counts as a warning only when a COMMENT element exists and its
                    // text type is WARNING. This picks one of two color resources for the comment
                    // view.
                    commentIsWarning = element != null && TextType.WARNING == element.text_type;
                } else {
                    commentIsWarning = false;
                }
                // Only the title's blankness drives the options title visibility; the text itself
                // comes from the same field read above.
                hasOptionsTitle = StringUtils.nonBlank(state.subscriptionOptionsTitle);
                // payment method is shown for an active or overdue subscription with a bound payment method
                IviPurchase psMethodPurchase = state.purchase;
                // The labelled block lets an inactive purchase exit early with false. Trace: an
                // active purchase skips the check. An inactive purchase with expired false and
                // is_overdue true falls through to the payment method test. An inactive purchase
                // that is expired, or not overdue, stops here.
                psMethodCheck: {
                    if (psMethodPurchase != null) {
                        if (!psMethodPurchase.hasActiveSubscription()) {
                            IviPurchase inactivePurchase = state.purchase;
                            if (inactivePurchase.expired || !inactivePurchase.is_overdue) {
                                showPsMethod = false;
                                break psMethodCheck;
                            }
                        }
                        // The block is shown if there is a card, if there is Sberpay, or if some
                        // entry of BIND_CARD_PS_METHODS is the purchase's payment method.
                        showPsMethod = state.purchase.hasCard() || state.purchase.hasSberpay()
                                || ArrayUtils.contains(PsMethod.BIND_CARD_PS_METHODS,
                                (PsMethod psMethod) -> psMethod == state.purchase.getPsMethod());
                    } else {
                        showPsMethod = false;
                    }
                }
                // The rules for the auto-renewal buttons live in the state's own methods; this
                // binding only maps their results to VISIBLE or GONE.
                needShowCancelAutoRenewal = state.isNeedShowCancelAutoRenewal();
                // The about-subscription button is visible exactly when there is no force-renew
                // button, so with a state bound the two alternate.
                noForceRenewButton = !state.hasForceRenewButton;
                // status text of the purchase page
                IviPurchase statusPurchase = state.purchase;
                if (statusPurchase != null) {
                    ElementType type = ElementType.STATUS;
                    PageElement element = (PageElement) ArrayUtils.find(statusPurchase.page_elements,
                            (PageElement candidate) -> candidate.element_type == type);
                    // Same rules as the comment text: null without a purchase, empty without a
                    // STATUS element.
                    statusText = element == null ? "" : element.text;
                } else {
                    statusText = null;
                }
                needShowRenewAutoRenewal = state.isNeedShowRenewAutoRenewal();
                hasForceRenewButton = state.hasForceRenewButton;
                // comment text of the purchase page, checked for blankness
                IviPurchase commentCheckPurchase = state.purchase;
                String commentCheckText;
                if (commentCheckPurchase != null) {
                    ElementType type = ElementType.COMMENT;
                    PageElement element = (PageElement) ArrayUtils.find(commentCheckPurchase.page_elements,
                            (PageElement candidate) -> candidate.element_type == type);
                    commentCheckText = element == null ? "" : element.text;
                } else {
                    commentCheckText = null;
                }
                hasCommentText = StringUtils.nonBlank(commentCheckText);
                title = state.title;
                subscriptionOptionsDescription = state.subscriptionOptionsDescription;
                // missing payment method block for an active or overdue subscription without a bound payment method
                IviPurchase noPsMethodPurchase = state.purchase;
                // Uses the same gate as the payment method block, with the inner test negated. For
                // a purchase that passes the gate exactly one of the two blocks is visible; for a
                // missing or gated-out purchase neither is.
                noPsMethodCheck: {
                    if (noPsMethodPurchase != null) {
                        if (!noPsMethodPurchase.hasActiveSubscription()) {
                            IviPurchase inactivePurchase = state.purchase;
                            if (inactivePurchase.expired || !inactivePurchase.is_overdue) {
                                showNoPsMethod = false;
                                break noPsMethodCheck;
                            }
                        }
                        showNoPsMethod = !state.purchase.hasCard() && !state.purchase.hasSberpay()
                                && !ArrayUtils.contains(PsMethod.BIND_CARD_PS_METHODS,
                                (PsMethod psMethod) -> psMethod == state.purchase.getPsMethod());
                    } else {
                        showNoPsMethod = false;
                    }
                }
                productOptionsState = state.productOptionsState;
                // The options grid counts as having content when the options state exists and
                // either lists at least one option or the state's
                // canChangeGooglePlaySubscription() is true. A null options state hides the grid.
                hasProductOptions = productOptionsState != null && (ArrayUtils.notEmpty(productOptionsState.getSubscriptionOptions())
                        || state.canChangeGooglePlaySubscription());
                psMethodTitle = state.psMethodTitle;
            } else {
                // Without a state every flag is false and every text null, so all state-driven
                // views, including the content container and the nested layout, end up GONE.
                showPsMethod = false;
                productOptionsState = null;
                psMethodTitle = null;
                subscriptionOptionsDescription = null;
                hasProductOptions = false;
                commentIsWarning = false;
                cancelRenewalButtonTitle = null;
                hasOptionsTitle = false;
                subscriptionOptionsTitle = null;
                needShowCancelAutoRenewal = false;
                hasCommentText = false;
                commentText = null;
                showNoPsMethod = false;
                noForceRenewButton = false;
                hasMultipleOptions = false;
                hasStatusText = false;
                statusText = null;
                needShowRenewAutoRenewal = false;
                hasForceRenewButton = false;
                title = null;
            }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasMultipleOptions) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasStatusText) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(commentIsWarning) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasOptionsTitle) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(showPsMethod) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(needShowCancelAutoRenewal) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(noForceRenewButton) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(needShowRenewAutoRenewal) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasForceRenewButton) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasCommentText) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(showNoPsMethod) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasProductOptions) {
                            dirtyFlags |= 0x88000000L;
                    }
                    else {
                            dirtyFlags |= 0x44000000L;
                    }
                }
            boolean stateIsNull = state == null;
                if((dirtyFlags & 0xcL) != 0) {
                    if(stateIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Each visibility maps true to VISIBLE and false to GONE, so a hidden view also takes
            // no layout space.
            optionsDescriptionVisibility = hasMultipleOptions ? View.VISIBLE : View.GONE;
            statusVisibility = hasStatusText ? View.VISIBLE : View.GONE;
            if (commentIsWarning) {
                // Both color resources are resolved against the comment view on every state pass.
                // Which one applies depends only on commentIsWarning.
                commentTextColor = ViewDataBinding.getColorFromResource(mboundView7, 2131102639);
            } else {
                commentTextColor = ViewDataBinding.getColorFromResource(mboundView7, 2131100325);
            }
            optionsTitleVisibility = hasOptionsTitle ? View.VISIBLE : View.GONE;
            psMethodVisibility = showPsMethod ? View.VISIBLE : View.GONE;
            cancelAutoRenewalVisibility = needShowCancelAutoRenewal ? View.VISIBLE : View.GONE;
            aboutSubscriptionVisibility = noForceRenewButton ? View.VISIBLE : View.GONE;
            renewAutoRenewalVisibility = needShowRenewAutoRenewal ? View.VISIBLE : View.GONE;
            forceRenewVisibility = hasForceRenewButton ? View.VISIBLE : View.GONE;
            commentVisibility = hasCommentText ? View.VISIBLE : View.GONE;
            noPsMethodVisibility = showNoPsMethod ? View.VISIBLE : View.GONE;
            optionsGridVisibility = hasProductOptions ? View.VISIBLE : View.GONE;
            // The background of the slot 5 grid, which hosts the included payment-method layout,
            // also follows hasProductOptions: one color resource with options, another without. A
            // new ColorDrawable is built on every state pass.
            if (hasProductOptions) {
                optionsBackgroundColor = ViewDataBinding.getColorFromResource(mboundView5, 2131105497);
            } else {
                optionsBackgroundColor = ViewDataBinding.getColorFromResource(mboundView5, 2131103151);
            }
            // A null state hides the whole content container at slot 4.
            contentVisibility = stateIsNull ? View.GONE : View.VISIBLE;
            // The recycler gets the options array from the options state, or null when there is
            // none.
            if (productOptionsState != null) {
                subscriptionOptions = productOptionsState.getSubscriptionOptions();
            } else {
                subscriptionOptions = null;
            }
        } else {
            // Zero placeholders for the case where the state is untouched. Like the loader ones,
            // they are read only under the 0xc check, so they never reach a view.
            renewAutoRenewalVisibility = 0;
            title = null;
            cancelAutoRenewalVisibility = 0;
            optionsTitleVisibility = 0;
            psMethodTitle = null;
            subscriptionOptionsDescription = null;
            noPsMethodVisibility = 0;
            cancelRenewalButtonTitle = null;
            optionsDescriptionVisibility = 0;
            optionsGridVisibility = 0;
            aboutSubscriptionVisibility = 0;
            subscriptionOptionsTitle = null;
            forceRenewVisibility = 0;
            subscriptionOptions = null;
            commentText = null;
            statusText = null;
            contentVisibility = 0;
            optionsBackgroundColor = 0;
            statusVisibility = 0;
            commentTextColor = 0;
            commentVisibility = 0;
            psMethodVisibility = 0;
        }
        // All state-derived views are written together, even those whose values did not change,
        // because the flags track which input changed, not which field.
        if ((dirtyFlags & 0xcL) != 0) {
            this.aboutSubscription.setVisibility(aboutSubscriptionVisibility);
            // The cancel renewal title is set even while its container at slot 17 is hidden.
            this.disableAutoRenewal.setTitle(cancelRenewalButtonTitle);
            this.forceRenew.setVisibility(forceRenewVisibility);
            this.mboundView10.setVisibility(renewAutoRenewalVisibility);
            this.mboundView11.setVisibility(noPsMethodVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, psMethodTitle);
            this.mboundView13.setVisibility(optionsGridVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, subscriptionOptionsTitle);
            this.mboundView14.setVisibility(optionsTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, subscriptionOptionsDescription);
            this.mboundView15.setVisibility(optionsDescriptionVisibility);
            this.mboundView17.setVisibility(cancelAutoRenewalVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            this.mboundView4.setVisibility(contentVisibility);
            this.mboundView5.setBackground(new ColorDrawable(optionsBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView6, statusText);
            this.mboundView6.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, commentText);
            this.mboundView7.setTextColor(commentTextColor);
            this.mboundView7.setVisibility(commentVisibility);
            // The nested binding receives the same state object. Its own views are bound when
            // executeBindingsOn runs at the end of this pass.
            this.psMethod.getRoot().setVisibility(psMethodVisibility);
            this.psMethod.setState(state);
            RecyclerBindings.setItems(this.recycler, subscriptionOptions);
            this.toolbar.setTitle(title);
        }
        // The app bar margin, through ViewBindings.addStatusBarTopMarginWithExtra with a dimension
        // resource as the extra, is applied only on full invalidation. So it runs on the first
        // pass and after invalidateAll, never on ordinary state or loader changes.
        if ((dirtyFlags & 0x8L) != 0) {
            AppBarLayout appBar = this.appBar;
            ViewBindings.addStatusBarTopMarginWithExtra(appBar, appBar.getResources().getDimension(2131167849));
        }
        // The loader views are written only when the loader state changed or everything was
        // invalidated; a state change alone leaves them as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loader.setVisibility(loaderVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, loaderMessage);
        }
        // Runs the nested binding last, after it has received the state above, so it binds the
        // current value in the same pass.
        executeBindingsOn(this.psMethod);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loaderState == variableId) {
            setLoaderState((GupLoaderState) variable);
        }
        else if (BR.state == variableId) {
            setState((GupState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
