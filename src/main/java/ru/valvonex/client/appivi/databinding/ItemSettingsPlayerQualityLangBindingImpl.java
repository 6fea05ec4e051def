/*
 * Attaches a settings item whose root view is the plain control button itself and binds no data to
 * it. mapBindings needs one slot and no id table, because the root fills slot 0. The dirty flag is
 * set by the constructor's invalidateAll and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSettingsPlayerQualityLangBindingImpl extends ItemSettingsPlayerQualityLangBinding  {

	public long mDirtyFlags = -1L;

	public ItemSettingsPlayerQualityLangBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}
	private ItemSettingsPlayerQualityLangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		super(bindingComponent, root, 0
			, (ru.valvonex.uikit.UiKitPlainControlButton) bindings[0]
			);
		// The root and the button are one view, so this clears the root's tag before setRootTag
		// stores the binding there.
		this.plainControlButton.setTag(null);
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
		// The only work is resetting the flag, after which hasPendingBindings returns false.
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
