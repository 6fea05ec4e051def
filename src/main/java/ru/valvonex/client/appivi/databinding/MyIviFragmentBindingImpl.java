/*
 * Locates every view of the profile screen in one mapBindings pass over eleven slots and passes
 * them up to the abstract base, keeping the two container layouts private. The include for the
 * inner layout sits inside the view in slot 1 and fills slot 2 with its own binding, while slots 3
 * to 10 are matched by id. As in the other bindings with a nested layout, invalidation, pending
 * checks and execution are all passed on to the inner binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MyIviFragmentBindingImpl extends MyIviFragmentBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 11 matches the slot count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The inner layout is included inside the view at slot 1, which is contentLayout, and its
        // binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"my_ivi_fragment_inner"},
            new int[] {2},
            new int[] {
                R.layout.my_ivi_fragment_inner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_info_container, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.profile_icon_background, 6);
        sViewsWithIds.put(R.id.profile_icon_char, 7);
        sViewsWithIds.put(R.id.profile_icon_image, 8);
        // Only the title id comes from the ru.valvonex.client R class; the other ids here come
        // from this module.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 9);
        sViewsWithIds.put(R.id.login, 10);
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.RelativeLayout rootLayout;

    public MyIviFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Java requires the super call to come first, so the views are mapped here in the argument
        // to this(...) and then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: background comes from slot 4 and login
        // from slot 10, for example.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[10]
            , (ru.valvonex.client.appivi.databinding.MyIviFragmentInnerBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Slots 0 and 1 are found by tag rather than id, so both have their tags cleared.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag is called only after the base constructor has stored every view, and it puts
        // this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here, because the reserved field slot uses bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // The inner binding is also marked dirty, so a full refresh reaches the included views.
        myIviFragmentInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the inner binding makes the whole screen pending.
        if (myIviFragmentInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id returns true, and nothing is stored or forwarded to the inner binding.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The inner binding runs after this binding's own flags are cleared.
        executeBindingsOn(myIviFragmentInner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the reserved field slot never triggers a rebind.
        return false;
    }
}
