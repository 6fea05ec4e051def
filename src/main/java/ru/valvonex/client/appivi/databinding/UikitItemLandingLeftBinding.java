/*
 * Holds references to the views of a landing item layout: background image, header icon, header,
 * sub-header, description, action button, button description and a collection container. At
 * construction the base class walks the inflated tree once and fills a nine-slot array whose
 * indices come from the static id table. Each slot is cast to its field, the root is linked to
 * this binding, and a rebind is requested. Since nothing is bound, rebinding only clears the dirty
 * flag.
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

public final class UikitItemLandingLeftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each id with its slot, 1 to 8; slot 0 is the RelativeLayout root.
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
    private long mDirtyFlags = -1;
    public final UiKitTextView subHeader;

    static {
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.header_icon, 2);
        // header id comes from ru.valvonex.client.R, while the rest come from this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.header, 3);
        sViewsWithIds.put(R.id.sub_header, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.button_description, 7);
        sViewsWithIds.put(R.id.collection, 8);
    }

    public UikitItemLandingLeftBinding(DataBindingComponent bindingComponent,
                                       View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the root plus eight ids; e.g. header is slot 3 and collection is slot 8,
        // matching the reads below.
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
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings stays true
        // until that rebind runs.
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
     * Returns true for every id and keeps nothing.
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
        // The only binding work is resetting the flag, after which hasPendingBindings reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
