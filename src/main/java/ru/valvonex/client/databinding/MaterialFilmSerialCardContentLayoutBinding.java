/*
 * Binds the film and serial card content layout: a FrameLayout root with two image views and three
 * text views, none of which carry bound expressions. bind checks the root's tag and calls the
 * private constructor, which maps six slots, assigns the fields and requests a first pass. That
 * pass only clears mDirtyFlags, so the binding mainly exposes the views as typed fields.
 */
package ru.valvonex.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.R;

public final class MaterialFilmSerialCardContentLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 1 to 5 are found by id and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_title_block, 1);
        sViewsWithIds.put(2131362685, 2);
        sViewsWithIds.put(R.id.activate_icons_device, 3);
        sViewsWithIds.put(2131362763, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final android.widget.FrameLayout measureFix;
    @NonNull
    public final android.widget.ImageView pictureView;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView restrict;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView shield;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView title;

    private MaterialFilmSerialCardContentLayoutBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardContentLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.badge = (android.widget.ImageView) bindings[3];
        this.measureFix = (android.widget.FrameLayout) bindings[0];
        // The root was found by its tag, so the tag is cleared once the view is stored as
        // measureFix.
        this.measureFix.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.restrict = (ru.valvonex.tools.view.CustomFontTextView) bindings[2];
        this.shield = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        this.title = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag is nonzero, since there are no children to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static MaterialFilmSerialCardContentLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws, with the actual tag in the message.
        if (!"layout/material_film_serial_card_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardContentLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is watched.
        return false;
    }
}
