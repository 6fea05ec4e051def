/*
 * Binds a ContentBundleFeatureState to the feature layout by showing its title in the text view.
 * setState marks flag 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the object lock and, when either is set, copies state.title (null
 * when state is null) into mboundView1. The icon is only located by id and never written here.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class ContentBundleFeatureLayoutBindingImpl extends ContentBundleFeatureLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Registers the icon by id into slot 2, since it has no binding expression to be found by
        // tag; slot 0 is the root LinearLayout and slot 1 the bound text view.
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;

    public ContentBundleFeatureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views into the bindings array used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentBundleFeatureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the title is written even if setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 bit alone already triggers every
                // expression and older bits are not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.state, signalling that the variable does
        // not belong to this layout.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ContentBundleFeatureState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.ContentBundleFeatureState State) {
        // The view updates on the next executeBindings, not in this call.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed together under the lock, so a setState arriving during this
        // pass sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.ContentBundleFeatureState state = mState;

        // Mask 0x3 covers both the state bit and the invalidate-all bit. For example, flags are
        // 0x1 after setState and 0x2 after the constructor; either way the title is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null state therefore clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
