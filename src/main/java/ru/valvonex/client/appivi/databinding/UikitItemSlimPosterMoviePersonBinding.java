/*
 * Maps the movie-person slim poster layout, a FrameLayout root holding a person block and a stub,
 * into typed fields in one pass, then tracks a single pending-rebind bit.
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

public final class UikitItemSlimPosterMoviePersonBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitSlimPosterBlock personBlock;
	public final UiKitStub stub;
	private long mDirtyFlags;
	private final FrameLayout rootLayout;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.personBlock, 1);
		viewsWithIds.put(R.id.stub, 2);
	}

	public UikitItemSlimPosterMoviePersonBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// All bits are set while the views are being mapped; the synchronized write below narrows
		// the value to the single bit that executeBindings clears.
		mDirtyFlags = -1;
		Object[] mapBindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
		rootLayout = (FrameLayout) mapBindings[0];
		rootLayout.setTag(null);
		personBlock = (UiKitSlimPosterBlock) mapBindings[1];
		stub = (UiKitStub) mapBindings[2];
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Schedules executeBindings instead of running it now, so hasPendingBindings stays true
		// until that run.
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
