/*
 * Data binding class for an about screen rooted in a LinearLayout, holding a description text and
 * four text buttons as public fields. The static id table assigns each view its slot. The
 * constructor copies the mapped views into fields and requests a first rebind. The dirty flag
 * shared by hasPendingBindings, executeBindings and invalidateAll is only touched under this
 * object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("all")
public final class FragmentAboutBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // descTxt takes slot 1 and the buttons take slots 2 to 5 in the order put here; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.descTxt, 1);
        sViewsWithIds.put(R.id.agreementBtn, 2);
        sViewsWithIds.put(R.id.certRulesBtn, 3);
        sViewsWithIds.put(R.id.privacyBtn, 4);
        sViewsWithIds.put(R.id.offerBtn, 5);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView agreementBtn;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView certRulesBtn;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView descTxt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView offerBtn;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView privacyBtn;

    public FragmentAboutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root plus five ids. The assignments below read offerBtn from slot 5 and
        // privacyBtn from slot 4, matching the puts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.agreementBtn = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.certRulesBtn = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.descTxt = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.offerBtn = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.privacyBtn = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        setRootTag(root);
        // mark everything dirty and schedule the first binding
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is scheduled rather than run here, so hasPendingBindings reports true until
        // it executes.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit, which makes hasPendingBindings true again, and schedules a
            // new pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
