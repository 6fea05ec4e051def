/*
 * Gives typed access to the views of a create-password page that includes a shared button layout.
 * bind checks the root tag, and the constructor calls mapBindings over eight slots: slot 0 is the
 * root LinearLayout, slot 1 the included button binding, and slots 2 to 7 come from the id table.
 * invalidateAll and hasPendingBindings cover both this binding and the included one, and
 * executeBindings clears this flag and then runs the included binding's pending work.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class CreatePasswordPageLayoutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count; records that enter_page_button_include, inflated from
        // R.layout.enter_page_button_include, fills binding slot 1 under the root.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {ru.valvonex.client.R.layout.enter_page_button_include});
        // Six id entries fill slots 2 to 7: the progress background, progress, both edit texts and
        // both error texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362542, 2);
        sViewsWithIds.put(2131362541, 3);
        sViewsWithIds.put(2131362116, 4);
        sViewsWithIds.put(2131362540, 5);
        sViewsWithIds.put(2131362681, 6);
        sViewsWithIds.put(2131362543, 7);
    }
    // views
    public final CustomFontEditText createPasswordEditText;
    /**
     * Private, so outside code reaches the included button only through the root views.
     */
    private final EnterPageButtonIncludeBinding enterPageButtonInclude;
    private final LinearLayout contentLayout;
    public final CustomFontTextView passwordIsInvalidErrorText;
    public final View passwordProgress;
    public final View passwordProgressBackground;
    public final CustomFontTextView passwordsAreNotEqualErrorText;
    public final CustomFontEditText repeatPasswordEditText;


    private CreatePasswordPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.createPasswordEditText = (CustomFontEditText) bindings[4];
        this.enterPageButtonInclude = (EnterPageButtonIncludeBinding) bindings[1];
        // Registers this binding as the container of the include, so rebind requests from the
        // button binding are routed here.
        setContainedBinding(this.enterPageButtonInclude);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding.
        this.contentLayout.setTag(null);
        this.passwordIsInvalidErrorText = (CustomFontTextView) bindings[5];
        // Kept as plain Views, so any view type in these slots passes the cast.
        this.passwordProgress = (View) bindings[3];
        this.passwordProgressBackground = (View) bindings[2];
        this.passwordsAreNotEqualErrorText = (CustomFontTextView) bindings[7];
        this.repeatPasswordEditText = (CustomFontEditText) bindings[6];
        setRootTag(root);
        // Invalidates this binding and, through it, the included button binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit; only zero versus nonzero matters.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated before requestRebind, so the pass that follows refreshes it
        // as well.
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
        // Reports pending work while the included binding is dirty, even if this binding's own
        // flag is zero.
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so an invalidation during the child's pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the included binding's pending updates.
        executeBindingsOn(enterPageButtonInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CreatePasswordPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the tag "layout/create_password_page_layout_0"; any other tag, null included,
        // throws.
        if (!"layout/create_password_page_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreatePasswordPageLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
