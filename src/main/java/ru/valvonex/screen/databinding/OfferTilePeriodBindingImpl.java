/*
 * Binds a SubscriptionOptionState to a period offer tile. It fills the period, duration, price,
 * struck-out price, discount and monthly description texts, picks text colours by the state's
 * isAccent flag, and shows or hides parts by isCurrent and discount visibility. setState stores
 * the state and marks bit 0x1 dirty, invalidateAll marks bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags and, when either bit is set, rereads every
 * value from the state and pushes all of them to the views. The dirty-flag word is the state these
 * calls share, and every method reads or writes it inside synchronized(this).
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class OfferTilePeriodBindingImpl extends OfferTilePeriodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The background view is the only one looked up by id without carrying a binding
        // expression, and it goes to slot 9 of the ten-slot array that mapBindings fills; the
        // constructor passes it on as the ImageView.
        sViewsWithIds.put(R.id.background, 9);
    }
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public OfferTilePeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-element array: slots 0 to 8
        // hold the views tagged for binding, and slot 9 holds the background view listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferTilePeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: slot 9 is the background
        // ImageView, slot 0 the container RelativeLayout, and the remaining slots are the text
        // views and the badge.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            );
        // Tags on the bound views are cleared once they have been located, and setRootTag then
        // links the root view back to this binding.
        this.container.setTag(null);
        this.description.setTag(null);
        this.discount.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.month.setTag(null);
        this.offerTilePeriod.setTag(null);
        this.offerTilePrice.setTag(null);
        this.oldPrice.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first executeBindings fills every view even if setState
        // is never called. With no state, all texts become null, mboundView2 and the discount are
        // GONE, mboundView6 is VISIBLE and the non-accent colours apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which loses nothing
                // because executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.state is accepted; any other id leaves the binding unchanged and returns
            // false. A value of the wrong type fails the cast with a ClassCastException.
            if (BR.state == variableId) {
                setState((ru.valvonex.models.screen.state.SubscriptionOptionState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.SubscriptionOptionState State) {
        // There is no equality check, so setting the same state object again still marks the
        // binding dirty and schedules a rebind.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setState that arrives while
            // the views below are being updated therefore sets a fresh bit and triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.SubscriptionOptionState state = mState;
        java.lang.String stateStrikeOut = null;
        boolean stateIsCurrent = false;
        java.lang.String stateDiscountWithoutMinus = null;
        java.lang.String statePrice = null;
        java.lang.String stateDurationStr = null;
        boolean stateIsDiscountVisible = false;
        boolean stateIsAccent = false;
        java.lang.String stateDurationWithUnit = null;
        android.text.Spannable stateMonthlyPriceDescription = null;
        int rtVstateIsAccentColorRsofiaColorRmexicoOfferTilePeriodTextViewTextColorJavaLangObjectInt = 0;
        int dRVstateIsAccentColorRmadridOpacity40ColorRdublinOpacity40MonthTextViewTextColorJavaLangObjectInt = 0;
        int rtVstateIsAccentColorRargosColorRmexicomBoundView2TextColorJavaLangObjectInt = 0;
        int mBoundView2VISIBLEstateIsCurrentViewVISIBLE8ViewGONEstateIsCurrent = 0;
        int mboundView6VISIBLEstateIsCurrentViewGONE8VISIBLE = 0;
        int mDiscountVisibilityStateDiscountVisibleViewVISIBLEViewGONE = 0;
        int rtVstateIsAccentColorRkanoColorRaxumOldPriceTextViewTextColorJavaLangObjectInt = 0;

        // The 0x3 mask covers both the state bit and the invalidate-all bit, so either one rereads
        // every property. A null state keeps the defaults declared above.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.isCurrent
                    stateIsCurrent = state.isCurrent;
                    // read state.strikeOut
                    stateStrikeOut = state.strikeOut;
                    // read state.discountWithoutMinus
                    stateDiscountWithoutMinus = state.getDiscountWithoutMinus();
                    // read state.price
                    statePrice = state.price;
                    // read state.durationStr
                    stateDurationStr = state.getDurationStr();
                    // read state.discountVisible
                    stateIsDiscountVisible = state.isDiscountVisible();
                    // read state.isAccent
                    stateIsAccent = state.isAccent;
                    // read state.durationWithUnit
                    stateDurationWithUnit = state.getDurationWithUnit();
                    // read state.monthlyPriceDescription
                    stateMonthlyPriceDescription = state.getMonthlyPriceDescription();
                }
            // The bits OR-ed into the local dirtyFlags from here on only record which branch of
            // each choice was taken and never reach mDirtyFlags; only 0x80000 is read again, at
            // the discount check. isCurrent also drives the two swapped containers just below: 8
            // is View.GONE and 0 is View.VISIBLE, so a current option shows mboundView2 and hides
            // mboundView6, and any other option does the reverse.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsCurrent) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x00001000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsDiscountVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read state.isCurrent ? View.GONE : View.VISIBLE
                mboundView6VISIBLEstateIsCurrentViewGONE8VISIBLE = ((stateIsCurrent) ? (8) : (0));
                // read state.isCurrent ? View.VISIBLE : View.GONE
                mBoundView2VISIBLEstateIsCurrentViewVISIBLE8ViewGONEstateIsCurrent = ((stateIsCurrent) ? (0) : (8));
            // isAccent picks one of two colour ids for each of five text targets; the colour
            // lookups happen in the blocks further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsAccent) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x00020000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x00010000L;
                }
            }
        }

        boolean dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY = false;
        // Bit 0x80000 is set above only when the discount is visible, so this flag starts true
        // just for a visible discount on an option that is not current. For example,
        // discountVisible true and isCurrent false give true and a VISIBLE (0) discount view,
        // while isCurrent true leaves it false and the view gets GONE (8).
        if (((dirtyFlags & 0x80000L) != 0) && !stateIsCurrent) {
            dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY = true;
        }
        // the discount is shown only when it is visible and the option is not the current one
        if ((dirtyFlags & 0x3L) != 0) {
                // The ternary cannot change the value here, because the flag can only be true when
                // stateIsDiscountVisible is already true.
                dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY = dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY ? stateIsDiscountVisible : false;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY ? 0x80L : 0x40L;
            }
                mDiscountVisibilityStateDiscountVisibleViewVISIBLEViewGONE = ((dRVstateIsDiscountVisibleIsCurrentViewDISCOUNTDEFVISIBILITY) ? (0) : (8));
        }
        int stateIsAccentColorRmexicoColorRargos = 0;
        // getColorFromResource resolves each colour id against the view it is given and yields a
        // plain colour int for setTextColor. The description and mboundView2 both use argos or
        // mexico, but each looks its colour up against its own view.
        if ((dirtyFlags & 0x3L) != 0) {



                // read stateIsAccent ? @color/argos : @color/mexico
                stateIsAccentColorRmexicoColorRargos = ((stateIsAccent) ? (getColorFromResource(description, R.color.argos)) : (getColorFromResource(description, R.color.mexico)));
                // read stateIsAccent ? @color/sofia : @color/mexico
                rtVstateIsAccentColorRsofiaColorRmexicoOfferTilePeriodTextViewTextColorJavaLangObjectInt = ((stateIsAccent) ? (getColorFromResource(offerTilePeriod, R.color.sofia)) : (getColorFromResource(offerTilePeriod, R.color.mexico)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read stateIsAccent ? @color/kano : @color/axum
                rtVstateIsAccentColorRkanoColorRaxumOldPriceTextViewTextColorJavaLangObjectInt = ((stateIsAccent) ? (getColorFromResource(oldPrice, R.color.kano)) : (getColorFromResource(oldPrice, R.color.axum)));
                // read stateIsAccent ? @color/madrid_opacity_40 : @color/dublin_opacity_40
                dRVstateIsAccentColorRmadridOpacity40ColorRdublinOpacity40MonthTextViewTextColorJavaLangObjectInt = ((stateIsAccent) ? (getColorFromResource(month, R.color.madrid_opacity_40)) : (getColorFromResource(month, R.color.dublin_opacity_40)));
                // read stateIsAccent ? @color/argos : @color/mexico
                rtVstateIsAccentColorRargosColorRmexicomBoundView2TextColorJavaLangObjectInt = ((stateIsAccent) ? (getColorFromResource(mboundView2, R.color.argos)) : (getColorFromResource(mboundView2, R.color.mexico)));
        }
        // Every view is written on each pass in which 0x1 or 0x2 was set, with no per-property
        // check, so an unchanged state still reapplies all colours and visibilities.
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts go through TextViewBindingAdapter.setText, which compares the new value with
            // the text already shown and skips the update when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateMonthlyPriceDescription);
            this.description.setTextColor(stateIsAccentColorRmexicoColorRargos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, stateDiscountWithoutMinus);
            this.discount.setVisibility(mDiscountVisibilityStateDiscountVisibleViewVISIBLEViewGONE);
            this.mboundView2.setTextColor(rtVstateIsAccentColorRargosColorRmexicomBoundView2TextColorJavaLangObjectInt);
            this.mboundView2.setVisibility(mBoundView2VISIBLEstateIsCurrentViewVISIBLE8ViewGONEstateIsCurrent);
            this.mboundView6.setVisibility(mboundView6VISIBLEstateIsCurrentViewGONE8VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, stateDurationStr);
            this.month.setTextColor(dRVstateIsAccentColorRmadridOpacity40ColorRdublinOpacity40MonthTextViewTextColorJavaLangObjectInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTilePeriod, stateDurationWithUnit);
            this.offerTilePeriod.setTextColor(rtVstateIsAccentColorRsofiaColorRmexicoOfferTilePeriodTextViewTextColorJavaLangObjectInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTilePrice, statePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, stateStrikeOut);
            this.oldPrice.setTextColor(rtVstateIsAccentColorRkanoColorRaxumOldPriceTextViewTextColorJavaLangObjectInt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing inside the state object is observed, so the tile refreshes only
        // through setState or invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
