/*
 * Exposes the stub layout, whose root view is the stub itself, as one typed field. It keeps a
 * pending-rebind flag that the constructor and invalidateAll set and executeBindings clears.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitStub;

public final class UikitItemStubBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitStub stubView;
	private long mDirtyFlags;
	static {
		includedLayouts = null;
		viewsWithIds = null;
	}

	public UikitItemStubBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		Object[] mapBindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
		stubView = (UiKitStub) mapBindings[0];
		// Clears the tag mapBindings used to put this root in slot 0.
		stubView.setTag(null);
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Reads the flag under the same lock the writers use: true right after construction or
		// invalidateAll, false once executeBindings has run.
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
