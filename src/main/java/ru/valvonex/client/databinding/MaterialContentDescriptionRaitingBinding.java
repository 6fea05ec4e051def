/*
 * Binds the material_content_description_raiting layout, a LinearLayout root with three title and
 * value text pairs and a rate button, and no variables or includes. bind checks the root tag and
 * then the private constructor copies eight mapped slots into public fields. invalidateAll sets
 * the single dirty bit and executeBindings clears it, both under synchronized(this).
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public final class MaterialContentDescriptionRaitingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Titles go to odd slots 1, 3 and 5 and their values to the following even slots; the
        // button is slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.rating_ivi_title, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.film_serial_rating_ivi, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.rating_kp_title, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.film_serial_rating_kp, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.rating_imdb_title, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.film_serial_rating_imdb, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.button_rate, 7);
    }

    // views
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton buttonRate;
    @NonNull
    public final CustomFontTextView filmSerialRatingImdb;
    @NonNull
    public final CustomFontTextView filmSerialRatingIvi;
    @NonNull
    public final CustomFontTextView filmSerialRatingKp;
    @NonNull
    public final CustomFontTextView ratingImdbTitle;
    @NonNull
    public final CustomFontTextView ratingIviTitle;
    @NonNull
    public final CustomFontTextView ratingKpTitle;
    @NonNull
    public final android.widget.LinearLayout ratingsLayout;

    /**
     * The 8 passed to mapBindings equals the root at slot 0 plus the seven mapped views.
     */
    private MaterialContentDescriptionRaitingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonRate = (ru.valvonex.tools.view.CustomFontButton) bindings[7];
        this.filmSerialRatingImdb = (CustomFontTextView) bindings[6];
        this.filmSerialRatingIvi = (CustomFontTextView) bindings[2];
        this.filmSerialRatingKp = (CustomFontTextView) bindings[4];
        this.ratingImdbTitle = (CustomFontTextView) bindings[5];
        this.ratingIviTitle = (CustomFontTextView) bindings[1];
        this.ratingKpTitle = (CustomFontTextView) bindings[3];
        this.ratingsLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.ratingsLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and queues the first rebind.
        invalidateAll();
    }

    /**
     * The invalidate bit is 0x1 because there are no includes ahead of it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no includes, the answer depends only on this binding's flags.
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
     * There are no variables to write, so rebinding just zeroes the flags.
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
     * Throws a RuntimeException when the tag differs from this layout's tag, including when it is
     * null, because equals is called on the literal.
     */
    @NonNull
    public static MaterialContentDescriptionRaitingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/material_content_description_raiting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialContentDescriptionRaitingBinding(bindingComponent, view);
    }

    /**
     * True for any variableId; nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
