/*
 * Binds the profile-creation result layout. mapBindings walks the inflated tree once, using
 * sViewsWithIds to place the seven identified children in slots 1 to 7 and the RelativeLayout root
 * in slot 0. The private constructor then casts those slots into the base class's fields. The
 * layout has no variables, so the rebind cycle only sets mDirtyFlags to 1 in invalidateAll and
 * back to 0 in executeBindings.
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

public class FragmentProfileCreateResultBindingImpl extends FragmentProfileCreateResultBinding  {

    /**
     * Keys are view ids and values are array slots. The 8 passed to mapBindings is the highest
     * slot, 7, plus one.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successIcon, 1);
        sViewsWithIds.put(R.id.errorIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.action, 7);
    }

    public FragmentProfileCreateResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private FragmentProfileCreateResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The base arguments are in alphabetical view order, so action comes from slot 7 and
        // successIcon from slot 1.
        super(bindingComponent, view, 0
            , (UiKitButton) objects[7]
            , (UiKitTextView) objects[6]
            , (ImageView) objects[2]
            , (UiKitTextView) objects[4]
            , (ImageView) objects[1]
            , (UiKitTextView) objects[3]
            , (UiKitTextView) objects[5]
            );
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Replaces the all-ones initial flag value with 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write into the views, so clearing the flags is the whole rebind.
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
        // Accepts every variableId and keeps nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
