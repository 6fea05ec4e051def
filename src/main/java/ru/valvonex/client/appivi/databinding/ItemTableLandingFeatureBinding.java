/*
 * Holds typed references to the views of one landing-feature table row: a row icon, title and
 * subtitle, plus an advantages block and a limitations block, each with a container, a title and
 * an icon. The constructor finds every view once through mapBindings and casts it to its field
 * type. The binding carries no variables and no observable fields. A single dirty flag, kept under
 * the instance lock, is set at construction and by invalidateAll and cleared by executeBindings,
 * which changes no views.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.uikit.UiKitTextView;

public final class ItemTableLandingFeatureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to a slot in the array that mapBindings returns; slot 0 has no entry
     * because the root layout is found through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout advantagesContainer;
    @NonNull
    public final ImageView advantagesIcon;
    @NonNull
    public final UiKitTextView advantagesTitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout limitationsContainer;
    @NonNull
    public final ImageView limitationsIcon;
    @NonNull
    public final UiKitTextView limitationsTitle;
    @Nullable
    private final LinearLayout rootLayout;
    @NonNull
    public final UiKitTextView subtitle;
    @NonNull
    public final UiKitTextView title;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with R.id.title is stored in bindings[2], which the constructor
        // casts to UiKitTextView.
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.icon, 1);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.title, 2);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.subtitle, 3);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.advantagesContainer, 4);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.advantagesTitle, 5);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.advantagesIcon, 6);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(ru.valvonex.client.appivi.R.id.limitationsContainer, 7);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.limitationsTitle, 8);
        ItemTableLandingFeatureBinding.sViewsWithIds.put(R.id.limitationsIcon, 9);
    }

    public ItemTableLandingFeatureBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero is the local field count, so the base class watches no observable fields, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 10 is the highest slot in sViewsWithIds (9) plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ItemTableLandingFeatureBinding.sIncludes, ItemTableLandingFeatureBinding.sViewsWithIds);
        this.advantagesContainer = (RelativeLayout) bindings[4];
        this.advantagesIcon = (ImageView) bindings[6];
        this.advantagesTitle = (UiKitTextView) bindings[5];
        this.icon = (ImageView) bindings[1];
        this.limitationsContainer = (RelativeLayout) bindings[7];
        this.limitationsIcon = (ImageView) bindings[9];
        this.limitationsTitle = (UiKitTextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag does not stay on the
        // view.
        this.rootLayout.setTag((Object) null);
        this.subtitle = (UiKitTextView) bindings[3];
        this.title = (UiKitTextView) bindings[2];
        // Stores this binding on the root view so it can be fetched again from that view.
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a binding pass; executeBindings only resets the flag, so the pass changes
        // nothing on screen.
        this.requestRebind();
    }

    /**
     * The base class checks this before it runs a pending pass, so a pass runs only while the flag
     * is nonzero.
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
     * Repeats the last two steps of the constructor: set the flag, then schedule a pass.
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
