/*
 * Concrete data binding for the player splash layout. It locates the layout's views, hands them to
 * the base class, and on the first binding pass attaches a window-insets handler to the logo. It
 * has no bindable variables or observed fields, so a single dirty bit drives all work:
 * invalidateAll sets it, and executeBindings reads and clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings$$ExternalSyntheticLambda1;
import ru.valvonex.ext.ViewExtensions;

public class PlayerSplashLayoutBindingImpl extends PlayerSplashLayoutBinding {

    /**
     * Maps view resource ids to slots 2 to 8 of the bindings array that mapBindings fills; slots 0
     * and 1 are not listed here and hold the tagged root layout and logo, whose tags the
     * constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362617, 2);
        sViewsWithIds.put(2131362620, 3);
        sViewsWithIds.put(2131362616, 4);
        sViewsWithIds.put(2131362619, 5);
        sViewsWithIds.put(2131362618, 6);
        sViewsWithIds.put(2131363477, 7);
        sViewsWithIds.put(2131363462, 8);
    }

    public PlayerSplashLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PlayerSplashLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered. The casts pass slots to the base constructor
        // in its parameter order; for example, slot 4 becomes guideLeft and slot 2 becomes
        // guideLeft16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.splash.setTag(null);
        this.splashLogo.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id while storing nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidation that arrives
            // while bindings run sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Adjusts the logo when window insets are applied
                ViewExtensions.doOnApplyWindowInsets(this.splashLogo, new ViewBindings$$ExternalSyntheticLambda1(this.splashLogo, 1));
        }
    }
}
