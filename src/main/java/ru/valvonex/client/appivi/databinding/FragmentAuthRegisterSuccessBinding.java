/*
 * Holds typed references to a linear-layout screen with a title, subtitle, action button and
 * checkbox. All of them are located once in the constructor from the array mapBindings fills using
 * sViewsWithIds. No data flows into the views here: setVariable ignores its input, onFieldChange
 * handles no fields and executeBindings only resets mDirtyFlags. invalidateAll, which the
 * constructor also calls, sets the flag to 0x1 and requests a rebind, and hasPendingBindings
 * reports true until executeBindings runs.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentAuthRegisterSuccessBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragmentTitle, 1);
        sViewsWithIds.put(R.id.fragmentSubtitle, 2);
        // The actionButton id comes from ru.valvonex.client.R. The other three ids come from the
        // imported appivi R.
        sViewsWithIds.put(ru.valvonex.client.R.id.actionButton, 3);
        sViewsWithIds.put(R.id.subscribe_checkbox, 4);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings; the
     * constructor lowers it to 0x1, which is still nonzero.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ru.valvonex.uikit.UiKitButton actionButton;
    public final ru.valvonex.uikit.CustomFontTextView fragmentSubtitle;
    public final ru.valvonex.uikit.CustomFontTextView fragmentTitle;
    private final android.widget.LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatCheckBox subscribeCheckbox;

    public FragmentAuthRegisterSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4, matching the casts below; a view
        // of another class at one of these ids would make its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (ru.valvonex.uikit.UiKitButton) bindings[3];
        this.fragmentSubtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        this.fragmentTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscribeCheckbox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the single bit this binding
                // uses.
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
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
