/*
 * A binding for the card managing screen. It looks up the root LinearLayout, the toolbar, the
 * webview holder frame, the progress block and the agreement text once, in the constructor, and
 * exposes the four non-root views as fields. Nothing is bound or included, so the only state is a
 * dirty flag that shows whether a rebind was requested since the last executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

/**
 * Card managing layout: toolbar, webview holder, progress block and agreement text.
 */
public final class CardManagingLayoutBinding extends ViewDataBinding  {

    /**
     * The layout has no includes, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.webview_holder, 2);
        sViewsWithIds.put(R.id.change_card_progress_fragment, 3);
        // Slots 1 to 4 of the bindings array follow this order, and the root takes slot 0.
        sViewsWithIds.put(R.id.agreement_text, 4);
    }
    // views
    public final CustomFontTextView agreementText;
    public final LinearLayout changeCardProgressFragment;
    private final LinearLayout mboundView0;
    public final Toolbar toolBar;
    public final FrameLayout webviewHolder;

    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CardManagingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 5 covers the root plus the four views with ids, and the casts below depend on
        // these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.agreementText = (CustomFontTextView) bindings[4];
        this.changeCardProgressFragment = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[1];
        this.webviewHolder = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is enough, since it only records that a rebind was asked for.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, and clearing the flag is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super constructor was told there are 0 observable fields.
        return false;
    }
}
