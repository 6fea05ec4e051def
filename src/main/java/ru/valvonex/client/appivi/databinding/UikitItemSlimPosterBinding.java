/*
 * Holds typed references to the slim poster item views, a FrameLayout root with a poster block and
 * a stub, found in one mapBindings pass. Nothing is bound to them, so the dirty flag only records
 * whether a scheduled rebind has run yet.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class UikitItemSlimPosterBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitSlimPosterBlock posterBlock;
	public final UiKitStub stub;
	private long mDirtyFlags;
	private final FrameLayout rootLayout;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.posterBlock, 1);
		viewsWithIds.put(R.id.stub, 2);
	}

	public UikitItemSlimPosterBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		// Length 3 is the root's slot 0 plus the two slots mapped above; a larger table would need
		// a larger count here.
		Object[] mapBindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
		rootLayout = (FrameLayout) mapBindings[0];
		// mapBindings finds the root through its tag, so the tag is cleared once the root is in
		// slot 0.
		rootLayout.setTag(null);
		posterBlock = (UiKitSlimPosterBlock) mapBindings[1];
		stub = (UiKitStub) mapBindings[2];
		// Stores this binding on the root view so the root can later be mapped back to it.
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
