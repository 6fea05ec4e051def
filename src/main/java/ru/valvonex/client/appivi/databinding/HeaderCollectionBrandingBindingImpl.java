/*
 * Connects the branded collection header layout to the base class fields. The public constructor
 * lets ViewDataBinding.mapBindings collect the root and four id-tagged views into a five-slot
 * array. The private constructor casts the slots, clears the root's tag, registers itself as the
 * root tag and marks itself dirty. A rebind only resets mDirtyFlags, since no view values are
 * computed here.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;

public class HeaderCollectionBrandingBindingImpl extends HeaderCollectionBrandingBinding {

    /**
     * header_container goes to slot 1, logo_image to 2, the title to 3 and the subtitle to 4; slot
     * 0 is the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.title_collection_and_digits_albom, 3);
        sViewsWithIds.put(R.id.subtitle_collection_and_digits_albom, 4);
    }

    public HeaderCollectionBrandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HeaderCollectionBrandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters; for example, slot 2 (logo_image) is the
        // first view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundedFrameLayout) bindings[1]
            , (UiKitTextView) bindings[4]
            , (UiKitTextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the methods, but initialised before the constructor body runs, so
     * invalidateAll's value of 1 replaces the all-ones start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
