/*
 * Binds a LinearLayout root, exposed as rootview, that holds title, time and description text
 * views and a ProgressBar. mapBindings fills a five-slot array from which each field takes its
 * slot. The root keeps a public field and has its tag cleared after lookup. The binding holds no
 * variables; a dirty flag kept under the instance lock is set at construction and by invalidateAll
 * and reset by executeBindings, which changes no views.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class TvAwaitSmsPaymentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomFontTextView description;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout rootview;
    @NonNull
    public final CustomFontTextView time;
    @NonNull
    public final CustomFontTextView title;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TvAwaitSmsPaymentLayoutBinding.sViewsWithIds.put(R.id.title, 1);
        TvAwaitSmsPaymentLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.time, 2);
        TvAwaitSmsPaymentLayoutBinding.sViewsWithIds.put(R.id.progress, 3);
        // title, time, progress and description take slots 1 to 4; the root takes slot 0, so the
        // array size is 5.
        TvAwaitSmsPaymentLayoutBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.description, 4);
    }

    public TvAwaitSmsPaymentLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Each field reads the slot that its ID was given above, e.g. time reads bindings[2].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, TvAwaitSmsPaymentLayoutBinding.sIncludes, TvAwaitSmsPaymentLayoutBinding.sViewsWithIds);
        this.description = (CustomFontTextView) bindings[4];
        this.progress = (ProgressBar) bindings[3];
        this.rootview = (LinearLayout) bindings[0];
        // The root was found by its tag; clearing it leaves the view without the lookup tag.
        this.rootview.setTag((Object) null);
        this.time = (CustomFontTextView) bindings[2];
        this.title = (CustomFontTextView) bindings[1];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Checked by the base class before a pending pass; nonzero only between a flag set and the
     * next executeBindings.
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
     * Forces the flag back to 1 and asks for a new pass, even though that pass updates no views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
