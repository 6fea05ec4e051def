/*
 * Keeps typed references to the views of a genre header: back button, title, subtitle, and sort
 * and filter buttons. The constructor has the base class walk the inflated tree once, using the
 * id-to-slot table from the static block, then casts each slot to its field. Nothing is bound to
 * variables, so the dirty flag only records whether a rebind is pending.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitBackButton;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitGenreHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array mapBindings returns; slot 0 is the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final UiKitBackButton backButton;
    public final LinearLayout buttonsContainer;
    public final UiKitButton genreFilterButton;
    public final UiKitButton genreSortButton;
    public final UiKitTextView genreSubtitle;
    public final UiKitTextView genreTitle;
    public final RelativeLayout headerContainer;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a rebind counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.headerContainer, 2);
        sViewsWithIds.put(R.id.genreTitle, 3);
        sViewsWithIds.put(R.id.genreSubtitle, 4);
        // This id comes from ru.valvonex.client.R, not from this module's R like the others.
        sViewsWithIds.put(ru.valvonex.client.R.id.buttonsContainer, 5);
        sViewsWithIds.put(R.id.genreSortButton, 6);
        sViewsWithIds.put(R.id.genreFilterButton, 7);
    }

    public UikitGenreHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root plus seven mapped ids. Each index read below must match its id's
        // slot, e.g. slot 7 becomes genreFilterButton; a mismatch would make a cast fail with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (UiKitBackButton) bindings[1];
        this.buttonsContainer = (LinearLayout) bindings[5];
        this.genreFilterButton = (UiKitButton) bindings[7];
        this.genreSortButton = (UiKitButton) bindings[6];
        this.genreSubtitle = (UiKitTextView) bindings[4];
        this.genreTitle = (UiKitTextView) bindings[3];
        this.headerContainer = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending flag, because the views carry no bound values to refresh.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
