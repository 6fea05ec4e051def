/*
 * Binds the subscription footer layout, a RelativeLayout root with a status text and an info
 * button, found in one mapBindings pass; the rest of the class only tracks a pending-rebind flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitRowSubscriptionFooterBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitButton infoButton;
	private long mDirtyFlags;
	private final RelativeLayout rootLayout;
	public final UiKitTextView status;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Status takes slot 1 and infoButton takes slot 2, which is why the constructor asks for
		// an array of 3.
		viewsWithIds.put(R.id.status, 1);
		viewsWithIds.put(R.id.infoButton, 2);
	}

	public UikitRowSubscriptionFooterBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		Object[] mapBindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
		infoButton = (UiKitButton) mapBindings[2];
		rootLayout = (RelativeLayout) mapBindings[0];
		// Clears the root's layout tag now that mapBindings has used it to place the root in slot
		// 0.
		rootLayout.setTag(null);
		status = (UiKitTextView) mapBindings[1];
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
		// Asks for executeBindings to run later; until it does, hasPendingBindings returns true.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
