/*
 * Binds a payment-method list screen to two nullable variables, a list state and an auth state,
 * and turns them into view visibilities and recycler items. Each setter stores its value, sets a
 * bit in mDirtyFlags (0x1 for state, 0x2 for auth state) and requests a rebind. invalidateAll sets
 * 0x4, which forces every part to refresh. executeBindings later snapshots the flags, clears them
 * and refreshes only the views whose masks overlap the snapshot: 0x5 covers the state-driven
 * views, 0x6 the registration block, and 0x4 alone the app bar padding. All reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package ru.valvonex.screenpaymentmethodlist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screenpaymentmethodlist.BR;
import ru.valvonex.screenpaymentmethodlist.R;

public class PaymentMethodListScreenLayoutBindingImpl extends PaymentMethodListScreenLayoutBinding {

    /**
     * Maps the toolbar and login button ids to binding slots 7 and 8, so mapBindings places those
     * views there; the remaining slots 0 to 6 are filled from the rest of the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.login_button, 8);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView3;

    public PaymentMethodListScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots (0 to 8) are collected from the root, and each index matches one cast in the
        // private constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaymentMethodListScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[5]
                , (ru.valvonex.uikit.UiKitTextView) bindings[2]
                , (ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout) bindings[0]
                , (ru.valvonex.uikit.UiKitButton) bindings[8]
                , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[4]
                , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[6]
                , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[7]
        );
        // Clears each bound view's tag once its view has been placed in its slot.
        this.appBar.setTag(null);
        this.bankCardsBlock.setTag(null);
        this.emptyPaymentMethods.setTag(null);
        this.layoutSaveStateId.setTag(null);
        // Slot 3 is held in this class rather than the base class; its visibility follows whether
        // state is non-null.
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.motivationToRegistration.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass of executeBindings applies both variables
        // and the app bar padding even though neither setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; 0x4 lies inside both the 0x5 and 0x6
                // masks, so every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave both fields untouched and report false.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PaymentMethodListState) variable);
        }
        else if (BR.authState == variableId) {
            setAuthState((ru.valvonex.models.screen.state.UserAuthorizedState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.PaymentMethodListState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 selects only the state-dependent views; the auth block is skipped unless its
            // own bit is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setAuthState(@Nullable ru.valvonex.models.screen.state.UserAuthorizedState AuthState) {
        this.mAuthState = AuthState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.authState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter running during this pass
        // sets fresh bits that schedule the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.PaymentMethodListState state = mState;
        ru.valvonex.models.screen.state.PaymentMethodListItemState[] stateList = null;
        boolean stateBankCardsEmpty = false;
        boolean authStateIsUserAuthorized = false;
        ru.valvonex.models.screen.state.UserAuthorizedState authState = mAuthState;
        boolean stateNotNull = false;
        boolean authStateNull = false;
        int mboundView3Visibility = 0;
        int bankCardsBlockVisibility = 0;
        int emptyPaymentMethodsVisibility = 0;
        int motivationToRegistrationVisibility = 0;

        // Example: with state null, stateNotNull is false, so the scroll view is GONE,
        // emptyBankCards is false, the bank card block shows and the empty message is hidden;
        // stateList stays null and is passed to the recycler as null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (state != null) {
                    // read state.list
                    stateList = state.list;
                }
                // read state != null
                stateNotNull = (state) != (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (stateNotNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // read state != null ? View.VISIBLE : View.GONE
                mboundView3Visibility = (stateNotNull) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read authState == null
                authStateNull = (authState) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (authStateNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // isBankCardsEmpty is called only for a non-null state, because bit 0x40 is set only in
        // the stateNotNull branch.
        if ((dirtyFlags & 0x40L) != 0 && state != null) {
            // read state.isBankCardsEmpty()
            stateBankCardsEmpty = state.isBankCardsEmpty();
        }
        // isUserAuthorized is read only for a non-null authState, because bit 0x800 is set only
        // when authStateNull is false.
        if ((dirtyFlags & 0x800L) != 0 && authState != null) {
            // read authState.isUserAuthorized
            authStateIsUserAuthorized = authState.isUserAuthorized;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // read state != null ? state.isBankCardsEmpty() : false
                boolean emptyBankCards = (stateNotNull) ? (stateBankCardsEmpty) : (false);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (emptyBankCards) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read emptyBankCards ? View.GONE : View.VISIBLE
                bankCardsBlockVisibility = (emptyBankCards) ? (View.GONE) : (View.VISIBLE);
                // read emptyBankCards ? View.VISIBLE : View.GONE
                emptyPaymentMethodsVisibility = (emptyBankCards) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // the motivation block is hidden while the auth state is unknown or the user is already authorized
                boolean hideMotivation = (authStateNull) ? (true) : (authStateIsUserAuthorized);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hideMotivation) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: a non-null authState with isUserAuthorized false shows the block.
                motivationToRegistrationVisibility = (hideMotivation) ? (View.GONE) : (View.VISIBLE);
        }

        // Runs only on a full refresh, so the status bar padding plus the toolbar height is added
        // once per invalidateAll and not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            LinearLayout appBar = this.appBar;
            ViewBindings.addStatusBarTopPaddingWithExtra(appBar,
                    appBar.getResources().getDimension(ru.valvonex.uikit.R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bankCardsBlock.setVisibility(bankCardsBlockVisibility);
            emptyPaymentMethods.setVisibility(emptyPaymentMethodsVisibility);
            mboundView3.setVisibility(mboundView3Visibility);

            // The recycler receives the list array directly, including null when state is null.
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recycler, stateList);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.motivationToRegistration.setVisibility(motivationToRegistrationVisibility);
        }
    }
    /**
     * The initial all-ones value is replaced by invalidateAll in the constructor body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
