/*
 * Attaches the ad bottom panel's seven views to the binding for a second layout variant, with the
 * same fields and behaviour as PlayerAdvBottomPanelBindingImpl. The difference is the slot table:
 * subscriptionButton takes slot 1 and goToAdv slot 2, so the casts to the parent read bindings[2]
 * for goToAdv and bindings[1] for subscriptionButton. The grid root is still slot 0, and
 * invalidateAll in the constructor leaves one pending pass, which only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;

public class PlayerAdvBottomPanelBindingW512dpImpl extends PlayerAdvBottomPanelBinding  {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 1 and 2 are swapped relative to the other variant, while skipAdv, the two texts
		// and the volume control keep slots 3 to 6.
		sViewsWithIds.put(R.id.subscriptionButton, 1);
		sViewsWithIds.put(R.id.goToAdv, 2);
		sViewsWithIds.put(R.id.skipAdv, 3);
		sViewsWithIds.put(R.id.advsStatusText, 4);
		sViewsWithIds.put(R.id.advElapsedTimeText, 5);
		sViewsWithIds.put(R.id.volumeControl, 6);
	}
	

	public long mDirtyFlags = -1L;

	public PlayerAdvBottomPanelBindingW512dpImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}
	private PlayerAdvBottomPanelBindingW512dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		// The fourth and sixth parameters are goToAdv and subscriptionButton, taken here from
		// slots 2 and 1.
		super(bindingComponent, root, 0
			, (ru.valvonex.uikit.UiKitTextView) bindings[5]
			, (ru.valvonex.uikit.UiKitTextView) bindings[4]
			, (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
			, (ru.valvonex.uikit.UiKitButton) bindings[2]
			, (ru.valvonex.uikit.UiKitButton) bindings[3]
			, (ru.valvonex.uikit.UiKitButton) bindings[1]
			, (ru.valvonex.uikit.UiKitVolumeControl) bindings[6]
			);
		this.bottomAdvPanel.setTag(null);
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
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
