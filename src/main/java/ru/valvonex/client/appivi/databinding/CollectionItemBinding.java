/*
 * Gives code typed access to the six views of a collection item layout, using the same slot scheme
 * as the catalog card. Slot 0 is the root frame and slots 1 to 5 hold the picture, restrict,
 * shield, badge and title views. The binding keeps one dirty flag that only records whether a
 * rebind is pending. Binding itself writes nothing to the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class CollectionItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5 of the mapBindings array. The root needs no entry because it
     * always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView badge;
    private long mDirtyFlags;
    public final FrameLayout measureFix;
    public final ImageView pictureView;
    public final CustomFontTextView restrict;
    public final CustomFontTextView shield;
    public final CustomFontTextView title;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.restrict, 2);
        sViewsWithIds.put(R.id.shield, 3);
        sViewsWithIds.put(R.id.badge, 4);
        // The title id is read from the ru.valvonex.client R class, so the layout's title view
        // must use that id for slot 5 to be filled.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 5);
    }

    public CollectionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root plus the five mapped ids.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.badge = (ImageView) mapBindings[4];
        this.measureFix = (FrameLayout) mapBindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.measureFix.setTag((Object) null);
        this.pictureView = (ImageView) mapBindings[1];
        this.restrict = (CustomFontTextView) mapBindings[2];
        this.shield = (CustomFontTextView) mapBindings[3];
        this.title = (CustomFontTextView) mapBindings[5];
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true straight after
        // construction.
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
            // Clearing the flag is the whole bind. No view state changes here.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
