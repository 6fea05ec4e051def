/*
 * Gives typed access to the views of a landing item layout with the same set of views as
 * UikitItemLandingLeftBinding: background image, header icon, header, sub-header, description,
 * action, button description and collection. The constructor fills nine slots from the inflated
 * tree through the static id table, casts each slot, links the root to this instance and marks it
 * dirty. With no variables bound, executeBindings has no views to update and only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitItemLandingRightBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table uses slots 1 to 8, with slot 0 taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CustomFontButton action;
    public final ImageView backgroundImage;
    public final UiKitTextView buttonDescription;
    public final LinearLayout collection;
    public final UiKitTextView description;
    public final UiKitTextView header;
    public final ImageView headerIcon;
    private final RelativeLayout mboundView0;
    /**
     * All bits are set at first, so a rebind counts as pending before the constructor ends.
     */
    private long mDirtyFlags = -1;
    public final UiKitTextView subHeader;

    static {
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.header_icon, 2);
        // header is the one id resolved from ru.valvonex.client.R.
        sViewsWithIds.put(ru.valvonex.client.R.id.header, 3);
        sViewsWithIds.put(R.id.sub_header, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.button_description, 7);
        sViewsWithIds.put(R.id.collection, 8);
    }

    public UikitItemLandingRightBinding(DataBindingComponent bindingComponent,
                                        View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root and the eight mapped ids; subHeader, for one, is read from
        // slot 4 because the table stores sub_header under 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.action = (CustomFontButton) bindings[6];
        this.backgroundImage = (ImageView) bindings[1];
        this.buttonDescription = (UiKitTextView) bindings[7];
        this.collection = (LinearLayout) bindings[8];
        this.description = (UiKitTextView) bindings[5];
        this.header = (UiKitTextView) bindings[3];
        this.headerIcon = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subHeader = (UiKitTextView) bindings[4];
        // Tags the root so the binding can be found again from that view.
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
     * Takes any id and returns true without storing anything.
     */
    public final boolean setVariable(final int variableId, final Object variable) {
            return true;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
