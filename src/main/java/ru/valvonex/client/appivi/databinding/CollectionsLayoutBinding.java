/*
 * Gives code typed access to a layout that holds two parallel groups of views. Each group has a
 * frame, a title, a "more" button and a horizontally scrolling recycler view; the second group's
 * names carry a tv prefix. The constructor finds nine views through the id-to-slot table, keeps
 * the root LinearLayout private, clears its tag and asks for a first rebind. The dirty flag only
 * tracks whether a rebind is pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.TwoWayScrollChildRecyclerView;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;

public final class CollectionsLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the first group and slots 5 to 8 hold the tv group. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontButton buttonMore;
    public final FrameLayout collectionLayout;
    public final TwoWayScrollChildRecyclerView collectionRecyclerView;
    private long mDirtyFlags;
    /**
     * The root is kept private, so callers reach the layout only through the named child views.
     */
    private final LinearLayout mboundView0;
    public final CustomFontTextView title;
    public final CustomFontButton tvButtonMore;
    public final FrameLayout tvCollectionLayout;
    public final TwoWayScrollChildRecyclerView tvCollectionRecyclerView;
    public final CustomFontTextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_layout, 1);
        // Only this title id comes from the ru.valvonex.client R class. The tv_title view uses this
        // module's id.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(R.id.button_more, 3);
        sViewsWithIds.put(R.id.collection_recycler_view, 4);
        sViewsWithIds.put(R.id.tv_collection_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_button_more, 7);
        sViewsWithIds.put(R.id.tv_collection_recycler_view, 8);
    }

    public CollectionsLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Nine slots: the root plus the eight mapped ids. A view added to the table needs a larger
        // count here.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.buttonMore = (CustomFontButton) mapBindings[3];
        this.collectionLayout = (FrameLayout) mapBindings[1];
        this.collectionRecyclerView = (TwoWayScrollChildRecyclerView) mapBindings[4];
        // The root comes from slot 0 and has its layout tag cleared, so that setRootTag can attach
        // this binding.
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        // title fills slot 2 only if the layout's view carries the id from the client R class.
        // tvTitle in slot 6 uses this module's id.
        this.title = (CustomFontTextView) mapBindings[2];
        this.tvButtonMore = (CustomFontButton) mapBindings[7];
        this.tvCollectionLayout = (FrameLayout) mapBindings[5];
        this.tvCollectionRecyclerView = (TwoWayScrollChildRecyclerView) mapBindings[8];
        this.tvTitle = (CustomFontTextView) mapBindings[6];
        setRootTag(view);
        // Moves the flag from -1 to 1 and schedules the first executeBindings.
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
            // Clears the pending flag without writing to any of the nine views.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and does nothing with obj.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observed fields were registered.
        return false;
    }
}
