/*
 * Copies two state objects onto the views of a purchase-options layout. The screen state supplies
 * a title and a flag that hides one text view. The options state supplies a loading flag, EST and
 * TVOD option counts, and up to three option states per group, each with price, description and
 * quality. Each setter stores its object, sets a dirty bit (0x1 for screen state, 0x2 for options
 * state) and requests a rebind. `executeBindings` later takes and clears those bits and pushes
 * only the affected groups of values to the views. Bit 0x4, set by `invalidateAll`, matches both
 * group masks (0x5 and 0x6), so it forces a full pass; it is also the only bit that applies the
 * app bar padding.
 */
package ru.valvonex.screenpurchaseoptions.databinding;

import androidx.annotation.Nullable;

import ru.valvonex.screenpurchaseoptions.BR;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Public views (the six option tiles, app bar, screen root and toolbar) come from the superclass;
 * the views without ids are kept here as private fields.
 */
public final class PurchaseOptionsScreenLayoutBindingW920dpImpl extends PurchaseOptionsScreenLayoutBinding {

    
    /**
     * Both are null, so `mapBindings` uses no included layouts and no extra id table; it collects
     * only the views the layout marks for binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    private final ru.valvonex.uikit.UiKitIconedText mboundView13;
    /**
     * Each field's number is the index of that view in the `bindings` array, so these indices must
     * stay in step with the casts in the private constructor.
     */
    private final ru.valvonex.uikit.UiKitStub mboundView14;
    private final ru.valvonex.uikit.UiKitTextView mboundView15;
    private final ru.valvonex.uikit.UiKitStub mboundView16;
    private final ru.valvonex.uikit.UiKitStub mboundView17;
    private final android.widget.HorizontalScrollView mboundView18;
    private final ru.valvonex.uikit.UiKitTextView mboundView2;
    private final ru.valvonex.uikit.UiKitTextView mboundView3;
    private final ru.valvonex.uikit.UiKitIconedText mboundView4;
    private final ru.valvonex.uikit.UiKitStub mboundView5;
    private final ru.valvonex.uikit.UiKitTextView mboundView6;
    private final ru.valvonex.uikit.UiKitStub mboundView7;
    private final ru.valvonex.uikit.UiKitStub mboundView8;
    private final android.widget.HorizontalScrollView mboundView9;

    /**
     * `mapBindings` walks the inflated tree into an array of 23 slots, indexed by each view's
     * binding position; the highest index used below is 22, so the count must stay at least one
     * more than that.
     */
    public PurchaseOptionsScreenLayoutBindingW920dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Indices 0, 1, 10–12 and 19–22 go to the superclass fields and the rest to private fields; if
     * the layout changes a view's type, the matching cast throws `ClassCastException` here.
     */
    private PurchaseOptionsScreenLayoutBindingW920dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[10]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[11]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[22]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[19]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[20]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[21]
            );
        // The tags that let `mapBindings` find these views are cleared once the views are
        // captured, so they no longer carry binding markers.
        this.estPurchaseOption1.setTag(null);
        this.estPurchaseOption2.setTag(null);
        this.estPurchaseOption3.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitIconedText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitStub) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ru.valvonex.uikit.UiKitStub) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ru.valvonex.uikit.UiKitStub) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.HorizontalScrollView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        // This view alone is not cleared; it keeps the tag "header" for the life of the view.
        this.mboundView2.setTag("header");
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitIconedText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitStub) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitStub) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitStub) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.HorizontalScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.purchaseOptionsAppBar.setTag(null);
        this.purchaseOptionsScreen.setTag(null);
        this.toolbar.setTag(null);
        this.tvodPurchaseOption1.setTag(null);
        this.tvodPurchaseOption2.setTag(null);
        this.tvodPurchaseOption3.setTag(null);
        // Attaches this binding object to the root view so the root can be mapped back to its
        // binding.
        setRootTag(root);
        // Schedules the first pass with only bit 0x4; as traced in `invalidateAll`, that bit alone
        // makes every block run once, including the app bar padding.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Any pending 0x1 or 0x2 is dropped, which loses nothing,
     * because 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4 are both non-zero. Every block in
     * `executeBindings` therefore runs on the next pass.
     */
    @Override
    public final void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear of the flags at the
        // start of `executeBindings`.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Only asks for a pass; the views change when `executeBindings` runs, not on return from
        // this method.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The field starts with every bit set, and the
     * constructor then replaces that with 0x4, so a newly built binding reports pending until its
     * first pass.
     */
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
    public final void setPurchaseOptionsScreenState(ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState PurchaseOptionsScreenState) {
        this.mPurchaseOptionsScreenState = PurchaseOptionsScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new value before the rebind runs.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setPurchaseOptionsState(ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState PurchaseOptionsState) {
        this.mPurchaseOptionsState = PurchaseOptionsState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and gets its own later pass, instead of having its bit wiped
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String purchaseOptionsStateEstState1Description = null;
        boolean purchaseOptionsScreenStateIsIviUser = false;
        java.lang.String purchaseOptionsScreenStateContentTitle = null;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateEstState3 = null;
        int purchaseOptionsStateEstOptionCountInt0ViewVISIBLEViewGONE = 0;
        int purchaseOptionsStateEstOptionCountInt2ViewVISIBLEViewGONE = 0;
        int purchaseOptionsStateEstOptionCountInt3ViewVISIBLEViewGONE = 0;
        int purchaseOptionsStateTvodOptionCountInt0ViewVISIBLEViewGONE = 0;
        int purchaseOptionsStateTvodOptionCountInt2ViewVISIBLEViewGONE = 0;
        int purchaseOptionsStateTvodOptionCountInt3ViewVISIBLEViewGONE = 0;
        java.lang.String purchaseOptionsStateEstState1Quality = null;
        java.lang.String purchaseOptionsStateEstState2Quality = null;
        java.lang.String purchaseOptionsStateEstState3Quality = null;
        java.lang.String purchaseOptionsStateTvodState2Quality = null;
        java.lang.String purchaseOptionsStateTvodState3Quality = null;
        java.lang.CharSequence purchaseOptionsStateEstState1Price = null;
        java.lang.CharSequence purchaseOptionsStateEstState2Price = null;
        java.lang.CharSequence purchaseOptionsStateEstState3Price = null;
        java.lang.CharSequence purchaseOptionsStateTvodState1Price = null;
        java.lang.CharSequence purchaseOptionsStateTvodState2Price = null;
        java.lang.CharSequence purchaseOptionsStateTvodState3Price = null;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateEstState2 = null;
        java.lang.String purchaseOptionsStateEstState2Description = null;
        java.lang.String purchaseOptionsStateEstState3Description = null;
        java.lang.String purchaseOptionsStateTvodState1Description = null;
        int purchaseOptionsScreenStateIsIviUserViewGONEViewVISIBLE = 0;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateTvodState1 = null;
        int purchaseOptionsStateEstOptionCount = 0;
        int purchaseOptionsStateIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String purchaseOptionsStateTvodState1Quality = null;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateEstState1 = null;
        // Both state fields are read once into locals, so the whole pass uses one consistent pair
        // of objects even if a setter replaces a field mid-pass.
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState purchaseOptionsState = mPurchaseOptionsState;
        boolean purchaseOptionsStateTvodOptionCountInt0 = false;
        boolean purchaseOptionsStateEstOptionCountInt0 = false;
        java.lang.String purchaseOptionsStateTvodState2Description = null;
        java.lang.String purchaseOptionsStateTvodState3Description = null;
        boolean purchaseOptionsStateIsLoading = false;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState purchaseOptionsScreenState = mPurchaseOptionsScreenState;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateTvodState2 = null;
        ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState purchaseOptionsStateTvodState3 = null;
        int purchaseOptionsStateTvodOptionCount = 0;

        // Runs when the screen state changed (0x1) or a full pass was forced (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With no screen state, the title stays null and the flag stays false, which makes
                // the dependent view `VISIBLE`.
                if (purchaseOptionsScreenState != null) {
                    // read purchaseOptionsScreenState.contentTitle
                    purchaseOptionsScreenStateContentTitle = purchaseOptionsScreenState.contentTitle;
                    // read purchaseOptionsScreenState.isIviUser
                    purchaseOptionsScreenStateIsIviUser = purchaseOptionsScreenState.isIviUser;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (purchaseOptionsScreenStateIsIviUser) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read purchaseOptionsScreenState.isIviUser ? View.GONE : View.VISIBLE
                purchaseOptionsScreenStateIsIviUserViewGONEViewVISIBLE = ((purchaseOptionsScreenStateIsIviUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the options state changed (0x2) or a full pass was forced (0x4); every tile,
        // section and loading view is recomputed together, not per field.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no options state, every option state stays null and both counts stay 0, so
                // every count-based visibility below becomes `GONE`.
                if (purchaseOptionsState != null) {
                    // read purchaseOptionsState.tvodState3
                    purchaseOptionsStateTvodState3 = purchaseOptionsState.tvodState3;
                    // read purchaseOptionsState.estState1
                    purchaseOptionsStateEstState1 = purchaseOptionsState.estState1;
                    // read purchaseOptionsState.estOptionCount
                    purchaseOptionsStateEstOptionCount = purchaseOptionsState.estOptionCount;
                    // read purchaseOptionsState.tvodOptionCount
                    purchaseOptionsStateTvodOptionCount = purchaseOptionsState.tvodOptionCount;
                    // read purchaseOptionsState.tvodState1
                    purchaseOptionsStateTvodState1 = purchaseOptionsState.tvodState1;
                    // read purchaseOptionsState.estState3
                    purchaseOptionsStateEstState3 = purchaseOptionsState.estState3;
                    // read purchaseOptionsState.isLoading
                    purchaseOptionsStateIsLoading = purchaseOptionsState.isLoading;
                    // read purchaseOptionsState.tvodState2
                    purchaseOptionsStateTvodState2 = purchaseOptionsState.tvodState2;
                    // read purchaseOptionsState.estState2
                    purchaseOptionsStateEstState2 = purchaseOptionsState.estState2;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Each option state is null-checked on its own; a null entry leaves that tile's
                // caption, status and title null, while the other tiles still get their values.
                if (purchaseOptionsStateTvodState3 != null) {
                    // read purchaseOptionsState.tvodState3.quality
                    purchaseOptionsStateTvodState3Quality = purchaseOptionsStateTvodState3.quality;
                    // read purchaseOptionsState.tvodState3.description
                    purchaseOptionsStateTvodState3Description = purchaseOptionsStateTvodState3.description;
                    // read purchaseOptionsState.tvodState3.price
                    purchaseOptionsStateTvodState3Price = purchaseOptionsStateTvodState3.price;
                }
                // EST tile 1 takes its values regardless of the EST count; only its surrounding
                // section views depend on the count.
                if (purchaseOptionsStateEstState1 != null) {
                    // read purchaseOptionsState.estState1.description
                    purchaseOptionsStateEstState1Description = purchaseOptionsStateEstState1.description;
                    // read purchaseOptionsState.estState1.price
                    purchaseOptionsStateEstState1Price = purchaseOptionsStateEstState1.price;
                    // read purchaseOptionsState.estState1.quality
                    purchaseOptionsStateEstState1Quality = purchaseOptionsStateEstState1.quality;
                }
            // read purchaseOptionsState.estOptionCount == 3
            boolean purchaseOptionsStateEstOptionCountInt3 = (purchaseOptionsStateEstOptionCount) == (3);
            // read purchaseOptionsState.estOptionCount >= 2
            boolean purchaseOptionsStateEstOptionCountInt2 = (purchaseOptionsStateEstOptionCount) >= (2);
            // read purchaseOptionsState.estOptionCount > 0
            purchaseOptionsStateEstOptionCountInt0 = (purchaseOptionsStateEstOptionCount) > (0);
            // read purchaseOptionsState.tvodOptionCount == 3
            boolean purchaseOptionsStateTvodOptionCountInt3 = (purchaseOptionsStateTvodOptionCount) == (3);
            // read purchaseOptionsState.tvodOptionCount >= 2
            boolean purchaseOptionsStateTvodOptionCountInt2 = (purchaseOptionsStateTvodOptionCount) >= (2);
            // read purchaseOptionsState.tvodOptionCount > 0
            purchaseOptionsStateTvodOptionCountInt0 = (purchaseOptionsStateTvodOptionCount) > (0);


                // read purchaseOptionsState.isLoading ? View.VISIBLE : View.GONE
                purchaseOptionsStateIsLoadingViewVISIBLEViewGONE = ((purchaseOptionsStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The visibility rules use different tests per tile: count > 0 for the section views,
            // ≥ 2 for tile 2, == 3 for tile 3. For example, count 2 gives tile 2 `VISIBLE` and
            // tile 3 `GONE`. Count 4 also hides tile 3, because 4 == 3 is false.
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateEstOptionCountInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateEstOptionCountInt2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateEstOptionCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateTvodOptionCountInt3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateTvodOptionCountInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (purchaseOptionsStateTvodOptionCountInt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // TVOD states are read in the same way as EST; a null state leaves that tile's
                // three texts null.
                if (purchaseOptionsStateTvodState1 != null) {
                    // read purchaseOptionsState.tvodState1.description
                    purchaseOptionsStateTvodState1Description = purchaseOptionsStateTvodState1.description;
                    // read purchaseOptionsState.tvodState1.price
                    purchaseOptionsStateTvodState1Price = purchaseOptionsStateTvodState1.price;
                    // read purchaseOptionsState.tvodState1.quality
                    purchaseOptionsStateTvodState1Quality = purchaseOptionsStateTvodState1.quality;
                }
                if (purchaseOptionsStateEstState3 != null) {
                    // read purchaseOptionsState.estState3.description
                    purchaseOptionsStateEstState3Description = purchaseOptionsStateEstState3.description;
                    // read purchaseOptionsState.estState3.price
                    purchaseOptionsStateEstState3Price = purchaseOptionsStateEstState3.price;
                    // read purchaseOptionsState.estState3.quality
                    purchaseOptionsStateEstState3Quality = purchaseOptionsStateEstState3.quality;
                }
                if (purchaseOptionsStateTvodState2 != null) {
                    // read purchaseOptionsState.tvodState2.quality
                    purchaseOptionsStateTvodState2Quality = purchaseOptionsStateTvodState2.quality;
                    // read purchaseOptionsState.tvodState2.price
                    purchaseOptionsStateTvodState2Price = purchaseOptionsStateTvodState2.price;
                    // read purchaseOptionsState.tvodState2.description
                    purchaseOptionsStateTvodState2Description = purchaseOptionsStateTvodState2.description;
                }
                if (purchaseOptionsStateEstState2 != null) {
                    // read purchaseOptionsState.estState2.price
                    purchaseOptionsStateEstState2Price = purchaseOptionsStateEstState2.price;
                    // read purchaseOptionsState.estState2.quality
                    purchaseOptionsStateEstState2Quality = purchaseOptionsStateEstState2.quality;
                    // read purchaseOptionsState.estState2.description
                    purchaseOptionsStateEstState2Description = purchaseOptionsStateEstState2.description;
                }


                // read purchaseOptionsState.tvodOptionCount == 3 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCountInt3ViewVISIBLEViewGONE = ((purchaseOptionsStateTvodOptionCountInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read purchaseOptionsState.tvodOptionCount >= 2 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCountInt2ViewVISIBLEViewGONE = ((purchaseOptionsStateTvodOptionCountInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read purchaseOptionsState.tvodOptionCount > 0 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCountInt0ViewVISIBLEViewGONE = ((purchaseOptionsStateTvodOptionCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read purchaseOptionsState.estOptionCount == 3 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountInt3ViewVISIBLEViewGONE = ((purchaseOptionsStateEstOptionCountInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read purchaseOptionsState.estOptionCount >= 2 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountInt2ViewVISIBLEViewGONE = ((purchaseOptionsStateEstOptionCountInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read purchaseOptionsState.estOptionCount > 0 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountInt0ViewVISIBLEViewGONE = ((purchaseOptionsStateEstOptionCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Price goes to the caption, description to the status and quality to the title on every
        // tile.
        if ((dirtyFlags & 0x6L) != 0) {

            this.estPurchaseOption1.setCaption(purchaseOptionsStateEstState1Price);
            this.estPurchaseOption1.setStatus(purchaseOptionsStateEstState1Description);
            this.estPurchaseOption1.setTitle(purchaseOptionsStateEstState1Quality);
            // With EST count 3 both tiles 2 and 3 show; with count 1 both are `GONE`, and only
            // tile 1 is left.
            this.estPurchaseOption2.setVisibility(purchaseOptionsStateEstOptionCountInt2ViewVISIBLEViewGONE);
            this.estPurchaseOption2.setCaption(purchaseOptionsStateEstState2Price);
            this.estPurchaseOption2.setStatus(purchaseOptionsStateEstState2Description);
            this.estPurchaseOption2.setTitle(purchaseOptionsStateEstState2Quality);
            this.estPurchaseOption3.setVisibility(purchaseOptionsStateEstOptionCountInt3ViewVISIBLEViewGONE);
            this.estPurchaseOption3.setCaption(purchaseOptionsStateEstState3Price);
            this.estPurchaseOption3.setStatus(purchaseOptionsStateEstState3Description);
            this.estPurchaseOption3.setTitle(purchaseOptionsStateEstState3Quality);
            // Views 13, 15 and 18 form the TVOD section and share the TVOD count > 0 value; views
            // 14, 16 and 17 follow only the loading flag. While loading with count 0, the loading
            // views show and the section hides.
            this.mboundView13.setVisibility(purchaseOptionsStateTvodOptionCountInt0ViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(purchaseOptionsStateTvodOptionCountInt0ViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(purchaseOptionsStateTvodOptionCountInt0ViewVISIBLEViewGONE);
            // Views 4, 6 and 9 form the EST section and follow the EST count > 0 value, and views
            // 5, 7 and 8 follow loading. This mirrors the TVOD group with different views.
            this.mboundView4.setVisibility(purchaseOptionsStateEstOptionCountInt0ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(purchaseOptionsStateEstOptionCountInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(purchaseOptionsStateEstOptionCountInt0ViewVISIBLEViewGONE);
            // TVOD tile 1, like EST tile 1, gets no visibility call here, so its visibility is
            // left as the layout or other code sets it.
            this.tvodPurchaseOption1.setCaption(purchaseOptionsStateTvodState1Price);
            this.tvodPurchaseOption1.setStatus(purchaseOptionsStateTvodState1Description);
            this.tvodPurchaseOption1.setTitle(purchaseOptionsStateTvodState1Quality);
            // Tile 2 shows at TVOD count ≥ 2, and tile 3 only at exactly 3.
            this.tvodPurchaseOption2.setVisibility(purchaseOptionsStateTvodOptionCountInt2ViewVISIBLEViewGONE);
            this.tvodPurchaseOption2.setCaption(purchaseOptionsStateTvodState2Price);
            this.tvodPurchaseOption2.setStatus(purchaseOptionsStateTvodState2Description);
            this.tvodPurchaseOption2.setTitle(purchaseOptionsStateTvodState2Quality);
            this.tvodPurchaseOption3.setVisibility(purchaseOptionsStateTvodOptionCountInt3ViewVISIBLEViewGONE);
            this.tvodPurchaseOption3.setCaption(purchaseOptionsStateTvodState3Price);
            this.tvodPurchaseOption3.setStatus(purchaseOptionsStateTvodState3Description);
            this.tvodPurchaseOption3.setTitle(purchaseOptionsStateTvodState3Quality);
        }
        // The one title value goes both into text view 2 and onto the toolbar; text view 3 is
        // hidden when the user flag is true and shown otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, purchaseOptionsScreenStateContentTitle);
            this.mboundView3.setVisibility(purchaseOptionsScreenStateIsIviUserViewGONEViewVISIBLE);
            this.toolbar.setTitle(purchaseOptionsScreenStateContentTitle);
        }
        // Only bit 0x4 reaches this block, so the app bar padding is applied on a full pass
        // (construction or `invalidateAll`) and never on an ordinary state change.
        if ((dirtyFlags & 0x4L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.setAppBarTopPadding(this.purchaseOptionsAppBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dispatches by `BR` id to the typed setters, so a null value reaches the setter and clears
     * that state. A value of the wrong type throws `ClassCastException` at the cast. Unknown ids
     * change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.purchaseOptionsScreenState == variableId) {
            setPurchaseOptionsScreenState((ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState) variable);
        }
        else if (BR.purchaseOptionsState == variableId) {
            setPurchaseOptionsState((ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * Since nothing is observed, changing a field inside a state object that is already set does not
   * refresh the views; passing the object to its setter again, or calling `invalidateAll`, makes
   * the next pass read it again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
