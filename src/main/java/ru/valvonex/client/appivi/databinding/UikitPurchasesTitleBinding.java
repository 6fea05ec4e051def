/*
 * Binds the purchases title layout: a FrameLayout root holding a title text, a statement button, a
 * motivation block, a register header and a register button. The constructor maps these five
 * children and the root in one pass and schedules a rebind that only clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitPurchasesTitleBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final RelativeLayout motivationBlock;
	public final UiKitButton registerButton;
	public final UiKitTextView registerHeader;
	private long mDirtyFlags;
	public final UiKitButton statementButton;
	private final FrameLayout rootLayout;
	public final UiKitTextView titleTxt;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.titleTxt, 1);
		viewsWithIds.put(R.id.statementButton, 2);
		viewsWithIds.put(R.id.motivationBlock, 3);
		viewsWithIds.put(R.id.registerHeader, 4);
		viewsWithIds.put(R.id.registerButton, 5);
	}

	public UikitPurchasesTitleBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		// Six slots hold the root at 0 and the five mapped ids at 1 to 5; for example,
		// motivationBlock is read from slot 3 because its id maps to 3 above.
		Object[] mapBindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
		rootLayout = (FrameLayout) mapBindings[0];
		rootLayout.setTag(null);
		motivationBlock = (RelativeLayout) mapBindings[3];
		registerButton = (UiKitButton) mapBindings[5];
		registerHeader = (UiKitTextView) mapBindings[4];
		statementButton = (UiKitButton) mapBindings[2];
		titleTxt = (UiKitTextView) mapBindings[1];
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
		// True for any id; no value is kept, since no binding expression uses one.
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
