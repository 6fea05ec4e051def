/*
 * Binds the recommendation result layout. mapBindings fills a six-slot array using sViewsWithIds,
 * and the private constructor casts the slots into the base fields. The root RelativeLayout in
 * slot 0 is also exposed as focusWrapper, so its tag is cleared through that field. The layout
 * binds no variables, so mDirtyFlags is the only state the rebind cycle touches.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class FragmentRecommendationResultBindingImpl extends FragmentRecommendationResultBinding  {

    /**
     * The layout id gets slot 4 and btnLeft gets slot 5. The size of 6 below covers these plus the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.btnLeft, 5);
    }

    public FragmentRecommendationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private FragmentRecommendationResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 0, the root, goes in as focusWrapper, and slot 4 goes in as the layout argument.
        super(bindingComponent, view, 0
            , (UiKitButton) objects[5]
            , (RelativeLayout) objects[0]
            , (RelativeLayout) objects[4]
            , (ImageView) objects[1]
            , (UiKitTextView) objects[3]
            , (UiKitTextView) objects[2]
            );
        // Uses the field because focusWrapper is the same object as objects[0], the root.
        this.focusWrapper.setTag(null);
        setRootTag(view);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked so the write cannot interleave with the clear in executeBindings or the read in
        // hasPendingBindings.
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
    public final void executeBindings() {
        // There are no expressions, so resetting the flags is all the rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // The layout has no observable fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
