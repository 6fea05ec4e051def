/*
 * Binds four nullable state objects to a bundle screen layout: recycler count info, collection
 * text and art, purchase buttons, and profit texts with a discount block. Each typed setter stores
 * its object, ORs its own bit into mDirtyFlags under the object lock, notifies the property and
 * requests a rebind. executeBindings snapshots and clears the flags, then handles only the groups
 * whose bit, or the shared full-rebind bit 0x10, is set. For each of those groups it reads the
 * fields, turns booleans into visibility ints and a button style, and writes the group's views.
 * Bits set by several setters before one pass merge into that single pass.
 */
package ru.valvonex.screenbundle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BundleRecyclerState;
import ru.valvonex.models.screen.state.CollectionState;
import ru.valvonex.models.screen.state.ProfitState;
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState;
import ru.valvonex.screenbundle.BR;
import ru.valvonex.screenbundle.R;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitDiscountBlock;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitAmountBadge;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class BundleScreenLayoutBindingW920dpImpl extends BundleScreenLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // contentScreenStub and recycler_bundle are found by id only, at slots 14 and 15 of the
        // sixteen-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScreenStub, 14);
        sViewsWithIds.put(R.id.recycler_bundle, 15);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView12;
    @NonNull
    private final UiKitAmountBadge mboundView3;
    @NonNull
    private final UiKitTextView mboundView4;

    public BundleScreenLayoutBindingW920dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BundleScreenLayoutBindingW920dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters, or a view would land
        // in the wrong field or fail its cast.
        super(bindingComponent, root
            , (UiKitTextView) bindings[6]
            , (ImageView) bindings[1]
            , (UiKitButton) bindings[8]
            , (UiKitTextView) bindings[9]
            , (UiKitButton) bindings[10]
            , (UiKitTextView) bindings[11]
            , (View) bindings[14]
            , (UiKitDiscountBlock) bindings[13]
            , (UiKitRecyclerView) bindings[15]
            , (UiKitTextView) bindings[5]
            , (UiKitToolbar) bindings[2]
            , (LinearLayout) bindings[7]
            );
        // Tags are cleared only after mapBindings has used them to locate the views.
        this.about.setTag(null);
        this.backgroundImage.setTag(null);
        this.bundleBuyButton.setTag(null);
        this.bundleBuyProfitText.setTag(null);
        this.bundleSdBuyButton.setTag(null);
        this.bundleSdBuyProfitText.setTag(null);
        this.discountBlock.setTag(null);
        // The root, the badge, the count label and the text at slot 12 are kept as private fields
        // here because the superclass constructor does not receive them.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (CustomFontTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (UiKitAmountBadge) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        this.unBoughtLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, which every group mask (0x11, 0x12, 0x14, 0x18) accepts, so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setBundleRecyclerState(@Nullable BundleRecyclerState BundleRecyclerState) {
        this.mBundleRecyclerState = BundleRecyclerState;
        synchronized(this) {
            // Bits accumulate until the next pass. For example, setCollectionState then
            // setProfitState gives 0x2 | 0x8 = 0xA, so only the 0x12 and 0x18 groups run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BundleRecyclerState);
        super.requestRebind();
    }
    @Override
    public final void setCollectionState(@Nullable CollectionState CollectionState) {
        this.mCollectionState = CollectionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CollectionState);
        super.requestRebind();
    }
    @Override
    public final void setPurchaseOptionsState(@Nullable PurchaseOptionsState PurchaseOptionsState) {
        this.mPurchaseOptionsState = PurchaseOptionsState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.PurchaseOptionsState);
        super.requestRebind();
    }
    @Override
    public final void setProfitState(@Nullable ProfitState ProfitState) {
        this.mProfitState = ProfitState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ProfitState);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs after this point
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each state field is read once into a local, so the whole pass works from one reference
        // per state.
        BundleRecyclerState bundleRecyclerState = mBundleRecyclerState;
        CollectionState collectionState = mCollectionState;
        PurchaseOptionsState purchaseOptionsState = mPurchaseOptionsState;
        ProfitState profitState = mProfitState;
        // These defaults are what the views receive when the matching state is null: zero, false
        // or null.
        int bundleRecyclerStateCount = 0;
        java.lang.String bundleRecyclerStateCountPlurals = null;
        boolean stateIsCountVisible = false;
        int stateIsCountVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stateAbout = null;
        java.lang.String stateImage = null;
        int stateBackgroundColor = 0;
        java.lang.String stateTitle = null;
        java.lang.String statePurchaseOptionsStateHdButtonTitle = null;
        java.lang.String statePurchaseOptionsStateSdButtonTitle = null;
        boolean statePurchaseOptionsStateIsUnBought = false;
        boolean statePurchaseOptionsStateIsHdButtonVisible = false;
        boolean statePurchaseOptionsStateIsSdButtonVisible = false;
        boolean statePurchaseOptionsStateIsEnabled = false;
        boolean purchaseOptionsStateNotNull = false;
        boolean statePurchaseOptionsStateIsLoaded = false;
        int statePurchaseOptionsStateIsUnBoughtUnBoughtLayoutViewVISIBLEViewGONE = 0;
        int statePurchaseOptionsStateIsUnBoughtMboundView3AmountStatus = 0;
        int statePurchaseOptionsStateIsUnBoughtMboundView12ViewGONEViewVISIBLE = 0;
        int statePurchaseOptionsStateIsHdButtonVisibleBundleBuyButtonViewVISIBLEViewGONE = 0;
        int statePurchaseOptionsStateIsSdButtonVisibleBundleSdBuyButtonViewVISIBLEViewGONE = 0;
        int statePurchaseOptionsStateIsLoadedContentScreenStubViewGONEViewVISIBLE = 0;
        int bundleBuyButtonDisabledStyle = 0;
        int bundleBuyButtonEnabledStyle = 0;
        int callBundleBuyButtonStyleBundleBuyButtonStyle = 0;
        java.lang.String stateProfitStateHdProfit = null;
        java.lang.String stateProfitStateSdProfit = null;
        boolean stateProfitStateIsSdProfitVisible = false;
        boolean stateProfitStateIsPercentVisible = false;
        boolean stateProfitStateIsHdProfitVisible = false;
        int stateProfitStatePercent = 0;
        int stateProfitStateIsSdProfitVisibleBundleSdBuyProfitTextViewVISIBLEViewGONE = 0;
        int stateProfitStateIsPercentVisibleDiscountBlockViewVISIBLEViewGONE = 0;
        int stateProfitStateIsHdProfitVisibleBundleBuyProfitTextViewVISIBLEViewGONE = 0;

        // The recycler group runs when its own bit 0x1 or the full-rebind bit 0x10 is set.
        if ((dirtyFlags & 0x11L) != 0) {



                if (bundleRecyclerState != null) {
                    // read bundleRecyclerState.count
                    bundleRecyclerStateCount = bundleRecyclerState.count;
                    // read bundleRecyclerState.countPlurals
                    bundleRecyclerStateCountPlurals = bundleRecyclerState.countPlurals;
                    // read bundleRecyclerState.isCountVisible
                    stateIsCountVisible = bundleRecyclerState.isCountVisible;
                }
            if((dirtyFlags & 0x11L) != 0) {
                // true gives 0 (View.VISIBLE) and false gives 4 (View.INVISIBLE). The badge and
                // its label keep their space when hidden.
                if(stateIsCountVisible) {
                        dirtyFlags |= 0x400000L;
                        stateIsCountVisibleViewVISIBLEViewINVISIBLE = 0;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        stateIsCountVisibleViewVISIBLEViewINVISIBLE = 4;
                }
            }
        }
        if (((dirtyFlags & 0x12L) != 0)) {

                // With a null collection the background color stays 0, and the about text, image
                // URL and title stay null.
                if (collectionState != null) {
                    // read CollectionState.backgroundColor
                    stateBackgroundColor = collectionState.backgroundColor;
                    // read CollectionState.about
                    stateAbout = collectionState.about;
                    // read CollectionState.image
                    stateImage = collectionState.image;
                    // read CollectionState.title
                    stateTitle = collectionState.title;
                }
        }
        if (((dirtyFlags & 0x14L) != 0)) {



                // With a null purchase state every flag here stays false, so both buttons end up
                // hidden and the disabled style is chosen.
                if (purchaseOptionsState != null) {
                    // read PurchaseOptionsState.hdButtonTitle
                    statePurchaseOptionsStateHdButtonTitle = purchaseOptionsState.hdButtonTitle;
                    // read PurchaseOptionsState.isUnBought
                    statePurchaseOptionsStateIsUnBought = purchaseOptionsState.isUnBought;
                    // read PurchaseOptionsState.sdButtonTitle
                    statePurchaseOptionsStateSdButtonTitle = purchaseOptionsState.sdButtonTitle;
                    // read PurchaseOptionsState.isHdButtonVisible
                    statePurchaseOptionsStateIsHdButtonVisible = purchaseOptionsState.isHdButtonVisible;
                    // read PurchaseOptionsState.isEnabled
                    statePurchaseOptionsStateIsEnabled = purchaseOptionsState.isEnabled;
                    // read PurchaseOptionsState.isSdButtonVisible
                    statePurchaseOptionsStateIsSdButtonVisible = purchaseOptionsState.isSdButtonVisible;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(statePurchaseOptionsStateIsUnBought) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(statePurchaseOptionsStateIsHdButtonVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // These two bits decide which style resource is looked up below. Only the chosen
                // branch assigns its resource id.
                if(statePurchaseOptionsStateIsEnabled) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(statePurchaseOptionsStateIsSdButtonVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // This test only runs inside the purchase group, so outside it the value keeps its
            // false default.
            purchaseOptionsStateNotNull = purchaseOptionsState != null;
            // isLoaded is only read when the state is present
            if((dirtyFlags & 0x14L) != 0) {
                // Bit 0x1000000 is set only for a non-null state. It gates the isLoaded read
                // further down, which avoids dereferencing null.
                if(purchaseOptionsStateNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // An unbought bundle shows unBoughtLayout (0), hides the slot 12 text (8) and gives
            // the badge amount status 0; a bought one gets the opposite visibilities and status 1.
            statePurchaseOptionsStateIsUnBoughtUnBoughtLayoutViewVISIBLEViewGONE = statePurchaseOptionsStateIsUnBought ? 0 : 8;
            statePurchaseOptionsStateIsUnBoughtMboundView3AmountStatus = statePurchaseOptionsStateIsUnBought ? 0 : 1;
            statePurchaseOptionsStateIsUnBoughtMboundView12ViewGONEViewVISIBLE = statePurchaseOptionsStateIsUnBought ? 8 : 0;
            // Each purchase button uses 0 (VISIBLE) when its flag is true and 8 (GONE) otherwise.
            statePurchaseOptionsStateIsHdButtonVisibleBundleBuyButtonViewVISIBLEViewGONE = statePurchaseOptionsStateIsHdButtonVisible ? 0 : 8;
            statePurchaseOptionsStateIsSdButtonVisibleBundleSdBuyButtonViewVISIBLEViewGONE = statePurchaseOptionsStateIsSdButtonVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null profit state both profit texts and the discount block become GONE,
                // and the discount is 0.
                if (profitState != null) {
                    // read ProfitState.hdProfit
                    stateProfitStateHdProfit = profitState.hdProfit;
                    // read ProfitState.isSdProfitVisible
                    stateProfitStateIsSdProfitVisible = profitState.isSdProfitVisible;
                    // read ProfitState.isPercentVisible
                    stateProfitStateIsPercentVisible = profitState.isPercentVisible;
                    // read ProfitState.percent
                    stateProfitStatePercent = profitState.percent;
                    // read ProfitState.isHdProfitVisible
                    stateProfitStateIsHdProfitVisible = profitState.isHdProfitVisible;
                    // read ProfitState.sdProfit
                    stateProfitStateSdProfit = profitState.sdProfit;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(stateProfitStateIsSdProfitVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(stateProfitStateIsPercentVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(stateProfitStateIsHdProfitVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Each profit view is shown (0) only when its own visibility flag is true, and is GONE
            // (8) otherwise.
            stateProfitStateIsSdProfitVisibleBundleSdBuyProfitTextViewVISIBLEViewGONE = stateProfitStateIsSdProfitVisible ? 0 : 8;
            stateProfitStateIsPercentVisibleDiscountBlockViewVISIBLEViewGONE = stateProfitStateIsPercentVisible ? 0 : 8;
            stateProfitStateIsHdProfitVisibleBundleBuyProfitTextViewVISIBLEViewGONE = stateProfitStateIsHdProfitVisible ? 0 : 8;
        }
        // The disabled and enabled style resources are resolved only when the bit for their branch
        // was set in this pass.
        if ((dirtyFlags & 0x2000000L) != 0) {
            bundleBuyButtonDisabledStyle = R.style.ran_shinnok;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            bundleBuyButtonEnabledStyle = R.style.kioshi_shinnok;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (purchaseOptionsState != null) {
                    // read PurchaseOptionsState.isLoaded
                    statePurchaseOptionsStateIsLoaded = purchaseOptionsState.isLoaded;
                }
        }
        // A missing purchase state forces isLoaded to false. Example: a null state leaves
        // isEnabled false, picks the disabled style and shows the content stub.
        if ((dirtyFlags & 0x14L) != 0) {
                if (!purchaseOptionsStateNotNull) {
                    statePurchaseOptionsStateIsLoaded = false;
                }
                // The style is chosen from isEnabled, the same value passed to setEnabled below,
                // so style and enabled state stay in step.
                if (!statePurchaseOptionsStateIsEnabled) {
                    callBundleBuyButtonStyleBundleBuyButtonStyle = bundleBuyButtonDisabledStyle;
                }
                else {
                    callBundleBuyButtonStyleBundleBuyButtonStyle = bundleBuyButtonEnabledStyle;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(statePurchaseOptionsStateIsLoaded) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // A loaded state hides the stub (8, GONE); an unloaded or missing one shows it (0,
            // VISIBLE).
            statePurchaseOptionsStateIsLoadedContentScreenStubViewGONEViewVISIBLE = statePurchaseOptionsStateIsLoaded ? 8 : 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The collection title feeds both the title text view and the toolbar, so they always
            // show the same string.
            TextViewBindingAdapter.setText(this.about, stateAbout);
            ImageViewBindings.setImageUrl(this.backgroundImage, stateImage);
            // The color int is wrapped in a drawable before being set as the root background; a
            // null collection gives color 0.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(stateBackgroundColor));
            TextViewBindingAdapter.setText(this.title, stateTitle);
            this.toolbar.setTitle(stateTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All purchase-driven views are written together, using values computed from one
            // snapshot of the purchase state.
            this.bundleBuyButton.setStyle(callBundleBuyButtonStyleBundleBuyButtonStyle);

            this.bundleBuyButton.setEnabled(statePurchaseOptionsStateIsEnabled);

            this.bundleBuyButton.setVisibility(statePurchaseOptionsStateIsHdButtonVisibleBundleBuyButtonViewVISIBLEViewGONE);

            this.bundleBuyButton.setTitle(statePurchaseOptionsStateHdButtonTitle);

            this.bundleSdBuyButton.setVisibility(statePurchaseOptionsStateIsSdButtonVisibleBundleSdBuyButtonViewVISIBLEViewGONE);
            this.bundleSdBuyButton.setTitle(statePurchaseOptionsStateSdButtonTitle);
            this.contentScreenStub.setVisibility(statePurchaseOptionsStateIsLoadedContentScreenStubViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(statePurchaseOptionsStateIsUnBoughtMboundView12ViewGONEViewVISIBLE);
            // The badge's amount status comes from the purchase state, but its visibility and
            // amount come from the recycler group below, so each setter updates a different part
            // of the badge.
            this.mboundView3.setAmountStatus(statePurchaseOptionsStateIsUnBoughtMboundView3AmountStatus);

            this.unBoughtLayout.setVisibility(statePurchaseOptionsStateIsUnBoughtUnBoughtLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each profit text gets its visibility and its text from the same profit state in one
            // pass.
            this.bundleBuyProfitText.setVisibility(stateProfitStateIsHdProfitVisibleBundleBuyProfitTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bundleBuyProfitText, stateProfitStateHdProfit);

            this.bundleSdBuyProfitText.setVisibility(stateProfitStateIsSdProfitVisibleBundleSdBuyProfitTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bundleSdBuyProfitText, stateProfitStateSdProfit);

            this.discountBlock.setVisibility(stateProfitStateIsPercentVisibleDiscountBlockViewVISIBLEViewGONE);

            // The discount value is written even while the block is GONE, so it is already current
            // when the block is shown again.
            this.discountBlock.setDiscount(stateProfitStatePercent);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The badge and the count label share one visibility value, so they appear and hide
            // together.
            this.mboundView3.setVisibility(stateIsCountVisibleViewVISIBLEViewINVISIBLE);

            this.mboundView3.setAmountBadge(bundleRecyclerStateCount);
            TextViewBindingAdapter.setText(this.mboundView4, bundleRecyclerStateCountPlurals);
            this.mboundView4.setVisibility(stateIsCountVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BundleRecyclerState
        flag 1 (0x2L): CollectionState
        flag 2 (0x4L): PurchaseOptionsState
        flag 3 (0x8L): ProfitState
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
