/*
 * Wraps a layout whose root is itself the slim poster block and exposes it as one typed field. The
 * constructor maps it, marks a rebind pending and schedules that rebind, and executeBindings only
 * clears the mark.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class UikitItemSlimPosterMiniPromoBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitSlimPosterBlock slimPoster;
	private long mDirtyFlags;
	static {
		includedLayouts = null;
		// With no id table, mapBindings fills only slot 0, the root, so the array below has length
		// 1.
		viewsWithIds = null;
	}

	public UikitItemSlimPosterMiniPromoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		Object[] mapBindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
		slimPoster = (UiKitSlimPosterBlock) mapBindings[0];
		slimPoster.setTag(null);
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		boolean z = false;
		synchronized (this) {
			if (mDirtyFlags != 0) {
				z = true;
			}
		}
		return z;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Returns true for any id without storing the value, since executeBindings reads no
		// variables.
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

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
