/*
 * Binds an episode item whose root view is the poster itself, and on each full pass sets the
 * poster's completion text from a string resource. mapBindings gets no id table, because slot 0
 * (the root) is the only view needed. The constructor's invalidateAll raises bit 0x1, which makes
 * the first executeBindings apply the text.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class ItemOtherEpisodePlayerBindingImpl extends ItemOtherEpisodePlayerBinding  {

	public long mDirtyFlags = -1L;

	public ItemOtherEpisodePlayerBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}
	private ItemOtherEpisodePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		super(bindingComponent, root, 0
			, (UiKitSlimPosterBlock) bindings[0]
			);
		this.poster.setTag(null);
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
		// The flags are copied and reset inside the lock, so an invalidateAll arriving during the
		// pass sets the bit again for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// invalidateAll sets only bit 0x1, so the text is reapplied on the first pass and again
		// after each full invalidation. The resource id is a literal, looked up through the
		// poster's own resources.
		if ((dirtyFlags & 0x1L) != 0L) {
			UiKitSlimPosterBlock poster1 = this.poster;
			poster1.setCompleteText(poster1.getResources().getString(2131954942));
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
