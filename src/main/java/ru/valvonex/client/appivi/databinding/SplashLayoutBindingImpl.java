/*
 * Builds the binding from a nine-slot view array: an id table fills slots 2 to 8, tags fill slots
 * 0 and 1, and the constructor forwards each slot to its superclass parameter. One dirty bit, set
 * by invalidateAll in the constructor, makes executeBindings pass splashLogo to
 * ViewBindings.setLayoutMarginFromCutoutInsets.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class SplashLayoutBindingImpl extends SplashLayoutBinding {

    /**
     * Seven ids cover slots 2 to 8; slot 0 (splash) and slot 1 (splashLogo) are absent and come
     * from view tags, which the constructor clears afterwards.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_first_scroll_container, 2);
        sViewsWithIds.put(R.id.horizontal_second_scroll_text, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.horizontal_second_scroll_container, 5);
        sViewsWithIds.put(R.id.horizontal_first_scroll_text, 6);
        sViewsWithIds.put(R.id.splash_above_logo, 7);
        sViewsWithIds.put(R.id.top_countdown, 8);
    }

    public SplashLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 matches the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SplashLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example slot 4 goes to bottom, slot 2 to
        // centerX and slot 6 to centerY, so changing the table means checking this list too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.splash.setTag(null);
        this.splashLogo.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so every nonzero snapshot from invalidateAll runs this margin call
        // exactly once per pass.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setLayoutMarginFromCutoutInsets(this.splashLogo);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
