/*
 * Binds a channel logos state to a RecyclerView. setState stores the state and raises bit 1, and
 * invalidateAll sets bit 2. executeBindings, run after requestRebind, copies and clears the flags
 * under the lock. If either bit was set, it applies the list's visibility and items.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState;
import ru.valvonex.models.screen.state.BroadcastChannelsLogosState;

public class BroadcastScreenChannelsLayoutBindingImpl extends BroadcastScreenChannelsLayoutBinding {

	/**
	 * Starts at -1 so every bit is dirty until the constructor's invalidateAll assigns 2.
	 */
	public long mDirtyFlags = -1;

	public BroadcastScreenChannelsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private BroadcastScreenChannelsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
		this.channelsLogos.setTag(null);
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
		BroadcastChannelsLogosState state = mState;
		int stateVisibility = 0;
		boolean stateIsVisible = false;
		BroadcastChannelLogoItemState[] stateChannelsState = null;
		// Mask 3 covers bit 1 from setState and bit 2 from invalidateAll. For example, right after
		// construction the flags are 2, and 2 & 3 = 2, so the views are refreshed.
		if ((dirtyFlags & 3) != 0) {
			if (state != null) {
				stateChannelsState = state.channelsState;
				stateIsVisible = state.isVisible;
			}
			if ((dirtyFlags & 3) != 0) {
				if (stateIsVisible) {
					dirtyFlags |= 8;
				} else {
					dirtyFlags |= 4;
				}
			}

			// The list is visible only when the state says so. A null state leaves stateIsVisible
			// false, so the list becomes GONE and takes no space.
			stateVisibility = stateIsVisible ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 3) != 0) {
			this.channelsLogos.setVisibility(stateVisibility);
			// A null state passes null items here, together with the GONE visibility set just
			// above.
			RecyclerBindings.setItems(this.channelsLogos, stateChannelsState);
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
			// Assigns rather than ORs, so a pending bit 1 is replaced. Bit 2 alone still passes
			// the mask 3 check, so the whole state is rebound.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setState(@Nullable BroadcastChannelsLogosState state) {
		this.mState = state;
		synchronized (this) {
			// The flag is raised under the same lock that executeBindings uses to read and clear
			// it.
			mDirtyFlags |= 1;
		}
		// Tells property-change listeners on this binding about the new state before the rebind is
		// scheduled.
		notifyPropertyChanged(62);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is accepted. Any other id changes nothing and returns false.
        if (BR.state == variableId) {
            setState((BroadcastChannelsLogosState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
