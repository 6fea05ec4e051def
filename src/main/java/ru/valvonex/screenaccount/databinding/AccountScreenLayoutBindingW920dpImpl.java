/*
 * Binds two screen-state objects, a balance state and an account state, onto the views of a wide
 * account layout. Each setter stores its object, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes the bits and clears them under the lock, reads fields only from the
 * objects whose bits are set, and writes text, colours and visibility into the views. Bit 0x1
 * marks the balance state, 0x2 the account state, and 0x4 a full refresh from invalidateAll, which
 * also applies the status-bar padding to the back-button container. The constructor resolves every
 * view once from the array that mapBindings builds.
 */
package ru.valvonex.screenaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screenaccount.BR;
import ru.valvonex.screenaccount.R;

public class AccountScreenLayoutBindingW920dpImpl extends AccountScreenLayoutBinding  {

    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array:
     * slots 18 and 19, which the private constructor reads back and hands to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 18);
        sViewsWithIds.put(R.id.cashback_scale, 19);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView10;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView12;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView13;
    @NonNull
    public final android.widget.FrameLayout mboundView14;
    @NonNull
    public final android.widget.FrameLayout mboundView16;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView4;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView6;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView7;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView8;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView9;

    /**
     * Pending-change bits, read and written only inside synchronized(this). The value -1 sets
     * every bit, so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 20-slot array (indices 0 to 19), using sViewsWithIds
     * for views found by id; the private constructor then unpacks that array.
     */
    public AccountScreenLayoutBindingW920dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private AccountScreenLayoutBindingW920dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 11, 15, 17, 18 and 19 go to view fields of the base class. Null is passed in
        // two places, so those base fields get no view from this layout.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[15]
            , (ru.valvonex.uikit.UiKitButton) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , null
            );
        // Each bound view's tag is reset to null once the view has been taken from the array, here
        // and for every mboundView below.
        this.backButtonContainer.setTag(null);
        this.bottomButton1.setTag(null);
        this.bottomButton2.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ru.valvonex.uikit.UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ru.valvonex.uikit.UiKitTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.middleButton1.setTag(null);
        // setRootTag records this binding on the root view so a later lookup on the same view can
        // find it. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits instead of OR-ing into them. The masks 0x5 and 0x6 in
     * executeBindings both contain 0x4, so a full refresh re-reads both state objects and rewrites
     * every view, and it also runs the padding step that only 0x4 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll leaves any bit set until the next
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to the matching typed setter and returns false for any other id. A
     * value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.balanceState == variableId) {
            setBalanceState((ru.valvonex.models.screen.state.BalanceState) variable);
        }
        else if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.AccountState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, then marks bit 0x1 under the lock, so the next executeBindings
     * re-reads the four balance strings. Null is accepted and clears those texts.
     */
    @Override
    public void setBalanceState(@Nullable ru.valvonex.models.screen.state.BalanceState BalanceState) {
        this.mBalanceState = BalanceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceState);
        super.requestRebind();
    }
    /**
     * Works like setBalanceState but marks bit 0x2. That bit covers the account texts, both text
     * colours, the three button titles and the visibility of the buttons and containers.
     */
    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.AccountState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Neither state object is observed, so changes made inside them never mark anything dirty. The
     * views update only when a setter is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are copied and zeroed inside the lock, so a setter that runs during the pass sets
     * fresh bits for the next pass instead of being lost. Example: after setBalanceState alone the
     * bits are 0x1. Then 0x1 & 0x5 is nonzero and the four balance texts are written, while 0x1 &
     * 0x6 and 0x1 & 0x4 are zero, so the account views and the padding are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0, and those are the values the views receive when
        // the matching state object is null.
        ru.valvonex.models.screen.state.BalanceState balanceState = mBalanceState;
        java.lang.String balanceStateBalanceValue = null;
        java.lang.String balanceStateBalanceCurrency = null;
        ru.valvonex.models.screen.state.AccountState state = mState;
        java.lang.String balanceStateCashbackCurrency = null;
        java.lang.String stateCashbackDescription = null;
        java.lang.String stateTitle = null;
        java.lang.String balanceStateCashbackValue = null;
        java.lang.String stateMiddleInformer1 = null;
        java.lang.String stateBottomButton1Title = null;
        java.lang.String stateHeaderDescription = null;
        java.lang.String stateBottomInformer1 = null;
        java.lang.String stateBottomInformer2 = null;
        java.lang.String stateBottomButton2Title = null;
        java.lang.String stateContentTitle = null;
        boolean stateHasBurnOutCashback = false;
        boolean stateHasProblemWithCashback = false;
        java.lang.String stateMiddleButton1Title = null;
        int stateBottomButton1ContainerVisibility = 0;
        int stateBottomButton2ContainerVisibility = 0;
        int stateMiddleButton1Visibility = 0;
        int headerDescriptionColor = 0;
        int middleInformer1Color = 0;

        // Mask 0x5 matches a changed balance state (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null balance state leaves all four strings null, so the cashback and balance
                // texts are cleared.
                if (balanceState != null) {
                    // read balanceState.balanceValue
                    balanceStateBalanceValue = balanceState.balanceValue;
                    // read balanceState.balanceCurrency
                    balanceStateBalanceCurrency = balanceState.balanceCurrency;
                    // read balanceState.cashbackValue
                    balanceStateCashbackValue = balanceState.cashbackValue;
                    // read balanceState.cashbackCurrency
                    balanceStateCashbackCurrency = balanceState.cashbackCurrency;
                }
        }
        // Mask 0x6 matches a changed account state (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // When state is null, every title stays null, so all three buttons end up GONE.
                // Both flags stay false, which picks the axum and tbilisi colours.
                if (state != null) {
                    // read state.cashbackDescription
                    stateCashbackDescription = state.cashbackDescription;
                    // read state.title
                    stateTitle = state.title;
                    // read state.hasBurnOutCashback()
                    stateHasBurnOutCashback = state.hasBurnOutCashback();
                    // read state.bottomButton1Title
                    stateBottomButton1Title = state.bottomButton1Title;
                    // read state.bottomButton2Title
                    stateBottomButton2Title = state.bottomButton2Title;
                    // read state.middleInformer1
                    stateMiddleInformer1 = state.middleInformer1;
                    // read state.headerDescription
                    stateHeaderDescription = state.getHeaderDescription();
                    // read state.bottomInformer1
                    stateBottomInformer1 = state.bottomInformer1;
                    // read state.bottomInformer2
                    stateBottomInformer2 = state.bottomInformer2;
                    // read state.contentTitle
                    stateContentTitle = state.contentTitle;
                    // read state.hasProblemWithCashback
                    stateHasProblemWithCashback = state.hasProblemWithCashback;
                    // read state.middleButton1Title
                    stateMiddleButton1Title = state.middleButton1Title;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stateHasBurnOutCashback) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stateHasProblemWithCashback) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read state.hasBurnOutCashback() ? @color/hanoi : @color/axum
                headerDescriptionColor = stateHasBurnOutCashback ? ViewDataBinding.getColorFromResource(mboundView7, ru.valvonex.uikit.R.color.hanoi) : ViewDataBinding.getColorFromResource(mboundView7, ru.valvonex.uikit.R.color.axum);
                // Only null hides a button. An empty title string still counts as non-null and
                // leaves the button visible.
                boolean stateBottomButton1TitleNotNull = stateBottomButton1Title != null;
                boolean stateBottomButton2TitleNotNull = stateBottomButton2Title != null;
                // read state.hasProblemWithCashback ? @color/hanoi : @color/tbilisi
                middleInformer1Color = stateHasProblemWithCashback ? ViewDataBinding.getColorFromResource(mboundView10, ru.valvonex.uikit.R.color.hanoi) : ViewDataBinding.getColorFromResource(mboundView10, ru.valvonex.uikit.R.color.tbilisi);
                boolean stateMiddleButton1TitleNotNull = stateMiddleButton1Title != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (stateBottomButton1TitleNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (stateBottomButton2TitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (stateMiddleButton1TitleNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // a button and its container are shown only when it has a title
                stateBottomButton1ContainerVisibility = stateBottomButton1TitleNotNull ? View.VISIBLE : View.GONE;
                stateBottomButton2ContainerVisibility = stateBottomButton2TitleNotNull ? View.VISIBLE : View.GONE;
                stateMiddleButton1Visibility = stateMiddleButton1TitleNotNull ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Status-bar padding is added only on a full refresh, so it runs on the first bind and
            // after invalidateAll, not on every state change.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.backButtonContainer, 0.0f);
        }
        // Every account-state view is rewritten in one group, including views whose values did not
        // change.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomButton1.setTitle(stateBottomButton1Title);
            this.bottomButton2.setTitle(stateBottomButton2Title);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so rewriting unchanged values costs little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stateMiddleInformer1);
            // The colour was resolved against this view's own context when the flag was read
            // above.
            this.mboundView10.setTextColor(middleInformer1Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stateBottomInformer1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stateBottomInformer2);
            this.mboundView14.setVisibility(stateBottomButton1ContainerVisibility);
            this.mboundView16.setVisibility(stateBottomButton2ContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateHeaderDescription);
            this.mboundView7.setTextColor(headerDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stateContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stateCashbackDescription);
            this.middleButton1.setVisibility(stateMiddleButton1Visibility);
            this.middleButton1.setTitle(stateMiddleButton1Title);
        }
        // The balance views are written in their own group, so a balance update never touches the
        // account views.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, balanceStateCashbackValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, balanceStateCashbackCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, balanceStateBalanceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, balanceStateBalanceCurrency);
        }
    }
}
