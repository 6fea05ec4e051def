/*
 * Binds the creators page of the film and serial card, exposing its root FrameLayout, three
 * NestedScrollViews, two RecyclerViews, two titles and a divider as typed fields. bind checks the
 * root's tag, and the private constructor maps nine slots into those fields and requests a pass.
 * That pass only clears mDirtyFlags, because no view carries a bound expression.
 */
package ru.valvonex.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import ru.valvonex.client.R;

public final class MaterialFilmSerialCardCreatorsPageLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; slots 2 to 8 come from ids, while slot 0 (the root) and slot 1
        // (creatorsProgress) are found by their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creators_stub, 2);
        sViewsWithIds.put(R.id.creators_layout, 3);
        sViewsWithIds.put(R.id.cancel_send_reminder, 4);
        sViewsWithIds.put(R.id.grid_layout_2, 5);
        sViewsWithIds.put(2131362159, 6);
        sViewsWithIds.put(R.id.actors_title, 7);
        sViewsWithIds.put(R.id.actors_recycler_view, 8);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView actorsRecyclerView;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView actorsTitle;
    @NonNull
    public final android.support.v4.widget.NestedScrollView creatorsLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView creatorsProgress;
    @NonNull
    public final android.support.v4.widget.NestedScrollView creatorsStub;
    @NonNull
    public final android.support.v7.widget.RecyclerView directorsRecyclerView;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView directorsTitle;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout recyclerViewCrashWorkaround;

    private MaterialFilmSerialCardCreatorsPageLayoutBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The nine slots, indexes 0 to 8, must match the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardCreatorsPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.actorsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.actorsTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.creatorsLayout = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.creatorsProgress = (android.support.v4.widget.NestedScrollView) bindings[1];
        // creatorsProgress is the only non-root view mapped by tag, so, like the root, its tag is
        // cleared after capture.
        this.creatorsProgress.setTag(null);
        this.creatorsStub = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Each cast reads the slot its id was given in the static block; for example, slot 5 is
        // directorsRecyclerView and slot 8 is actorsRecyclerView.
        this.directorsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.directorsTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        this.divider = (android.view.View) bindings[6];
        this.recyclerViewCrashWorkaround = (android.widget.FrameLayout) bindings[0];
        this.recyclerViewCrashWorkaround.setTag(null);
        setRootTag(root);
        // Field initializers ran first, so this turns the all-ones flag into 0x1 and schedules the
        // first pass.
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
            // With no included bindings, the flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply beyond resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static MaterialFilmSerialCardCreatorsPageLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null or different tag, printing whatever tag the view had.
        if (!"layout/material_film_serial_card_creators_page_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardCreatorsPageLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
