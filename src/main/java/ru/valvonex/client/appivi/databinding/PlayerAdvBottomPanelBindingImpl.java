package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;

/**
 * Attaches the ad bottom panel's seven views to the binding for one layout variant and binds no
 * data to them. mapBindings puts the UiKitGridLayout root in slot 0 and the six id-listed views in
 * slots 1 to 6. The private constructor casts each slot into the parent's field order. As in the
 * other bindings, only the dirty flag changes afterward: set by invalidateAll, cleared by
 * executeBindings.
 */
public class PlayerAdvBottomPanelBindingImpl extends PlayerAdvBottomPanelBinding  {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Here goToAdv takes slot 1 and subscriptionButton slot 2; the other panel variant swaps
		// these two, which is why its casts differ.
		sViewsWithIds.put(R.id.goToAdv, 1);
		sViewsWithIds.put(R.id.subscriptionButton, 2);
		sViewsWithIds.put(R.id.skipAdv, 3);
		sViewsWithIds.put(R.id.advsStatusText, 4);
		sViewsWithIds.put(R.id.advElapsedTimeText, 5);
		sViewsWithIds.put(R.id.volumeControl, 6);
	}
	

	public long mDirtyFlags = -1L;

	public PlayerAdvBottomPanelBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}
	private PlayerAdvBottomPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		// For example, advElapsedTimeText sits in slot 5 but is the first parameter, so
		// bindings[5] is passed first.
		super(bindingComponent, root, 0
			, (ru.valvonex.uikit.UiKitTextView) bindings[5]
			, (ru.valvonex.uikit.UiKitTextView) bindings[4]
			, (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
			, (ru.valvonex.uikit.UiKitButton) bindings[1]
			, (ru.valvonex.uikit.UiKitButton) bindings[3]
			, (ru.valvonex.uikit.UiKitButton) bindings[2]
			, (ru.valvonex.uikit.UiKitVolumeControl) bindings[6]
			);
		// bottomAdvPanel is the root, so clearing its tag comes just before setRootTag stores this
		// binding on the same view.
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
