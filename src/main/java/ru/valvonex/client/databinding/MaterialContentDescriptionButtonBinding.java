/*
 * Binds the material_content_description_button layout, which has a LinearLayout root, three
 * buttons, their layouts and descriptions, and a progress bar, and no variables or includes. bind
 * validates the root tag and the private constructor copies nine mapped slots into public fields.
 * After that, the only state is the mDirtyFlags bit set by invalidateAll and cleared by
 * executeBindings.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public final class MaterialContentDescriptionButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null include table tells mapBindings there are no nested layouts to turn into
        // bindings.
        sIncludes = null;
        // Slots 1 to 8 come from these ids. Slot 0 is the root, so the array needs 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_svod_layout, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.progress_bar, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_svod_descr, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_paid_layout, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_paid, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_paid_descr, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_watch_trailer, 8);
    }

    // views
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton buttonWatch;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton buttonWatchPaid;
    @NonNull
    public final CustomFontTextView buttonWatchPaidDescr;
    @NonNull
    public final android.widget.LinearLayout buttonWatchPaidLayout;
    @NonNull
    public final CustomFontTextView buttonWatchSvodDescr;
    @NonNull
    public final android.widget.LinearLayout buttonWatchSvodLayout;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton buttonWatchTrailer;
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * 0 local fields are passed to super because nothing is observed or included. The 9 passed to
     * mapBindings covers the root plus the eight mapped views.
     */
    private MaterialContentDescriptionButtonBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonWatch = (ru.valvonex.tools.view.CustomFontButton) bindings[2];
        this.buttonWatchPaid = (ru.valvonex.tools.view.CustomFontButton) bindings[6];
        this.buttonWatchPaidDescr = (CustomFontTextView) bindings[7];
        this.buttonWatchPaidLayout = (android.widget.LinearLayout) bindings[5];
        this.buttonWatchSvodDescr = (CustomFontTextView) bindings[4];
        this.buttonWatchSvodLayout = (android.widget.LinearLayout) bindings[1];
        this.buttonWatchTrailer = (ru.valvonex.tools.view.CustomFontButton) bindings[8];
        this.buttonsLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag replaces it with this binding.
        this.buttonsLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        setRootTag(root);
        // The field initializer has already set all bits, so this lowers mDirtyFlags to 0x1 and
        // queues a rebind.
        invalidateAll();
    }

    /**
     * With no includes, the invalidate bit is the lowest one, 0x1, and there are no children to
     * forward to.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Depends only on this binding's flags, read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables or includes, rebinding only resets the flags to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects any view whose tag is not this layout's tag, null included, by throwing a
     * RuntimeException that shows the tag.
     */
    @NonNull
    public static MaterialContentDescriptionButtonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/material_content_description_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialContentDescriptionButtonBinding(bindingComponent, view);
    }

    /**
     * The layout declares no variables, so every call reports true and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so false is returned for every field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
