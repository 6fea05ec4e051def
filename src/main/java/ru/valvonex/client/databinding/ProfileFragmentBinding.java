/*
 * Binds a profile screen whose root is a CoordinatorLayout. It locates nine id'd children through
 * the static id table and mapBindings, then keeps them in final fields. The root stays private,
 * while the children are public so callers can wire them up. The only state is a dirty flag:
 * invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it. There are no
 * variables or observed fields.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ProfileFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final FrameLayout emailProfile;
    public final CustomFontTextView emailText;
    public final FrameLayout logout;
    private final CoordinatorLayout coordinatorLayout;
    public final FrameLayout notificationsProfileLayout;
    public final CustomFontTextView notificationsTitle;
    public final FrameLayout phone;
    public final CustomFontTextView phoneText;
    public final Toolbar toolBar;
    /**
     * -1 sets all bits, so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Children take slots 1 to 9, and slot 0 is the root, which gives the array size of 10
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 1);
        sViewsWithIds.put(2131362899, 2);
        sViewsWithIds.put(2131362501, 3);
        sViewsWithIds.put(2131362503, 4);
        sViewsWithIds.put(2131362179, 5);
        sViewsWithIds.put(2131362180, 6);
        sViewsWithIds.put(R.id.onoff_bundle_price_info1, 7);
        sViewsWithIds.put(R.id.first_list_title_icon, 8);
        sViewsWithIds.put(2131362401, 9);
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Yields 10 elements, one per slot, each filled with the view found under root for that
        // slot's id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.emailProfile = (FrameLayout) bindings[5];
        this.emailText = (CustomFontTextView) bindings[6];
        this.logout = (FrameLayout) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Drops the root's plain tag that the check in bind matched, so that check now fails for
        // this view.
        this.coordinatorLayout.setTag(null);
        this.notificationsProfileLayout = (FrameLayout) bindings[3];
        this.notificationsTitle = (CustomFontTextView) bindings[4];
        this.phone = (FrameLayout) bindings[7];
        this.phoneText = (CustomFontTextView) bindings[8];
        this.toolBar = (Toolbar) bindings[2];
        // Records this binding on the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Scheduled only after the flag is set, so the coming pass has pending work to clear.
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until a pass runs executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // With nothing bound to evaluate, a pass just resets the flag to clean.
            this.mDirtyFlags = 0L;
        }
    }

    public static ProfileFragmentBinding bind(View view, DataBindingComponent component) {
        // Compares the view's plain tag with the layout's expected tag; on any mismatch, including
        // a null tag, it throws with the tag it found.
        if ("layout/profile_fragment_0".equals(view.getTag())) {
            return new ProfileFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so there is never a change to report.
        return false;
    }
}
