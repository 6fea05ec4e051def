/*
 * Binds the premium splash layout to typed fields for its logo, select image, parallelogram select
 * text, two body texts, title and text group, with no data variables. mapBindings fills an
 * eight-slot array, slot 0 holding the LinearLayout root and slots 1 to 7 following the static id
 * table, and the constructor casts each slot into place. The constructor ends by calling
 * invalidateAll, so the first dirty flag and rebind request go through the same method later
 * callers use.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.ParallelogramTextView;

public final class ViewSplashPremiumBinding extends ViewDataBinding {

    // views
    public final ImageView splashIviLogo;
    public final ImageView splashIviSelectImage;
    public final ParallelogramTextView splashIviSelectText;
    public final CustomFontTextView splashIviText1;
    public final CustomFontTextView splashIviText2;
    public final CustomFontTextView splashIviTitle;
    public final LinearLayout splashTextGroup;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.splash_ivi_logo, 1);
        viewsWithIds.put(R.id.splash_text_group, 2);
        viewsWithIds.put(R.id.splash_ivi_text_1, 3);
        viewsWithIds.put(R.id.splash_ivi_select_text, 4);
        viewsWithIds.put(R.id.splash_ivi_select_image, 5);
        viewsWithIds.put(R.id.splash_ivi_text_2, 6);
        // Slot numbers follow this table, not field order: splash_ivi_select_image is 5 and the
        // text group is 2, matching the casts in the constructor.
        viewsWithIds.put(R.id.splash_ivi_title, 7);
    }

    public ViewSplashPremiumBinding(DataBindingComponent bindings, View root) {
        // 8 views count
        super(bindings, root, 0);
        final Object[] bindingComponents = mapBindings(bindings, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.splashIviLogo = (ImageView) bindingComponents[1];
        this.splashIviSelectImage = (ImageView) bindingComponents[5];
        this.splashIviSelectText = (ParallelogramTextView) bindingComponents[4];
        this.splashIviText1 = (CustomFontTextView) bindingComponents[3];
        this.splashIviText2 = (CustomFontTextView) bindingComponents[6];
        this.splashIviTitle = (CustomFontTextView) bindingComponents[7];
        this.splashTextGroup = (LinearLayout) bindingComponents[2];
        setRootTag(root);

        // Moves dirtyFlags from -1 to 1 and schedules executeBindings, which later sets it to 0.
        invalidateAll();
    }

    public final void invalidateAll() {
        // The lock covers only the flag write; requestRebind runs after it is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since 0 was passed to the superclass, so this
        // never requests a rebind.
        return false;
    }
}
