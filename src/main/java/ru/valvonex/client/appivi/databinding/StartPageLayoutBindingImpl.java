/*
 * Binds the start page layout. mapBindings walks the inflated root into five slots. Slot 0 is the
 * root LinearLayout, slot 1 is the binding of the included enter_page_button_include layout, and
 * slots 2–4 go to StartPageLayoutBinding. One dirty bit in mDirtyFlags, guarded by the object
 * lock, tracks this binding's own pending work, and the included binding's pending state also
 * counts.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("unchecked")
public final class StartPageLayoutBindingImpl extends StartPageLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. setIncludes records that the view in slot 0 holds one
        // include whose binding is placed in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_vk, 2);
        sViewsWithIds.put(R.id.button_fb, 3);
        sViewsWithIds.put(R.id.login_edit_text, 4);
    }
    // views
    @NonNull
    private final EnterPageButtonIncludeBinding enterPageButtonInclude;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public StartPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (R.id.button_fb)
        // goes first, then slot 2 (R.id.button_vk), then slot 4 (R.id.login_edit_text).
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (ru.valvonex.uikit.CustomFontEditText) bindings[4]
            );
        this.enterPageButtonInclude = (EnterPageButtonIncludeBinding) bindings[1];
        // Links the included binding to this one so its rebind requests run through this binding.
        setContainedBinding(this.enterPageButtonInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding as well, so one scheduled rebind refreshes both.
        enterPageButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; work pending in the include alone still makes this binding
        // report pending bindings.
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass; this method has nothing else
        // to apply.
        executeBindingsOn(enterPageButtonInclude);
    }
}
