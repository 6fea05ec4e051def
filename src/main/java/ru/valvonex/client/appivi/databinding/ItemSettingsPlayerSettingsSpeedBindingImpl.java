package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;

/**
 * Attaches a speed settings item made of a FrameLayout root and a plain control button, and binds
 * no data to them. mapBindings fills two slots: the root in slot 0 and the button, found by id, in
 * slot 1. Only the button goes to the parent; the root's tag is cleared and the binding is stored
 * on it.
 */
public class ItemSettingsPlayerSettingsSpeedBindingImpl extends ItemSettingsPlayerSettingsSpeedBinding  {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The button needs an id entry because it is not the root; with slot 0 taken by the root,
		// the slot count comes to 2.
		sViewsWithIds.put(R.id.plainControlButton, 1);
	}
	

	public long mDirtyFlags = -1L;

	public ItemSettingsPlayerSettingsSpeedBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}
	private ItemSettingsPlayerSettingsSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		super(bindingComponent, root, 0
			, (ru.valvonex.uikit.UiKitPlainControlButton) bindings[1]
			);
		((FrameLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Queues a single deferred call to executeBindings; the flag set just above keeps
		// hasPendingBindings true until that call runs.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
