/*
 * Gives code typed access to a list row with a checkbox, a text label and a divider, held under a
 * private LinearLayout root. The constructor finds the views through an id-to-slot table, clears
 * the root's tag, attaches the binding and asks for a first rebind. The one dirty flag only
 * records whether a rebind is pending. Binding writes nothing to the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class ContentFilterCheckableListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the checkbox, text and divider ids to slots 1, 2 and 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * divider is typed as a plain View, so callers get only View methods on it.
     */
    public final View divider;
    public final AppCompatCheckBox itemCheck;
    public final CustomFontTextView itemText;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_check, 1);
        sViewsWithIds.put(R.id.item_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public ContentFilterCheckableListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root plus the three mapped ids.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.divider = (View) mapBindings[3];
        this.itemCheck = (AppCompatCheckBox) mapBindings[1];
        this.itemText = (CustomFontTextView) mapBindings[2];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // The root's layout tag is cleared so that setRootTag below can put this binding there.
        this.mboundView0.setTag((Object) null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a bind, so the row starts with a bind pending.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // The bind only resets the flag. The checkbox state and text are not touched here.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners were registered, so this never reports a change.
        return false;
    }
}
