/*
 * Finds the background layout's views and keeps a dirty flag for it, though the layout declares no
 * bindable variable. A rebind therefore only clears the flag and never touches a view.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenbroadcast.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class BroadcastScreenBackgroundLayoutBindingImpl extends BroadcastScreenBackgroundLayoutBinding {

	/**
	 * Maps the background image's id to slot 1 of the array that mapBindings fills. Slot 0 holds
	 * the root container cast in the private constructor, which is why the array size passed is 2.
	 */
	public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.background_image, 1);
	}

	/**
	 * Starting at -1 makes every bit read as dirty until invalidateAll or executeBindings
	 * overwrites it.
	 */
	public long mDirtyFlags = -1;

	public BroadcastScreenBackgroundLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private BroadcastScreenBackgroundLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (UiKitGridLayout) bindings[0]);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to write to any view, so a rebind just marks the binding clean, and
			// hasPendingBindings then returns false.
			mDirtyFlags = 0;
		}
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
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag this layout sets; requestRebind then schedules
			// executeBindings, which clears it again.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
