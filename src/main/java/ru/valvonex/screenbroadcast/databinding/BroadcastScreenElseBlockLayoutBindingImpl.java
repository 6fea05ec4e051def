/*
 * Binds an else-block state to its views using the same flag scheme as the channels binding.
 * setState raises bit 1 and invalidateAll sets bit 2. executeBindings clears both and, if either
 * was set, writes the state's title into the title view. The list is only located here and is
 * never bound.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BroadcastElseState;
import ru.valvonex.screenbroadcast.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class BroadcastScreenElseBlockLayoutBindingImpl extends BroadcastScreenElseBlockLayoutBinding {

	public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		// The list's id maps to slot 2. Slots 0 and 1, the grid root and the title, are cast in
		// the private constructor, which is why the array size is 3.
		sViewsWithIds.put(R.id.broadcast_else_list, 2);
	}

	public long mDirtyFlags = -1;

	public BroadcastScreenElseBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private BroadcastScreenElseBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (UiKitRecyclerView) bindings[2], (UiKitTextView) bindings[1]);
		this.broadcastElseTitle.setTag(null);
		((UiKitGridLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BroadcastElseState state = mState;
		String stateTitle = null;
		// Mask 3 matches both bit 1 (setState) and bit 2 (invalidateAll). With the state null,
		// stateTitle stays null.
		if ((dirtyFlags & 3) != 0) {
			if (state != null) {
				stateTitle = state.title;
			}
		}
		if ((dirtyFlags & 3) != 0) {
			// The title is written only when a flag in mask 3 was set, so a rebind with clean
			// flags leaves the text as it was.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastElseTitle, stateTitle);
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
			// Assigns 2, replacing any pending bit 1. Since 2 & 3 is non-zero, the next
			// executeBindings rewrites the title.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setState(@Nullable BroadcastElseState state) {
		this.mState = state;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Listeners on this binding hear of the change before requestRebind schedules
		// executeBindings.
		notifyPropertyChanged(62);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is handled. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.state == variableId) {
            setState((BroadcastElseState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
