/*
 * Binds the main page's TV channels block: a ConstraintLayout root holding a title, a
 * CustomFontButton and a TwoWayScrollChildRecyclerView. mapBindings fills four slots, with the
 * root in slot 0 and the three id-mapped views in slots 1 to 3. The constructor casts them into
 * fields, and unlike the other views the root is kept private. The dirty flag is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.TwoWayScrollChildRecyclerView;
import ru.valvonex.uikit.CustomFontButton;

public final class MainPageTvChannelsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This id comes from ru.valvonex.client.R, not the appivi R used for the others. Its view lands
        // in slot 1.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.button_more, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.tv_channels_recycler_view, 3);
    }

    private long mDirtyFlags = -1;
    public final CustomFontButton buttonMore;
    private final ConstraintLayout rootLayout;
    public final ru.valvonex.uikit.CustomFontTextView title;
    public final TwoWayScrollChildRecyclerView tvChannelsRecyclerView;

    public MainPageTvChannelsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonMore = (CustomFontButton) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Cleared after mapBindings has used the tag; setRootTag below then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
        this.tvChannelsRecyclerView = (TwoWayScrollChildRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while the flag is nonzero, starting from the -1 set at
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Every variable id is accepted as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no fields (count 0 in the constructor).
        return false;
    }
}
