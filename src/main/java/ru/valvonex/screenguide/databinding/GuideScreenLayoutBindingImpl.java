/*
 * Builds the guide screen binding from an inflated root. mapBindings fills a two-slot array: slot
 * 0 holds the root and slot 1 the guide_container view, which the private constructor passes to
 * the base class. setState stores the GuideState and notifies BR.state, and invalidateAll
 * schedules a rebind whose executeBindings does nothing.
 */
package ru.valvonex.screenguide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenguide.BR;
import ru.valvonex.screenguide.R;
import ru.valvonex.models.screen.state.GuideState;

/**
 * Views are found by id; the variables are kept for the screen to read, nothing is bound from them.
 */
public class GuideScreenLayoutBindingImpl extends GuideScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the view's slot in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.guide_container, 1);
    }

    public GuideScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GuideScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, since this binding keeps no dirty flags and executeBindings has nothing to
        // apply.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.state is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.state == variableId) {
            setState((GuideState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setState(@Nullable GuideState state) {
        this.mState = state;
        notifyPropertyChanged(BR.state);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
