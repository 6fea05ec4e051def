/*
 * Binds the premium splash panel that SplashLayoutBinding includes in its slot 2 under the name
 * view_splash_premium. mapBindings fills eight slots, with the root LinearLayout in slot 0 and
 * seven id-carrying views in slots 1 to 7, each cast into a public field. With no includes and no
 * variables, the only state is the dirty flag, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears. SplashLayoutBinding calls these three through its premiumSplashInner
 * field whenever it runs them on itself.
 */
package ru.valvonex.client.databinding;

import android.view.View;

public final class ViewSplashPremiumBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots; for example, slot 5 feeds splashIviSelectImage
        // and slot 2 feeds the splashTextGroup container.
        sViewsWithIds.put(2131362797, 1);
        sViewsWithIds.put(2131362803, 2);
        sViewsWithIds.put(2131362800, 3);
        sViewsWithIds.put(2131362799, 4);
        sViewsWithIds.put(2131362798, 5);
        sViewsWithIds.put(2131362801, 6);
        sViewsWithIds.put(2131362802, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView splashIviLogo;
    public final android.widget.ImageView splashIviSelectImage;
    public final ru.valvonex.client.view.widget.ParallelogramTextView splashIviSelectText;
    public final ru.valvonex.tools.view.CustomFontTextView splashIviText1;
    public final ru.valvonex.tools.view.CustomFontTextView splashIviText2;
    public final ru.valvonex.tools.view.CustomFontTextView splashIviTitle;
    public final android.widget.LinearLayout splashTextGroup;

    private ViewSplashPremiumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The root gets no public field, so callers reach it through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.splashIviLogo = (android.widget.ImageView) bindings[1];
        this.splashIviSelectImage = (android.widget.ImageView) bindings[5];
        this.splashIviSelectText = (ru.valvonex.client.view.widget.ParallelogramTextView) bindings[4];
        this.splashIviText1 = (ru.valvonex.tools.view.CustomFontTextView) bindings[3];
        this.splashIviText2 = (ru.valvonex.tools.view.CustomFontTextView) bindings[6];
        this.splashIviTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.splashTextGroup = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. requestRebind then schedules executeBindings, and
                // when this binding is contained in SplashLayoutBinding the request goes through
                // that parent.
                mDirtyFlags = 0x1L;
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
    protected final void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }

    public static ViewSplashPremiumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for view_splash_premium passes; a null tag or one from another layout
        // throws.
        if (!"layout/view_splash_premium_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSplashPremiumBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
