/*
 * Binds the cast mini controller layout in one class. bind checks the root's layout tag, and the
 * private constructor maps a 7-slot array, with the root at slot 0 and six id-mapped views at
 * slots 1 to 6, straight into public fields. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only move a dirty flag between 1 and 0.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class CastMiniControllerLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout castMiniController;
    public final ProgressBar loader;
    public final ImageButton playPause;
    public final ImageView poster;
    public final CustomFontTextView receiver;
    public final SeekBar seekBar;
    public final CustomFontTextView title;

    private long mDirtyFlags;

    public static CastMiniControllerLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; a view with no tag also fails, with
        // "null" in the message, because equals is called on the literal.
        if (!"layout/cast_mini_controller_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CastMiniControllerLayoutBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the cast below; for example poster goes to slot 1 and is read
        // back as an ImageView.
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put((int)R.id.title, 2);
        sViewsWithIds.put(R.id.receiver, 3);
        sViewsWithIds.put(R.id.play_pause, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put((int)ru.valvonex.uikit.R.id.seek_bar, 6);
    }

    private CastMiniControllerLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // The flag is set to -1 before invalidateAll so the binding counts as pending during
        // construction.
        this.mDirtyFlags = -1L;
        // Seven slots: slot 0 for the root and slots 1 to 6 from sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 7, CastMiniControllerLayoutBinding.sIncludes, CastMiniControllerLayoutBinding.sViewsWithIds);
        this.castMiniController = (RelativeLayout)mapBindings[0];
        // The layout tag is cleared once mapBindings has consumed it.
        this.castMiniController.setTag((Object)null);
        this.loader = (ProgressBar)mapBindings[5];
        this.playPause = (ImageButton)mapBindings[4];
        this.poster = (ImageView)mapBindings[1];
        this.receiver = (CustomFontTextView)mapBindings[3];
        this.seekBar = (SeekBar)mapBindings[6];
        this.title = (CustomFontTextView)mapBindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag after the rebind requested by
            // invalidateAll.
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
            // No view values depend on variables, so a rebind only clears the flag.
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
