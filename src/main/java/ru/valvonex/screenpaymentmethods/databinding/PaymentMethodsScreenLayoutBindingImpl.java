/*
 * Binds a UserAuthorizedState to the payment methods screen. setAuthState or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then shows the
 * motivationToRegistration block only for a non-null state whose user is not authorized. A full
 * refresh (bit 0x2) also applies ViewBindings.setAppBarTopPadding to the app bar, while a state
 * change alone (bit 0x1) does not.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.screenpaymentmethods.BR;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class PaymentMethodsScreenLayoutBindingImpl extends PaymentMethodsScreenLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 3 to 7 are found by these ids, while slots 0 to 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.empty_payment_methods, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.bank_cards_block, 6);
        sViewsWithIds.put(R.id.bank_cards_list, 7);
    }

    public PaymentMethodsScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: 0 is the CoordinatorLayout root, 1 the app bar, 2
        // motivationToRegistration and 3 to 7 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (UiKitGridLayout) bindings[6]
            , (UiKitRecyclerView) bindings[7]
            , (UiKitTextView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (UiKitButton) bindings[5]
            , (UiKitGridLayout) bindings[2]
            , (UiKitToolbar) bindings[3]
            );
        // Binding tags are cleared only on the three tag-mapped views.
        this.appBar.setTag(null);
        this.layoutSaveStateId.setTag(null);
        this.motivationToRegistration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // On a full refresh, the next bind recomputes visibility and also reapplies the
                // app bar padding.
                mDirtyFlags = 0x2L;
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
    public final void setAuthState(UserAuthorizedState AuthState) {
        // The value is stored before 0x1 is marked, so the next executeBindings reads it; null is
        // allowed.
        this.mAuthState = AuthState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.authState);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the bind wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAuthorizedState authState = mAuthState;
        boolean authStateIsUserAuthorized = false;
        boolean authStateJavaLangObjectNull = false;
        int motivationToRegistrationVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Bit 0x4 marks a non-null state and is what allows isUserAuthorized to be read below.
            authStateJavaLangObjectNull = (authState) == (null);

            if(authStateJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (authState != null) {
                    authStateIsUserAuthorized = authState.isUserAuthorized;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing state is treated like an authorized user
            if (authStateJavaLangObjectNull) {
                authStateIsUserAuthorized = true;
            }

            if(authStateIsUserAuthorized) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // Visibility defaults to 0 (View.VISIBLE). For example, isUserAuthorized false leaves
            // 0 and the block shows, while true or a null state gives 8 (View.GONE).
            if (authStateIsUserAuthorized) {
                motivationToRegistrationVisibility = 8;
            }
        }

        // This runs only after invalidateAll, so setAuthState alone never redoes the app bar
        // padding.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindings.setAppBarTopPadding(this.appBar);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.motivationToRegistration.setVisibility(motivationToRegistrationVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.authState is accepted; other ids return false and change nothing.
        if (BR.authState == variableId) {
            setAuthState((UserAuthorizedState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
