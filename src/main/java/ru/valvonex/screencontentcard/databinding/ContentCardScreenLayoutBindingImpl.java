/*
 * Builds the content card binding from five mapped views and gives the body frame a status-bar top
 * margin each time the binding is fully invalidated. With no variables, invalidateAll is the only
 * path that creates work: it sets bit 0x1 and requests a rebind, and executeBindings takes and
 * clears the bits under the lock before acting.
 */
package ru.valvonex.screencontentcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screencontentcard.R;

public class ContentCardScreenLayoutBindingImpl extends ContentCardScreenLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pages, 1);
        sViewsWithIds.put(R.id.back_button_2, 2);
        sViewsWithIds.put(R.id.cast_button, 3);
        sViewsWithIds.put(R.id.slider_indicator, 4);
    }

    public ContentCardScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0, the body frame, has no id entry, while slots 1 to 4 come
        // from the id map, so the pager is slot 1 and the back button is slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ContentCardScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (ru.valvonex.client.appcore.CustomMediaRouteButton) bindings[3]
            , (ru.valvonex.client.screensimpl.contentcard.view.ContentCardViewPager) bindings[1]
            , (ru.valvonex.client.screens.view.contentcard.ContentCardDotsIndicator) bindings[4]
            );
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This class tests bit 0x1, where the all-episodes binding uses 0x2, and the
                // all-ones start value of mDirtyFlags is replaced here during construction.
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
        long dirtyFlags = 0;
        // Reading and clearing the flags in one lock means an invalidateAll that happens during
        // this run leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any set bit other than 0x1 is ignored, and the margin call runs once per invalidate with
        // an extra of 0.0.
        if ((dirtyFlags & 0x1L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.body, 0.0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
