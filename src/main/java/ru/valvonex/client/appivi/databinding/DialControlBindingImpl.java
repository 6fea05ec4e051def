/*
 * Attaches a dial layout's root LinearLayout and three UiKitButton views to the binding, and binds
 * no data afterwards. The public constructor has mapBindings walk the view tree into a four-slot
 * array, and the private constructor casts those slots for the parent. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the same lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;

public class DialControlBindingImpl extends DialControlBinding  {

	/**
	 * Maps each view id to its slot in the bindings array: dialContainer goes to 1,
	 * dialSkipForward to 2 and dialSkipBackward to 3, while slot 0 is the root.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.dialContainer, 1);
		sViewsWithIds.put(R.id.dialSkipForward, 2);
		sViewsWithIds.put(R.id.dialSkipBackward, 3);
	}
	

	/**
	 * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
	 */
	public long mDirtyFlags = -1L;

	public DialControlBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}
	private DialControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		// Slots reach the parent in reverse table order (3, then 2, then 1), so any change to the
		// id table must also reorder these casts.
		super(bindingComponent, root, 0
			, (UiKitButton) bindings[3]
			, (UiKitButton) bindings[2]
			, (UiKitButton) bindings[1]
			);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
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
			// With no variables to apply, the pass only clears the flag that hasPendingBindings
			// checks.
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
