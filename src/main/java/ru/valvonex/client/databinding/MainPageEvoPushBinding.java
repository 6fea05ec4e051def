/*
 * Gives typed access to five views of an inflated layout: two buttons, two frames and a text view.
 * There are no includes, no variables and no observed fields. Construction maps a five-slot array
 * through the id table, casts each slot, and marks the binding dirty. Rebinding only clears the
 * lock-guarded flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.UIKitButton;

public final class MainPageEvoPushBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final UIKitButton buttonEnable;

    public final UIKitButton buttonSkip;

    public final FrameLayout circleLayout;

    public final FrameLayout marginFix;

    public final CustomFontTextView title;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4. Slot 0 is the root that is passed in.
        sViewsWithIds.put(2131362048, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.arrowdown_container, 4);
    }

    private MainPageEvoPushBinding(final DataBindingComponent bindingComponent,
                                   final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts here rely on the view types found at each slot. A mismatch throws
        // ClassCastException.
        this.buttonEnable = (UIKitButton) bindings[3];
        this.buttonSkip = (UIKitButton) bindings[4];
        this.circleLayout = (FrameLayout) bindings[1];
        this.marginFix = (FrameLayout) bindings[0];
        // Removes the layout key tag that bind compared against.
        this.marginFix.setTag(null);
        this.title = (CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is used because zero local fields were declared to super.
            mDirtyFlags = 1;
        }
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
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static MainPageEvoPushBinding bind(final View view,
                                              final DataBindingComponent bindingComponent) {
        // Throws unless the exact layout key tag is present, including when the tag is null.
        if (!"layout/main_page_evo_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPageEvoPushBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set and its value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
