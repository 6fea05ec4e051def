/*
 * Binds five optional screen states onto the views of a bundle screen layout. Each typed setter
 * stores its state, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, works out values for each group whose bit (or the
 * invalidate-all bit 0x20) is set, and then writes only those groups' views. The purchase options
 * state drives most of the derived visibility: the buy buttons, the loading stub, the purchase
 * block, the unbought layout and the amount badge status. Null states fall back to zeros, nulls
 * and false.
 */
package ru.valvonex.screenbundle.databinding;

import ru.valvonex.screenbundle.BR;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screensimpl.bundle.BundleNestedScrollView;
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState;
import ru.valvonex.models.screen.state.BundleRecyclerState;
import ru.valvonex.models.screen.state.CollectionState;
import ru.valvonex.models.screen.state.OtherBundleState;
import ru.valvonex.models.screen.state.OtherBundlesState;
import ru.valvonex.models.screen.state.ProfitState;
import ru.valvonex.screenbundle.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitDiscountBlock;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitAmountBadge;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.ArrayUtils;

/**
 * The parent class holds the five state fields and most view references. The views it has no field
 * for are kept here as the mboundView fields, all filled from the same bindings array.
 */
public class BundleScreenLayoutBindingImpl extends BundleScreenLayoutBinding  {

    /**
     * Maps layout ids to slots in the bindings array for the three views found by id rather than
     * by index: the content stub goes to slot 17, the nested scroll view to 18 and the bundle
     * recycler to 19.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_screen_stub, 17);
        sViewsWithIds.put(R.id.bundle_nested_scroll_view, 18);
        sViewsWithIds.put(R.id.recycler_bundle, 19);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Container whose visibility follows purchaseBlockVisibility. It is GONE when product options
     * are invalid, or when the bundle is unbought and loaded.
     */
    @NonNull
    public final LinearLayout mboundView12;
    /**
     * Text shown and hidden together with the other-bundles background and recycler, using
     * otherBundlesVisibility.
     */
    @NonNull
    public final UiKitTextView mboundView15;
    /**
     * Amount badge that takes its count and visibility from the recycler state, and its status
     * resource from the purchase options state.
     */
    @NonNull
    public final UiKitAmountBadge mboundView3;
    /**
     * Count plurals text that shares the badge's visibility, so both appear or vanish together.
     */
    @NonNull
    public final UiKitTextView mboundView4;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a 20-slot array indexed 0 to 19 and hands it to the private
     * constructor. The slot numbers used there must match this array.
     */
    public BundleScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Passes the views that have fields in the parent class to super, and keeps the rest here. It
     * clears each bound view's tag and calls invalidateAll last, so the first executeBindings
     * fills every view from the current states.
     */
    private BundleScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[6]
            , (ImageView) bindings[1]
            , (UiKitButton) bindings[8]
            , (UiKitTextView) bindings[9]
            , (BundleNestedScrollView) bindings[18]
            , (UiKitButton) bindings[10]
            , (UiKitTextView) bindings[11]
            , (View) bindings[17]
            , (UiKitDiscountBlock) bindings[13]
            , (View) bindings[14]
            , (UiKitRecyclerView) bindings[19]
            , (UiKitRecyclerView) bindings[16]
            , (UiKitTextView) bindings[5]
            , (UiKitToolbar) bindings[2]
            , (LinearLayout) bindings[7]
            );
        this.about.setTag(null);
        this.backgroundImage.setTag(null);
        this.bundleBuyButton.setTag(null);
        this.bundleBuyProfitText.setTag(null);
        this.bundleSdBuyButton.setTag(null);
        this.bundleSdBuyProfitText.setTag(null);
        this.discountBlock.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (UiKitAmountBadge) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.otherBundlesBackground.setTag(null);
        this.recyclerOtherBundles.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        this.unBoughtLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, because 0x20 is part of every group mask in executeBindings
        // (0x21, 0x22, 0x24, 0x28, 0x30). Setting it alone therefore refreshes all groups on the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit, including invalidate-all, has not yet been taken by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setBundleRecyclerState(@Nullable BundleRecyclerState BundleRecyclerState) {
        // Sets bit 0x1, which selects the badge count, count text and their visibility. Repeated
        // calls before the next pass only set the same bit, so the last stored state is the one
        // bound.
        this.mBundleRecyclerState = BundleRecyclerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setCollectionState(@Nullable CollectionState CollectionState) {
        // Sets bit 0x2, which selects the title, about text, background image URL, root background
        // color and toolbar title.
        this.mCollectionState = CollectionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setPurchaseOptionsState(@Nullable BundlePurchaseOptionsState PurchaseOptionsState) {
        // Sets bit 0x4, which selects the buy buttons, loading stub, purchase block, unbought
        // layout and badge status, since all of them derive from this state.
        this.mPurchaseOptionsState = PurchaseOptionsState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setProfitState(@Nullable ProfitState ProfitState) {
        // Sets bit 0x8, which selects the two profit texts and the discount block.
        this.mProfitState = ProfitState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setOtherBundlesState(@Nullable OtherBundlesState OtherBundlesState) {
        // Sets bit 0x10, which selects the other-bundles recycler, its header text and background.
        this.mOtherBundlesState = OtherBundlesState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so a field-change callback never asks for
        // a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies the pending bits and clears them inside the lock. A setter that runs during this
        // pass therefore leaves its bit for a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Direct variable localizations
        BundleRecyclerState bundleRecyclerState = mBundleRecyclerState;
        // Each state is read once into a local, so every group in this pass works from a single
        // reference even if a setter replaces the field meanwhile.
        CollectionState collectionState = mCollectionState;
        BundlePurchaseOptionsState purchaseOptionsState = mPurchaseOptionsState;
        ProfitState profitState = mProfitState;
        OtherBundlesState otherBundlesState = mOtherBundlesState;
        // Managed variable localizations
        int count = 0;
        String countPlurals = null;
        boolean bundleRecyclerStateIsCountVisible = false;
        int countVisibility = 0;
        String collectionStateTitle = null;
        String collectionStateAbout = null;
        String collectionStateImage = null;
        int collectionStateBackgroundColor = 0;
        String purchaseOptionsStateHdButtonTitle = null;
        String purchaseOptionsStateSdButtonTitle = null;
        boolean purchaseOptionsStateIsProductOptionsValid = false;
        boolean purchaseOptionsStateIsUnBought = false;
        boolean purchaseOptionsStateIsHdButtonVisible = false;
        boolean purchaseOptionsStateIsSdButtonVisible = false;
        boolean purchaseOptionsStateIsEnabled = false;
        boolean purchaseOptionsStateIsLoaded = false;
        boolean hasPurchaseOptionsState = false;
        boolean productOptionsInvalid = false;
        int hdButtonVisibility = 0;
        int sdButtonVisibility = 0;
        String profitStateHdProfit = null;
        String profitStateSdProfit = null;
        boolean profitStateIsHdProfitVisible = false;
        boolean profitStateIsSdProfitVisible = false;
        boolean profitStateIsPercentVisible = false;
        int profitStatePercent = 0;
        int hdProfitVisibility = 0;
        int sdProfitVisibility = 0;
        int percentVisibility = 0;
        OtherBundleState[] otherBundlesStateOtherBundles = null;
        boolean hasOtherBundles = false;
        int otherBundlesVisibility = 0;
        boolean unBoughtLayoutShow = false;
        int unBoughtLayoutVisibility = 0;
        boolean unBoughtAndLoaded = false;
        int buttonStyle = 0;
        int amountBadgeStatusRes = 0;
        int contentScreenStubVisibility = 0;
        // Starts true so that invalid product options, or a missing purchase state, keep the
        // purchase block hidden. It is only recomputed when the options are valid.
        boolean purchaseBlockHidden = true;
        int purchaseBlockVisibility = 0;

        // Runs for bit 0x1 or invalidate-all. With a null recycler state, the count is 0 and the
        // plurals text is null, and the badge and text become INVISIBLE, so they keep their space
        // in the layout.
        if ((dirtyFlags & 0x21L) != 0) {



                if (bundleRecyclerState != null) {
                    // read bundleRecyclerState.count
                    count = bundleRecyclerState.count;
                    // read bundleRecyclerState.countPlurals
                    countPlurals = bundleRecyclerState.countPlurals;
                    // read bundleRecyclerState.isCountVisible
                    bundleRecyclerStateIsCountVisible = bundleRecyclerState.isCountVisible;
                }


                // Bits above 0x20 live only in the local dirtyFlags and record which branch each
                // condition took. The ones read further down choose between alternative constants
                // or gate later reads.
                if((dirtyFlags & 0x21L) != 0) {
                    if(bundleRecyclerStateIsCountVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read bundleRecyclerState.isCountVisible ? View.VISIBLE : View.INVISIBLE
                countVisibility = ((bundleRecyclerStateIsCountVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // A null collection state leaves null texts and image URL and a background color
                // of 0, which gives a fully transparent ColorDrawable.
                if (collectionState != null) {
                    // read collectionState.title
                    collectionStateTitle = collectionState.title;
                    // read collectionState.backgroundColor
                    collectionStateBackgroundColor = collectionState.backgroundColor;
                    // read collectionState.image
                    collectionStateImage = collectionState.image;
                    // read collectionState.about
                    collectionStateAbout = collectionState.about;
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // A null purchase state leaves every flag false. isProductOptionsValid false then
                // counts as invalid options, which shows the unbought layout and hides the
                // purchase block.
                if (purchaseOptionsState != null) {
                    // read purchaseOptionsState.hdButtonTitle
                    purchaseOptionsStateHdButtonTitle = purchaseOptionsState.hdButtonTitle;
                    // read purchaseOptionsState.isProductOptionsValid
                    purchaseOptionsStateIsProductOptionsValid = purchaseOptionsState.isProductOptionsValid;
                    // read purchaseOptionsState.isUnBought
                    purchaseOptionsStateIsUnBought = purchaseOptionsState.isUnBought;
                    // read purchaseOptionsState.sdButtonTitle
                    purchaseOptionsStateSdButtonTitle = purchaseOptionsState.sdButtonTitle;
                    // read purchaseOptionsState.isHdButtonVisible
                    purchaseOptionsStateIsHdButtonVisible = purchaseOptionsState.isHdButtonVisible;
                    // read purchaseOptionsState.isEnabled
                    purchaseOptionsStateIsEnabled = purchaseOptionsState.isEnabled;
                    // read purchaseOptionsState.isSdButtonVisible
                    purchaseOptionsStateIsSdButtonVisible = purchaseOptionsState.isSdButtonVisible;
                }


                if((dirtyFlags & 0x40000000L) != 0) {
                    if(purchaseOptionsStateIsUnBought) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // 0x200000000L marks unbought and selects unBoughtStatusRes, while 0x100000000L
                // selects boughtStatusRes. Exactly one of the two status constants is non-zero in
                // a pass that touches purchase options.
                if((dirtyFlags & 0x24L) != 0) {
                    if(purchaseOptionsStateIsUnBought) {
                            dirtyFlags |= 0x2200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1100000000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(purchaseOptionsStateIsHdButtonVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0x20000000L for enabled or 0x10000000L for disabled decides which of the two
                // button style constants below is non-zero.
                if((dirtyFlags & 0x24L) != 0) {
                    if(purchaseOptionsStateIsEnabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(purchaseOptionsStateIsSdButtonVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read (purchaseOptionsState) != (null)
                hasPurchaseOptionsState = (purchaseOptionsState) != (null);
                // 0x8000000L marks a present purchase state and allows isLoaded to be read later.
                // Without it, isLoaded stays false and the content stub stays visible.
                if((dirtyFlags & 0x24L) != 0) {
                    if(hasPurchaseOptionsState) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read !purchaseOptionsState.isProductOptionsValid
                productOptionsInvalid = !purchaseOptionsStateIsProductOptionsValid;
                // read purchaseOptionsState.isHdButtonVisible ? View.VISIBLE : View.GONE
                hdButtonVisibility = ((purchaseOptionsStateIsHdButtonVisible) ? (View.VISIBLE) : (View.GONE));
                // read purchaseOptionsState.isSdButtonVisible ? View.VISIBLE : View.GONE
                sdButtonVisibility = ((purchaseOptionsStateIsSdButtonVisible) ? (View.VISIBLE) : (View.GONE));
                // 0x40000000L marks valid product options. It is required for unBoughtAndLoaded to
                // take the isLoaded value.
                if((dirtyFlags & 0x24L) != 0) {
                    if(productOptionsInvalid) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // A null profit state leaves null texts, a discount of 0 and every profit view
                // GONE.
                if (profitState != null) {
                    // read profitState.hdProfit
                    profitStateHdProfit = profitState.hdProfit;
                    // read profitState.isSdProfitVisible
                    profitStateIsSdProfitVisible = profitState.isSdProfitVisible;
                    // read profitState.isPercentVisible
                    profitStateIsPercentVisible = profitState.isPercentVisible;
                    // read profitState.percent
                    profitStatePercent = profitState.percent;
                    // read profitState.isHdProfitVisible
                    profitStateIsHdProfitVisible = profitState.isHdProfitVisible;
                    // read profitState.sdProfit
                    profitStateSdProfit = profitState.sdProfit;
                }


                if((dirtyFlags & 0x28L) != 0) {
                    if(profitStateIsSdProfitVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(profitStateIsPercentVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The hd profit flag controls bundleBuyProfitText and the sd flag controls
                // bundleSdBuyProfitText. Each uses GONE, so a hidden text frees its space.
                if((dirtyFlags & 0x28L) != 0) {
                    if(profitStateIsHdProfitVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read profitState.isPercentVisible ? View.VISIBLE : View.GONE
                percentVisibility = ((profitStateIsPercentVisible) ? (View.VISIBLE) : (View.GONE));
                // read profitState.isHdProfitVisible ? View.VISIBLE : View.GONE
                hdProfitVisibility = ((profitStateIsHdProfitVisible) ? (View.VISIBLE) : (View.GONE));
                // read profitState.isSdProfitVisible ? View.VISIBLE : View.GONE
                sdProfitVisibility = ((profitStateIsSdProfitVisible) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x30L) != 0) {


            // ArrayUtils.isEmpty makes an empty array act like a null state for visibility. The
            // array itself, which may be null or empty, is still passed to the recycler below.
            if (otherBundlesState != null) {
                // read !ArrayUtils.isEmpty(otherBundlesState.otherBundles)
                hasOtherBundles = !ArrayUtils.isEmpty(otherBundlesState.otherBundles);
                // read otherBundlesState.otherBundles
                otherBundlesStateOtherBundles = otherBundlesState.otherBundles;
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(hasOtherBundles) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !ArrayUtils.isEmpty(otherBundlesState.otherBundles) ? View.VISIBLE : View.GONE
            otherBundlesVisibility = ((hasOtherBundles) ? (View.VISIBLE) : (View.GONE));
        }

        // status resources of the amount badge for the bought and the unbought bundle
        int boughtStatusRes = ((dirtyFlags & 0x100000000L) != 0) ? 2132018640 : 0;
        int unBoughtStatusRes = ((dirtyFlags & 0x200000000L) != 0) ? 2132018639 : 0;
        // Reads isLoaded only when a purchase state is present in this pass.
        if ((dirtyFlags & 0x8200000L) != 0 && purchaseOptionsState != null) {
            // read purchaseOptionsState.isLoaded
            purchaseOptionsStateIsLoaded = purchaseOptionsState.isLoaded;
        }
        // buy button styles for the enabled and the disabled state
        int enabledButtonStyle = ((dirtyFlags & 0x20000000L) != 0) ? 2132019473 : 0;
        int disabledButtonStyle = ((dirtyFlags & 0x10000000L) != 0) ? 2132019942 : 0;

        // The unbought layout shows when the bundle is unbought or its options are invalid. For
        // example, isUnBought false with isProductOptionsValid false gives true, so the layout is
        // VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read purchaseOptionsState.isUnBought || !purchaseOptionsState.isProductOptionsValid
            unBoughtLayoutShow = purchaseOptionsStateIsUnBought ? true : productOptionsInvalid;
            if((dirtyFlags & 0x24L) != 0) {
                if(unBoughtLayoutShow) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            unBoughtLayoutVisibility = ((unBoughtLayoutShow) ? (View.VISIBLE) : (View.GONE));
        }
        // read purchaseOptionsState.isUnBought ? purchaseOptionsState.isLoaded : false
        unBoughtAndLoaded = ((dirtyFlags & 0x40000000L) != 0 && purchaseOptionsStateIsUnBought) ? purchaseOptionsStateIsLoaded : false;

        // unBoughtAndLoaded above is true only for valid options on an unbought, loaded bundle.
        // Here the style follows isEnabled (true picks enabledButtonStyle), the badge status
        // follows isUnBought, and the stub stays VISIBLE until isLoaded is true.
        if ((dirtyFlags & 0x24L) != 0) {
            if (!hasPurchaseOptionsState) {
                purchaseOptionsStateIsLoaded = false;
            }
            // read purchaseOptionsState.isEnabled ? enabled style : disabled style
            buttonStyle = ((purchaseOptionsStateIsEnabled) ? (enabledButtonStyle) : (disabledButtonStyle));
            // read purchaseOptionsState.isUnBought ? unbought status : bought status
            amountBadgeStatusRes = ((purchaseOptionsStateIsUnBought) ? (unBoughtStatusRes) : (boughtStatusRes));
            if((dirtyFlags & 0x24L) != 0) {
                if(purchaseOptionsStateIsLoaded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read purchaseOptionsState.isLoaded ? View.GONE : View.VISIBLE
            contentScreenStubVisibility = ((purchaseOptionsStateIsLoaded) ? (View.GONE) : (View.VISIBLE));
        }

        // The block is hidden when options are invalid, or when the bundle is unbought and loaded.
        // For example, valid options with isUnBought true and isLoaded true give unBoughtAndLoaded
        // true, so the block is GONE; with isLoaded false it stays VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read !purchaseOptionsState.isProductOptionsValid || (purchaseOptionsState.isUnBought && purchaseOptionsState.isLoaded)
            if (!productOptionsInvalid) {
                purchaseBlockHidden = unBoughtAndLoaded;
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(purchaseBlockHidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            purchaseBlockVisibility = ((purchaseBlockHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // The apply phase uses the same masks as the compute phase. Defaults left in skipped
        // groups therefore never overwrite views that were bound earlier.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView15.setVisibility(otherBundlesVisibility);
            this.otherBundlesBackground.setVisibility(otherBundlesVisibility);
            RecyclerBindings.setItems(this.recyclerOtherBundles, otherBundlesStateOtherBundles);
            this.recyclerOtherBundles.setVisibility(otherBundlesVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The badge and plurals text share countVisibility, so a hidden count hides both while
            // keeping their layout space.
            this.mboundView3.setVisibility(countVisibility);
            this.mboundView3.setAmountBadge(count);
            TextViewBindingAdapter.setText(this.mboundView4, countPlurals);
            this.mboundView4.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.about, collectionStateAbout);
            ImageViewBindings.setImageUrl(collectionStateImage, this.backgroundImage);
            // Builds a new ColorDrawable from the raw color int on each collection update.
            this.mboundView0.setBackground(new ColorDrawable(collectionStateBackgroundColor));
            TextViewBindingAdapter.setText(this.title, collectionStateTitle);
            // The same title string feeds both the title text and the toolbar.
            this.toolbar.setTitle(collectionStateTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Only bundleBuyButton receives the style and enabled state. bundleSdBuyButton gets
            // its visibility and title from its own flag and text.
            this.bundleBuyButton.setStyle(buttonStyle);
            this.bundleBuyButton.setEnabled(purchaseOptionsStateIsEnabled);
            this.bundleBuyButton.setVisibility(hdButtonVisibility);
            this.bundleBuyButton.setTitle(purchaseOptionsStateHdButtonTitle);
            this.bundleSdBuyButton.setVisibility(sdButtonVisibility);
            this.bundleSdBuyButton.setTitle(purchaseOptionsStateSdButtonTitle);
            // The loading stub and the purchase block are driven separately: the stub by isLoaded
            // and the block by option validity and unbought state.
            this.contentScreenStub.setVisibility(contentScreenStubVisibility);
            this.mboundView12.setVisibility(purchaseBlockVisibility);
            this.mboundView3.setStatusRes(amountBadgeStatusRes);
            this.unBoughtLayout.setVisibility(unBoughtLayoutVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bundleBuyProfitText.setVisibility(hdProfitVisibility);
            TextViewBindingAdapter.setText(this.bundleBuyProfitText, profitStateHdProfit);
            this.bundleSdBuyProfitText.setVisibility(sdProfitVisibility);
            TextViewBindingAdapter.setText(this.bundleSdBuyProfitText, profitStateSdProfit);
            // The discount block's visibility and value both come from the profit state. With a
            // null state it is GONE with a discount of 0.
            this.discountBlock.setVisibility(percentVisibility);
            this.discountBlock.setDiscount(profitStatePercent);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes only BR.otherBundlesState to its setter. Any other id returns false and leaves
        // the bindings untouched, so the other four states are set only through their typed
        // setters.
        boolean variableSet = true;
        if (BR.otherBundlesState == variableId) {
            setOtherBundlesState((OtherBundlesState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
