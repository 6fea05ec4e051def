/*
 * Binds a RelativeLayout root, exposed as rootView, that holds a RelativeLayout container, a
 * CustomFontEditText field with a fieldHint text, a UiKitButton payButton and a ProgressBar. The
 * constructor fills a six-slot array with mapBindings and assigns each field from its slot. It
 * then clears the root's tag, attaches the binding to the root and schedules a pass. The pass only
 * resets a dirty flag kept under the instance lock, because there are no variables or expressions.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.uikit.CustomFontEditText;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class TvPayBySmsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomFontEditText field;
    @NonNull
    public final UiKitTextView fieldHint;
    @NonNull
    public final UiKitButton payButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TvPayBySmsLayoutBinding.sViewsWithIds.put(R.id.container, 1);
        TvPayBySmsLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.field, 2);
        TvPayBySmsLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.fieldHint, 3);
        TvPayBySmsLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.pay_button, 4);
        // Slots 1 to 5 hold the child views and slot 0 the root, so the array needs 6 entries.
        TvPayBySmsLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.progressBar, 5);
    }

    public TvPayBySmsLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // For example, R.id.pay_button was given slot 4, so payButton reads bindings[4].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, TvPayBySmsLayoutBinding.sIncludes, TvPayBySmsLayoutBinding.sViewsWithIds);
        this.container = (RelativeLayout) bindings[1];
        this.field = (CustomFontEditText) bindings[2];
        this.fieldHint = (UiKitTextView) bindings[3];
        this.payButton = (UiKitButton) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.rootView = (RelativeLayout) bindings[0];
        // The root came from slot 0 by its tag; that tag is cleared so it does not stay on the
        // view.
        this.rootView.setTag((Object) null);
        // Stores the binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The base class skips a pending pass when this returns false, i.e. once executeBindings has
     * reset the flag.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Sets the single dirty bit again and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Local field count is 0, so there is nothing to react to and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
