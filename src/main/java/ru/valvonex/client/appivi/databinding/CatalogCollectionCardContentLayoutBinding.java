/*
 * Gives code typed access to the views of a card layout. The constructor finds six views through a
 * static table that maps view ids to array slots, stores them in final fields, clears the root's
 * tag and asks for a first rebind. No variables or observed fields exist, so mDirtyFlags only
 * records whether a rebind is pending. invalidateAll sets that flag, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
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

public final class CatalogCollectionCardContentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is taken
     * by the root, so these slots run from 1 to 5.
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
        // This id comes from the ru.valvonex.client R class, not this module's, so the layout's title
        // view must carry that id.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 5);
    }

    public CatalogCollectionCardContentLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The 6 is the slot count: the root plus the five ids in sViewsWithIds. A new id given
        // slot 6 would fall outside this array unless this number grows with it.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.badge = (ImageView) mapBindings[4];
        this.measureFix = (FrameLayout) mapBindings[0];
        // measureFix sits in slot 0, so it is the root. Its layout tag is cleared here, and
        // setRootTag below then attaches this binding to it.
        this.measureFix.setTag((Object) null);
        this.pictureView = (ImageView) mapBindings[1];
        this.restrict = (CustomFontTextView) mapBindings[2];
        this.shield = (CustomFontTextView) mapBindings[3];
        this.title = (CustomFontTextView) mapBindings[5];
        setRootTag(view);
        // Replaces the -1 set above with 1 and has the base class schedule a call to
        // executeBindings.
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
            // No view is written during a bind. It only clears the flag, so hasPendingBindings
            // stays false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id and drops obj.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to the base class, so no field change is ever
        // taken up here.
        return false;
    }
}
