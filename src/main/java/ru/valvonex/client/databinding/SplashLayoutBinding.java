/*
 * Binds the splash screen layout. mapBindings walks the root view once and fills eight slots with
 * views and two included splash bindings, and the constructor copies those slots into public
 * fields. The screen holds no data variables, so its binding work is dirty-flag bookkeeping, which
 * it forwards to premiumSplashInner and simpleSplashInner. invalidateAll, hasPendingBindings and
 * executeBindings each handle this object first and then both children. Instances come only from
 * bind, which checks the root's layout tag before constructing.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import ru.valvonex.client.appivi.databinding.ViewSplashSimpleBinding;

public final class SplashLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the count passed to mapBindings. The two includes hang under slot
        // 1 (splashInner), and their bindings land in slots 2 and 3, which become the premium and
        // simple inner bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_splash_premium", "view_splash_simple"},
            new int[] {2, 3},
            new int[] {2131558718, 2131558719});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps id-carrying views to their slots in the bindings array, so slots 4 to 7 feed
        // splashBordered, playerSplashIviTriangle, playerSplashNyElka and smokingWarning.
        sViewsWithIds.put(2131362795, 4);
        sViewsWithIds.put(2131362605, 5);
        sViewsWithIds.put(2131362606, 6);
        sViewsWithIds.put(2131362778, 7);
    }
    // views
    public final android.widget.ImageView playerSplashIviTriangle;
    public final android.widget.ImageView playerSplashNyElka;
    public final ru.valvonex.client.databinding.ViewSplashPremiumBinding premiumSplashInner;
    public final ru.valvonex.client.appivi.databinding.ViewSplashSimpleBinding simpleSplashInner;
    public final ru.valvonex.tools.view.CustomFontTextView smokingWarning;
    public final android.widget.FrameLayout splash;
    public final FrameLayout splashBordered;
    public final android.widget.FrameLayout splashInner;

    private SplashLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.playerSplashIviTriangle = (android.widget.ImageView) bindings[5];
        this.playerSplashNyElka = (android.widget.ImageView) bindings[6];
        this.premiumSplashInner = (ru.valvonex.client.databinding.ViewSplashPremiumBinding) bindings[2];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.premiumSplashInner);
        this.simpleSplashInner = (ru.valvonex.client.appivi.databinding.ViewSplashSimpleBinding) bindings[3];
        setContainedBinding(this.simpleSplashInner);
        this.smokingWarning = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.splash = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.splash.setTag(null);
        this.splashBordered = (FrameLayout) bindings[4];
        this.splashInner = (android.widget.FrameLayout) bindings[1];
        this.splashInner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and executeBindings clears the flag without
                // reading which bit is set.
                mDirtyFlags = 0x4L;
        }
        // Invalidating both children too makes hasPendingBindings stay true until executeBindings
        // has also run each child.
        premiumSplashInner.invalidateAll();
        simpleSplashInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumSplashInner.hasPendingBindings()) {
            return true;
        }
        if (simpleSplashInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(premiumSplashInner);
        executeBindingsOn(simpleSplashInner);
    }

    public static SplashLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this equals check as well, so an untagged view throws with "null" in
        // the message.
        if (!"layout/splash_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is stored and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
