/*
 * Holds the profile screen's views directly as fields, with no separate base class. The
 * constructor calls mapBindings with a 10-slot array. It assigns each slot to its field, keeps the
 * CoordinatorLayout root private as mboundView0, and then marks the binding dirty. No variables or
 * observables are declared, so the usual rebind cycle reduces to setting and clearing mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class ProfileFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 hold the ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.notifications_profile_layout, 3);
        sViewsWithIds.put(R.id.notifications_title, 4);
        sViewsWithIds.put(R.id.email_profile, 5);
        sViewsWithIds.put(R.id.email_text, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
        sViewsWithIds.put(R.id.logout, 9);
    }

    // views
    public final AppBarLayout appBar;
    public final FrameLayout emailProfile;
    public final CustomFontTextView emailText;
    public final FrameLayout logout;
    /**
     * The root at slot 0 is kept private and is only used to clear its tag.
     */
    private final CoordinatorLayout mboundView0;
    public final FrameLayout notificationsProfileLayout;
    public final CustomFontTextView notificationsTitle;
    public final FrameLayout phone;
    public final CustomFontTextView phoneText;
    public final Toolbar toolBar;

    /**
     * Nonzero means a rebind is pending; invalidateAll sets 0x1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the superclass there are no local observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 10 is the root plus the nine mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.emailProfile = (FrameLayout) bindings[5];
        this.emailText = (CustomFontTextView) bindings[6];
        this.logout = (FrameLayout) bindings[9];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        this.notificationsProfileLayout = (FrameLayout) bindings[3];
        this.notificationsTitle = (CustomFontTextView) bindings[4];
        this.phone = (FrameLayout) bindings[7];
        this.phoneText = (CustomFontTextView) bindings[8];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single dirty bit exists, and requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the rebind leaves the views untouched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so a rebind is never requested from here.
        return false;
    }
}
