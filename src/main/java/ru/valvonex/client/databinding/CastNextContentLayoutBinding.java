/*
 * Binds the cast next-content layout. bind verifies the root's layout tag, and the constructor
 * maps a 5-slot array, with the root at slot 0 and thumbnail, title and the two buttons at slots 1
 * to 4, into public fields. No variables are bound, so the dirty flag only tracks whether a rebind
 * is pending.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class CastNextContentLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout nextContent;
    public final ImageButton playNext;
    public final ImageButton stopNext;
    public final ImageView thumbnail;
    public final CustomFontTextView title;

    private long mDirtyFlags;

    public static CastNextContentLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/cast_next_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CastNextContentLayoutBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots must agree with the casts in the constructor: play_next maps to 3 and
        // stop_next to 4, and both are read as ImageButton.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put((int)R.id.title, 2);
        sViewsWithIds.put(R.id.play_next, 3);
        sViewsWithIds.put(R.id.stop_next, 4);
    }

    private CastNextContentLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // Starts at -1 so the binding counts as pending until invalidateAll and executeBindings
        // run.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, view, 5, CastNextContentLayoutBinding.sIncludes, CastNextContentLayoutBinding.sViewsWithIds);
        this.nextContent = (RelativeLayout)mapBindings[0];
        // The layout tag on the root is cleared once mapBindings has read it, and setRootTag then
        // attaches this binding to the root.
        this.nextContent.setTag((Object)null);
        this.playNext = (ImageButton)mapBindings[3];
        this.stopNext = (ImageButton)mapBindings[4];
        this.thumbnail = (ImageView)mapBindings[1];
        this.title = (CustomFontTextView)mapBindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as due, and requestRebind schedules executeBindings to clear it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, final Object o) {
        boolean b = true;
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since no bound expressions exist.
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
