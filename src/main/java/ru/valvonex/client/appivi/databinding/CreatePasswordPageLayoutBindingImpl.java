/*
 * Concrete binding for the create password page, which embeds the enter page button layout as a
 * nested binding. The static tables put the root in slot 0, the included button in slot 1, and the
 * page's own views in slots 2 to 7. The constructor casts the slots into fields and links the
 * nested binding. As a result, invalidation, pending checks and binding passes reach the nested
 * binding too.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class CreatePasswordPageLayoutBindingImpl extends CreatePasswordPageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the view in slot 0, is named enter_page_button_include, fills
        // slot 1 and inflates R.layout.enter_page_button_include. The 8 given to IncludedLayouts
        // matches the total slot count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_progress_background, 2);
        sViewsWithIds.put(R.id.password_progress, 3);
        sViewsWithIds.put(R.id.create_password_edit_text, 4);
        sViewsWithIds.put(R.id.password_is_invalid_error_text, 5);
        sViewsWithIds.put(R.id.repeat_password_edit_text, 6);
        sViewsWithIds.put(R.id.passwords_are_not_equal_error_text, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final EnterPageButtonIncludeBinding mboundView0;

    public CreatePasswordPageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreatePasswordPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontEditText) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[7]
            , (ru.valvonex.uikit.CustomFontEditText) bindings[6]
            );
        // mboundView01 takes the root LinearLayout from slot 0, and mboundView0 takes the included
        // binding from slot 1.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (EnterPageButtonIncludeBinding) bindings[1];
        // setContainedBinding attaches the include to this binding, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the include here means a full rebind of the page also rebinds the button
        // include.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while either its own flags or the include's flags are set.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's own pass after the page's flags are cleared.
        executeBindingsOn(mboundView0);
    }
}
