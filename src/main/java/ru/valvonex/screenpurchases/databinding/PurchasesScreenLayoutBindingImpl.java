/*
 * Binds a purchases screen state and a user-list motivation state onto a layout holding an app
 * bar, a motivation block with text and a login button, an empty-list block and a recycler. Each
 * setter stores its variable, marks one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * visibility rules join both states: while registration is shown the recycler is hidden, and
 * otherwise the recycler or the empty block shows depending on whether any purchases exist.
 */
package ru.valvonex.screenpurchases.databinding;

import ru.valvonex.screenpurchases.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PurchaseItemState;
import ru.valvonex.models.screen.state.PurchasesScreenState;
import ru.valvonex.models.screen.state.UserlistMotivationState;

public class PurchasesScreenLayoutBindingImpl extends PurchasesScreenLayoutBinding  {

    /**
     * Views with no binding expressions carry no layout tag, so they are found by resource id
     * instead; each value is the slot the view takes in the bindings array, e.g. the toolbar lands
     * in slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpurchases.R.id.loadingLabel, 7);
        sViewsWithIds.put(ru.valvonex.screenpurchases.R.id.toolbar, 8);
        sViewsWithIds.put(ru.valvonex.screenpurchases.R.id.tvRail, 9);
    }
    /**
     * The RelativeLayout in slot 6 has no field in the superclass, so it is kept here to have its
     * visibility set as the empty-purchases block.
     */
    public final RelativeLayout mboundView6;

    public PurchasesScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, by layout tag for bound
        // views and by sViewsWithIds for the rest; the private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PurchasesScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[5]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[8]
            );
        // Tags used to locate views are cleared once the views are mapped, and setRootTag marks
        // the root so the binding can be found from it.
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.motivationBlock.setTag(null);
        this.motivationText.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Starting with every input marked dirty makes the first executeBindings set every view,
        // including the one-time app bar padding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only bit 0x4, which alone selects every branch
                // because the top-level masks 0x4, 0x5, 0x6 and 0x7 all include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with executeBindings, which reads and zeroes the flags under the same
        // monitor, so a bit set by a setter is either seen here or already consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.PurchasesScreenState State) {
        // The field is written before the bit is set, so a rebind triggered by this call reads the
        // new state; bit 0x1 selects the state-dependent branches.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setUserlistMotivationState(@Nullable ru.valvonex.models.screen.state.UserlistMotivationState UserlistMotivationState) {
        // Bit 0x2 makes the next pass redo the login button title, the motivation text and block,
        // and both list visibilities.
        this.mUserlistMotivationState = UserlistMotivationState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind; only the two setters and
        // invalidateAll do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter called during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasesScreenState State = mState;
        UserlistMotivationState UserlistMotivationState = mUserlistMotivationState;
        // Bits above 0x7 exist only within this pass: each records which side of a condition was
        // taken, e.g. 0x40000 for a non-null state and 0x20000 for a null one, and later masks
        // such as 0x140080 test those recorded outcomes.
        long stateDirty = dirtyFlags & 0x5L;
        boolean emptyBlockVisible = true;
        boolean stateNotNull;
        if (stateDirty != 0) {
            stateNotNull = State != null;
            if (stateDirty != 0) {
                dirtyFlags |= stateNotNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= stateNotNull ? 0x100000L : 0x80000L;
            }
        } else {
            stateNotNull = false;
        }
        String motivationTextValue = null;
        String motivationCaption;
        boolean motivationNull;
        boolean registrationVisible;
        boolean registrationHidden;
        // Registration visibility is read when any input is dirty, not only the motivation state,
        // because it also decides the list visibilities that depend on the purchases state.
        if ((dirtyFlags & 0x7L) != 0) {
            long motivationStateDirty = dirtyFlags & 0x6L;
            if (motivationStateDirty != 0) {
                motivationNull = UserlistMotivationState == null;
                if (motivationStateDirty != 0) {
                    dirtyFlags |= motivationNull ? 0x1000L : 0x800L;
                }
                if (UserlistMotivationState != null) {
                    motivationTextValue = UserlistMotivationState.motivationText;
                    motivationCaption = UserlistMotivationState.motivationCaption;
                } else {
                    motivationCaption = null;
                }
            } else {
                motivationCaption = null;
                motivationNull = false;
            }
            // A null motivation state counts as registration not visible, which sets both bit
            // 0x2000 here and, through registrationHidden, bit 0x10.
            if (UserlistMotivationState != null) {
                registrationVisible = UserlistMotivationState.isRegistrationVisible;
            } else {
                registrationVisible = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= registrationVisible ? 0x4000L : 0x2000L;
            }
            registrationHidden = !registrationVisible;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= registrationHidden ? 0x10L : 0x8L;
            }
        } else {
            motivationTextValue = null;
            motivationCaption = null;
            registrationVisible = false;
            motivationNull = false;
            registrationHidden = false;
        }
        long motivationDirty = dirtyFlags & 0x6L;
        int motivationBlockVisibility;
        if (motivationDirty != 0) {
            // the motivation block is hidden without motivation or while registration is hidden
            boolean motivationBlockHidden;
            if (motivationNull) {
                motivationBlockHidden = true;
            } else {
                motivationBlockHidden = registrationHidden;
            }
            if (motivationDirty != 0) {
                dirtyFlags |= motivationBlockHidden ? 0x10000L : 0x8000L;
            }
            motivationBlockVisibility = motivationBlockHidden ? View.GONE : View.VISIBLE;
        } else {
            motivationBlockVisibility = View.VISIBLE;
        }
        boolean stateNull;
        // State nullness matters only while registration is hidden (0x10 for the recycler, 0x2000
        // for the empty block), so it is computed here, also on passes where only the motivation
        // state changed and stateNotNull was left false above.
        if ((dirtyFlags & 0x2010L) != 0) {
            long registrationHiddenDirty = dirtyFlags & 0x10L;
            if (registrationHiddenDirty != 0) {
                stateNull = State == null;
                if (registrationHiddenDirty != 0) {
                    dirtyFlags |= stateNull ? 0x100L : 0x80L;
                }
            } else {
                stateNull = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                stateNotNull = State != null;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= stateNotNull ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    dirtyFlags |= stateNotNull ? 0x100000L : 0x80000L;
                }
            }
        } else {
            stateNull = false;
        }
        boolean hasPurchases;
        boolean noPurchases;
        // Bits 0x40000, 0x100000 and 0x80 each record a non-null state, so purchases are read only
        // from a non-null State; a null or zero-length array counts as no purchases.
        if ((dirtyFlags & 0x140080L) != 0) {
            if (State != null) {
                PurchaseItemState[] statePurchases = State.purchases;
                hasPurchases = !(statePurchases == null || statePurchases.length == 0);
            } else {
                hasPurchases = false;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                noPurchases = !hasPurchases;
            } else {
                noPurchases = false;
            }
        } else {
            hasPurchases = false;
            noPurchases = false;
        }
        boolean recyclerVisible;
        // With registration hidden the recycler shows for a null state, and otherwise only when at
        // least one purchase exists.
        if ((dirtyFlags & 0x10L) != 0) {
            if (stateNull) {
                recyclerVisible = true;
            } else {
                recyclerVisible = hasPurchases;
            }
        } else {
            recyclerVisible = false;
        }
        // hasPurchases feeds setCanScroll, so it is forced false unless the state changed in this
        // pass and is non-null.
        if ((dirtyFlags & 0x5L) == 0 || !stateNotNull) {
            hasPurchases = false;
        }
        // noPurchases survives only when registration is not visible and the state is non-null, so
        // a null state never shows the empty block.
        if ((dirtyFlags & 0x2000L) == 0 || !stateNotNull) {
            noPurchases = false;
        }
        long bothDirty = dirtyFlags & 0x7L;
        int recyclerVisibility;
        int emptyBlockVisibility;
        // With registration not visible: 3 purchases give recycler VISIBLE and empty block GONE;
        // an empty array gives recycler GONE and empty block VISIBLE; a null state gives recycler
        // VISIBLE and empty block GONE. With registration visible the recycler is GONE and the
        // empty block stays VISIBLE.
        if (bothDirty != 0) {
            if (!registrationHidden) {
                recyclerVisible = false;
            }
            if (!registrationVisible) {
                emptyBlockVisible = noPurchases;
            }
            if (bothDirty != 0) {
                dirtyFlags |= recyclerVisible ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= emptyBlockVisible ? 0x40L : 0x20L;
            }
            recyclerVisibility = recyclerVisible ? View.VISIBLE : View.GONE;
            emptyBlockVisibility = emptyBlockVisible ? View.VISIBLE : View.GONE;
        } else {
            emptyBlockVisibility = 0;
            recyclerVisibility = 0;
        }
        // Status-bar top padding plus a dimension is added to the app bar only on the initial
        // binding, since bit 0x4 is set solely by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            View appBar = this.appBar;
            ViewBindings.addStatusBarTopPaddingWithExtra(appBar, appBar.getResources().getDimension(2131167842));
        }
        // With a null motivation state the button title and text are set to null and the block is
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loginButton.setTitle(motivationCaption);
            this.motivationBlock.setVisibility(motivationBlockVisibility);
            TextViewBindingAdapter.setText(this.motivationText, motivationTextValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView6.setVisibility(emptyBlockVisibility);
            this.recycler.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Scrolling is enabled only while a non-null state holds at least one purchase.
            this.recycler.setCanScroll(hasPurchases);
        }
    }
    // 0x1: state, 0x2: userlistMotivationState, 0x4: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id is sent to its typed setter, where a value of the wrong type fails at the
        // cast; any other id returns false, telling the caller the variable is not part of this
        // layout.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PurchasesScreenState) variable);
        }
        else if (BR.userlistMotivationState == variableId) {
            setUserlistMotivationState((ru.valvonex.models.screen.state.UserlistMotivationState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
