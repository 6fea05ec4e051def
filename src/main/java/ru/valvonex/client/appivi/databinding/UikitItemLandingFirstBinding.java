/*
 * Holds references to the views of a landing item: a progress bar, background image, components
 * container, header, features container, action button and its description, plus subscription and
 * certificate text views. The constructor has the base class fill a ten-slot array from the
 * inflated tree, using the static table that pairs each view id with a slot. It then casts every
 * slot to its field. No variables or observed fields are bound, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings simply clears it.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitItemLandingFirstBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 hold the id-mapped views in the order they are put below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CustomFontButton action;
    public final UiKitTextView activateCertificate;
    public final ImageView backgroundImage;
    public final UiKitTextView buttonDescription;
    public final LinearLayout components;
    public final LinearLayout featuresContainer;
    public final UiKitTextView hasSubscription;
    public final UiKitTextView header;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so a rebind is pending at once; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    public final ProgressBar progressBar;

    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.components, 3);
        // header is the only id here taken from ru.valvonex.client.R, not this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.header, 4);
        sViewsWithIds.put(R.id.featuresContainer, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.button_description, 7);
        sViewsWithIds.put(R.id.hasSubscription, 8);
        sViewsWithIds.put(R.id.activateCertificate, 9);
    }

    public UikitItemLandingFirstBinding(DataBindingComponent bindingComponent,
                                        View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the root plus nine ids. Each cast below must agree with the slot of its
        // id, e.g. progressBar at slot 1 is cast to ProgressBar; a mismatch throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.action = (CustomFontButton) bindings[6];
        this.activateCertificate = (UiKitTextView) bindings[9];
        this.backgroundImage = (ImageView) bindings[2];
        this.buttonDescription = (UiKitTextView) bindings[7];
        this.components = (LinearLayout) bindings[3];
        this.featuresContainer = (LinearLayout) bindings[5];
        this.hasSubscription = (UiKitTextView) bindings[8];
        this.header = (UiKitTextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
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

    public final boolean setVariable(final int variableId, final Object variable) {
            return true;
    }

    /**
     * Returns false, because no observable fields were registered with super.
     */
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
