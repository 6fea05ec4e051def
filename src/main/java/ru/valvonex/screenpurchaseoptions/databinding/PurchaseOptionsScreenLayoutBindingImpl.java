/*
 * Pushes two state objects, a screen state and a purchase options state, into the views of the
 * purchase options screen through the AndroidX data binding framework. Each setter stores its
 * state, ORs one bit into a shared dirty mask and asks for a rebind. executeBindings later takes
 * and clears that mask under the object lock, then writes only the view groups whose bits are set.
 * Bit 0x1 stands for the screen state, 0x2 for the options state and 0x4 for the initial pass that
 * invalidateAll requests. The est and tvod option counts decide which tiles and section headers
 * are shown.
 */
package ru.valvonex.screenpurchaseoptions.databinding;

import ru.valvonex.screenpurchaseoptions.R;

import ru.valvonex.screenpurchaseoptions.BR;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState;

/**
 * Binding for the purchase options layout: the parent class holds the views that have ids, and
 * this class adds the id-less bound views plus all update logic.
 */
public class PurchaseOptionsScreenLayoutBindingImpl extends PurchaseOptionsScreenLayoutBinding  {

    /**
     * Maps the ids of views that carry an id but no bound expression to their slots in the
     * bindings array: the stubs view goes to slot 18 and the tvod scroll view to slot 19. The
     * constructor casts those two slots to View and NestedScrollView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, so every instance shares the same id-to-slot table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.purchaseOptionsStubs, 18);
        sViewsWithIds.put(R.id.tvodPurchaseOptions, 19);
    }
    /**
     * Guarded by synchronized(this). The all-ones start value makes hasPendingBindings report true
     * until the constructor's invalidateAll narrows the mask to 0x4. After that, only bits 0x1,
     * 0x2 and 0x4 are ever stored here; the higher bits appear only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView10;
    /**
     * mboundView10 to mboundView12 form the tvod section label, text and scroll row, and all three
     * share one visibility (tvodOptionCount above zero). mboundView4 to mboundView6 play the same
     * role for est with estOptionCount.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView11;
    @NonNull
    public final android.widget.HorizontalScrollView mboundView12;
    /**
     * mboundView16 is shown or hidden by the screen state's isRegDescVisible flag.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView16;
    /**
     * mboundView2 shows the content title and is the only view here that keeps a non-null tag,
     * "header".
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView4;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;
    @NonNull
    public final android.widget.HorizontalScrollView mboundView6;

    /**
     * mapBindings walks the root view into a 20-slot array, indexes 0 to 19. Views are found
     * through their binding tags and, for slots 18 and 19, through sViewsWithIds.
     */
    public PurchaseOptionsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands each slot to the parent or to a local field. The slot
     * numbers must match the layout's binding indexes, otherwise the casts fail.
     */
    private PurchaseOptionsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed fields. It matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[7]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[8]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[17]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[13]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[14]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[15]
            );
        // Clears the tag that mapBindings used to find each bound view, so application code sees
        // these views untagged.
        this.estPurchaseOption1.setTag(null);
        this.estPurchaseOption2.setTag(null);
        this.estPurchaseOption3.setTag(null);
        this.mboundView10 = (ru.valvonex.uikit.UiKitIconedText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ru.valvonex.uikit.UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.HorizontalScrollView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (ru.valvonex.uikit.UiKitTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        // Unlike its siblings, this view's tag is set to "header" rather than cleared, so code
        // that looks views up by that tag still finds it.
        this.mboundView2.setTag("header");
        ((LinearLayout) bindings[3]).setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitIconedText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.HorizontalScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.purchaseOptionsAppBar.setTag(null);
        this.purchaseOptionsScreen.setTag(null);
        this.toolbar.setTag(null);
        this.tvodPurchaseOption1.setTag(null);
        this.tvodPurchaseOption2.setTag(null);
        this.tvodPurchaseOption3.setTag(null);
        // Links this binding to the root view so the data binding framework can retrieve it from
        // the view later.
        setRootTag(root);
        // Must run last: it schedules executeBindings, which reads every field assigned above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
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
    public final void setPurchaseOptionsScreenState(PurchaseOptionsScreenState PurchaseOptionsScreenState) {
        this.mPurchaseOptionsScreenState = PurchaseOptionsScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 66 before scheduling the rebind. The view updates
        // themselves wait for executeBindings.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public final void setPurchaseOptionsState(PurchaseOptionsState PurchaseOptionsState) {
        this.mPurchaseOptionsState = PurchaseOptionsState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter called during this pass sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. A missing state or option slot therefore yields
        // null texts, and with count 0 and isLoading false, every computed visibility becomes
        // GONE.
        java.lang.String purchaseOptionsStateTvodState3Description = null;
        java.lang.CharSequence purchaseOptionsStateTvodState2Price = null;
        java.lang.String purchaseOptionsStateEstState2Quality = null;
        java.lang.CharSequence purchaseOptionsStateEstState2Price = null;
        int purchaseOptionsScreenStateIsRegDescVisibleViewVISIBLEViewGONE = 0;
        java.lang.String purchaseOptionsStateTvodState3Quality = null;
        java.lang.String purchaseOptionsStateTvodState2Description = null;
        java.lang.String purchaseOptionsStateEstState1Description = null;
        int purchaseOptionsStateTvodOptionCount = 0;
        int purchaseOptionsStateEstOptionCount = 0;
        PurchaseOptionState purchaseOptionsStateTvodState1 = null;
        PurchaseOptionState purchaseOptionsStateTvodState2 = null;
        PurchaseOptionState purchaseOptionsStateTvodState3 = null;
        PurchaseOptionState purchaseOptionsStateEstState1 = null;
        PurchaseOptionState purchaseOptionsStateEstState2 = null;
        PurchaseOptionState purchaseOptionsStateEstState3 = null;
        int purchaseOptionsStateTvodOptionCount3View8View0 = 0;
        java.lang.CharSequence purchaseOptionsStateEstState3Price = null;
        java.lang.CharSequence purchaseOptionsStateTvodState3Price = null;
        int purchaseOptionsStateTvodOptionCountViewGONE2View8 = 0;
        boolean purchaseOptionsStateTvodOptionCount3 = false;
        boolean purchaseOptionsStateEstOptionCount3 = false;
        java.lang.CharSequence purchaseOptionsStateTvodState1Price = null;
        int purchaseOptionsStateEstOptionCountViewGONE2View8 = 0;
        // Both state references are read once here, so a setter swapping a state mid-pass does not
        // mix old and new values within this pass.
        PurchaseOptionsState purchaseOptionsState = mPurchaseOptionsState;
        java.lang.String purchaseOptionsStateTvodState1Quality = null;
        int purchaseOptionsStateEstOptionCountViewGONEViewVISIBLE = 0;
        java.lang.String purchaseOptionsStateEstState1Quality = null;
        java.lang.String purchaseOptionsStateEstState3Description = null;
        boolean purchaseOptionsStateTvodOptionCount2 = false;
        PurchaseOptionsScreenState purchaseOptionsScreenState = mPurchaseOptionsScreenState;
        int purchaseOptionsStateEstOptionCountViewGONE3View8 = 0;
        java.lang.String purchaseOptionsStateTvodState1Description = null;
        boolean purchaseOptionsStateTvodOptionCount0 = false;
        boolean purchaseOptionsStateEstOptionCount0 = false;
        int purchaseOptionsStateTvodOptionCountViewGONEViewVISIBLE = 0;
        java.lang.CharSequence purchaseOptionsStateEstState1Price = null;
        boolean purchaseOptionsStateEstOptionCount2 = false;
        java.lang.String purchaseOptionsStateEstState3Quality = null;
        java.lang.String purchaseOptionsScreenStateContentTitle = null;
        boolean purchaseOptionsStateIsLoading = false;
        java.lang.String purchaseOptionsStateEstState2Description = null;
        int purchaseOptionsStateIsLoadingViewVISIBLEViewGONE = 0;
        boolean purchaseOptionsScreenStateIsRegDescVisible = false;
        java.lang.String purchaseOptionsStateTvodState2Quality = null;

        // 0x6 covers the options state bit 0x2 and the initial bit 0x4, so this block also runs on
        // the first pass even if no options state was ever set.
        if ((dirtyFlags & 0x6L) != 0) {


                // When the options state is null, this whole read is skipped and the defaults
                // above drive the views.
                if (purchaseOptionsState != null) {
                    // read purchaseOptionsState.tvodOptionCount
                    purchaseOptionsStateTvodOptionCount = purchaseOptionsState.tvodOptionCount;
                    // read purchaseOptionsState.tvodState3
                    purchaseOptionsStateTvodState3 = purchaseOptionsState.tvodState3;
                    // read purchaseOptionsState.tvodState1
                    purchaseOptionsStateTvodState1 = purchaseOptionsState.tvodState1;
                    // read purchaseOptionsState.estState3
                    purchaseOptionsStateEstState3 = purchaseOptionsState.estState3;
                    // read purchaseOptionsState.estState1
                    purchaseOptionsStateEstState1 = purchaseOptionsState.estState1;
                    // read purchaseOptionsState.estOptionCount
                    purchaseOptionsStateEstOptionCount = purchaseOptionsState.estOptionCount;
                    // read purchaseOptionsState.isLoading
                    purchaseOptionsStateIsLoading = purchaseOptionsState.isLoading;
                    // read purchaseOptionsState.tvodState2
                    purchaseOptionsStateTvodState2 = purchaseOptionsState.tvodState2;
                    // read purchaseOptionsState.estState2
                    purchaseOptionsStateEstState2 = purchaseOptionsState.estState2;
                }
            // Records in the local copy which branch each condition took. The bits stay local and
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(purchaseOptionsStateIsLoading) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read purchaseOptionsState.tvodOptionCount == 3
                purchaseOptionsStateTvodOptionCount3 = (purchaseOptionsStateTvodOptionCount) == (3);
                // read purchaseOptionsState.tvodOptionCount >= 2
                purchaseOptionsStateTvodOptionCount2 = (purchaseOptionsStateTvodOptionCount) >= (2);
                // read purchaseOptionsState.tvodOptionCount > 0
                purchaseOptionsStateTvodOptionCount0 = (purchaseOptionsStateTvodOptionCount) > (0);
                // read purchaseOptionsState.estOptionCount > 0
                purchaseOptionsStateEstOptionCount0 = (purchaseOptionsStateEstOptionCount) > (0);
                // read purchaseOptionsState.estOptionCount == 3
                purchaseOptionsStateEstOptionCount3 = (purchaseOptionsStateEstOptionCount) == (3);
                // read purchaseOptionsState.estOptionCount >= 2
                purchaseOptionsStateEstOptionCount2 = (purchaseOptionsStateEstOptionCount) >= (2);
                // read purchaseOptionsState.isLoading ? View.VISIBLE : View.GONE
                purchaseOptionsStateIsLoadingViewVISIBLEViewGONE = ((purchaseOptionsStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // Example with tvodOptionCount 2: the ==3 test is false, the >=2 test is true and the >0
        // test is true. Tile 2 and the tvod header views become VISIBLE while tile 3 becomes GONE.
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateTvodOptionCount3) {
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateTvodOptionCount2) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // A count of zero or below hides the section's label, text and scroll row. The first tile
        // of each group gets no visibility binding at all, so it is never hidden from here.
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateTvodOptionCount0) {
                    dirtyFlags |= 0x400L;
            } else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateEstOptionCount0) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Counts above 3 fail the ==3 test, so tile 3 is shown only at exactly 3, while the >=2
        // test still shows tile 2.
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateEstOptionCount3) {
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(purchaseOptionsStateEstOptionCount2) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
        }


                // read purchaseOptionsState.tvodOptionCount >= 2 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCountViewGONE2View8 = ((purchaseOptionsStateTvodOptionCount2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read purchaseOptionsState.tvodOptionCount == 3 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCount3View8View0 = ((purchaseOptionsStateTvodOptionCount3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read purchaseOptionsState.estOptionCount == 3 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountViewGONE3View8 = ((purchaseOptionsStateEstOptionCount3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read purchaseOptionsState.estOptionCount >= 2 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountViewGONE2View8 = ((purchaseOptionsStateEstOptionCount2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read purchaseOptionsState.estOptionCount > 0 ? View.VISIBLE : View.GONE
                purchaseOptionsStateEstOptionCountViewGONEViewVISIBLE = ((purchaseOptionsStateEstOptionCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read purchaseOptionsState.tvodOptionCount > 0 ? View.VISIBLE : View.GONE
                purchaseOptionsStateTvodOptionCountViewGONEViewVISIBLE = ((purchaseOptionsStateTvodOptionCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Each option slot is read only when non-null. A null slot leaves its price,
                // quality and description null, which clears that tile's caption, title and status
                // even while the tile stays visible.
                if (purchaseOptionsStateTvodState3 != null) {
                    // read purchaseOptionsState.tvodState3.price
                    purchaseOptionsStateTvodState3Price = purchaseOptionsStateTvodState3.price;
                    // read purchaseOptionsState.tvodState3.quality
                    purchaseOptionsStateTvodState3Quality = purchaseOptionsStateTvodState3.quality;
                    // read purchaseOptionsState.tvodState3.description
                    purchaseOptionsStateTvodState3Description = purchaseOptionsStateTvodState3.description;
                }
                if (purchaseOptionsStateTvodState1 != null) {
                    // read purchaseOptionsState.tvodState1.price
                    purchaseOptionsStateTvodState1Price = purchaseOptionsStateTvodState1.price;
                    // read purchaseOptionsState.tvodState1.quality
                    purchaseOptionsStateTvodState1Quality = purchaseOptionsStateTvodState1.quality;
                    // read purchaseOptionsState.tvodState1.description
                    purchaseOptionsStateTvodState1Description = purchaseOptionsStateTvodState1.description;
                }
                if (purchaseOptionsStateEstState3 != null) {
                    // read purchaseOptionsState.estState3.description
                    purchaseOptionsStateEstState3Description = purchaseOptionsStateEstState3.description;
                    // read purchaseOptionsState.estState3.price
                    purchaseOptionsStateEstState3Price = purchaseOptionsStateEstState3.price;
                    // read purchaseOptionsState.estState3.quality
                    purchaseOptionsStateEstState3Quality = purchaseOptionsStateEstState3.quality;
                }
                if (purchaseOptionsStateEstState1 != null) {
                    // read purchaseOptionsState.estState1.price
                    purchaseOptionsStateEstState1Price = purchaseOptionsStateEstState1.price;
                    // read purchaseOptionsState.estState1.description
                    purchaseOptionsStateEstState1Description = purchaseOptionsStateEstState1.description;
                    // read purchaseOptionsState.estState1.quality
                    purchaseOptionsStateEstState1Quality = purchaseOptionsStateEstState1.quality;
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
        }
        // 0x5 covers the screen state bit 0x1 and the initial bit 0x4, so the title and
        // registration hint are refreshed independently of the options state.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null screen state, the title stays null and isRegDescVisible stays false,
                // so mboundView16 ends up GONE.
                if (purchaseOptionsScreenState != null) {
                    // read purchaseOptionsScreenState.isRegDescVisible
                    purchaseOptionsScreenStateIsRegDescVisible = purchaseOptionsScreenState.isRegDescVisible;
                    // read purchaseOptionsScreenState.contentTitle
                    purchaseOptionsScreenStateContentTitle = purchaseOptionsScreenState.contentTitle;
                }
            // Like the other branch bits, these marks stay in the local mask and do not affect
            // which views are written below.
            if((dirtyFlags & 0x5L) != 0) {
                if(purchaseOptionsScreenStateIsRegDescVisible) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read purchaseOptionsScreenState.isRegDescVisible ? View.VISIBLE : View.GONE
                purchaseOptionsScreenStateIsRegDescVisibleViewVISIBLEViewGONE = ((purchaseOptionsScreenStateIsRegDescVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All options-state writes happen together, after every value has been computed, so views
        // never see half of a new state.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each tile maps price to caption, description to status and quality to title. Tile 1
            // only receives these texts and never a visibility.
            this.estPurchaseOption1.setCaption(purchaseOptionsStateEstState1Price);
            this.estPurchaseOption1.setStatus(purchaseOptionsStateEstState1Description);
            this.estPurchaseOption1.setTitle(purchaseOptionsStateEstState1Quality);
            this.estPurchaseOption2.setVisibility(purchaseOptionsStateEstOptionCountViewGONE2View8);
            this.estPurchaseOption2.setCaption(purchaseOptionsStateEstState2Price);
            this.estPurchaseOption2.setStatus(purchaseOptionsStateEstState2Description);
            this.estPurchaseOption2.setTitle(purchaseOptionsStateEstState2Quality);
            this.estPurchaseOption3.setVisibility(purchaseOptionsStateEstOptionCountViewGONE3View8);
            this.estPurchaseOption3.setCaption(purchaseOptionsStateEstState3Price);
            this.estPurchaseOption3.setStatus(purchaseOptionsStateEstState3Description);
            this.estPurchaseOption3.setTitle(purchaseOptionsStateEstState3Quality);
            // The three tvod header views share one value, so they appear and disappear together.
            this.mboundView10.setVisibility(purchaseOptionsStateTvodOptionCountViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(purchaseOptionsStateTvodOptionCountViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(purchaseOptionsStateTvodOptionCountViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(purchaseOptionsStateEstOptionCountViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(purchaseOptionsStateEstOptionCountViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(purchaseOptionsStateEstOptionCountViewGONEViewVISIBLE);
            // The stubs view is VISIBLE only while isLoading is true and GONE otherwise, including
            // when no options state is set.
            this.purchaseOptionsStubs.setVisibility(purchaseOptionsStateIsLoadingViewVISIBLEViewGONE);
            this.tvodPurchaseOption1.setCaption(purchaseOptionsStateTvodState1Price);
            this.tvodPurchaseOption1.setStatus(purchaseOptionsStateTvodState1Description);
            this.tvodPurchaseOption1.setTitle(purchaseOptionsStateTvodState1Quality);
            this.tvodPurchaseOption2.setVisibility(purchaseOptionsStateTvodOptionCountViewGONE2View8);
            this.tvodPurchaseOption2.setCaption(purchaseOptionsStateTvodState2Price);
            this.tvodPurchaseOption2.setStatus(purchaseOptionsStateTvodState2Description);
            this.tvodPurchaseOption2.setTitle(purchaseOptionsStateTvodState2Quality);
            this.tvodPurchaseOption3.setVisibility(purchaseOptionsStateTvodOptionCount3View8View0);
            this.tvodPurchaseOption3.setCaption(purchaseOptionsStateTvodState3Price);
            this.tvodPurchaseOption3.setStatus(purchaseOptionsStateTvodState3Description);
            this.tvodPurchaseOption3.setTitle(purchaseOptionsStateTvodState3Quality);
        }
        // Screen-state writes: the same content title goes to both the header text and the
        // toolbar, so they always show the same string.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView16.setVisibility(purchaseOptionsScreenStateIsRegDescVisibleViewVISIBLEViewGONE);
            // The TextViewBindingAdapter helper skips the write when the new text equals the
            // current one, which avoids needless text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, purchaseOptionsScreenStateContentTitle);
            this.toolbar.setTitle(purchaseOptionsScreenStateContentTitle);
        }
        // Only invalidateAll sets 0x4 and the setters never do, so this also reruns whenever
        // invalidateAll is called again, not just once. The resource dimension is read in pixels
        // and passed as the extra added to the status bar top margin.
        if ((dirtyFlags & 0x4L) != 0) {
            // applied only on the initial binding
            ViewBindings.addStatusBarTopMarginWithExtra(this.purchaseOptionsAppBar, this.purchaseOptionsAppBar.getResources().getDimension(2131167849));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.purchaseOptionsScreenState == variableId) {
            setPurchaseOptionsScreenState((PurchaseOptionsScreenState) variable);
        }
        else if (BR.purchaseOptionsState == variableId) {
            setPurchaseOptionsState((PurchaseOptionsState) variable);
        }
        else {
            // An unknown id leaves both states and the dirty mask untouched.
            variableSet = false;
        }
        return variableSet;
    }

}
