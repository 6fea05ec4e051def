/*
 * Attaches the movie detail video container layout to LayoutMovieDetailVideoContainerBinding by
 * mapping four slots, casting slots 1 to 3 into the base fields and tagging the RelativeLayout
 * root. A lock-guarded mDirtyFlags is the only state: invalidateAll sets it to 1,
 * hasPendingBindings reports it, and executeBindings clears it without setting any view property.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

public class LayoutMovieDetailVideoContainerBindingImpl extends LayoutMovieDetailVideoContainerBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids in slots 1 to 3 plus the root in slot 0 give the 4 used in the constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aspect_ratio_layout, 1);
        sViewsWithIds.put(R.id.texture_view, 2);
        sViewsWithIds.put(R.id.arrow_down, 3);
    }

    public LayoutMovieDetailVideoContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutMovieDetailVideoContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // arrow_down sits in slot 3 yet goes first, matching the base parameter order arrowDown,
        // aspectRatioLayout, textureView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (AspectRatioFrameLayout) bindings[1]
            , (TextureView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by now; this leaves only bit 0 and
        // requests a rebind.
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

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
