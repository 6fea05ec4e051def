/*
 * Declares the holder for the channel logos list. The RecyclerView is fixed at construction, while
 * the observed state is supplied later through setState, which the subclass implements to schedule
 * a rebind.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.models.screen.state.BroadcastChannelsLogosState;

public abstract class BroadcastScreenChannelsLayoutBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView channelsLogos;
	/**
	 * Read by the implementation's executeBindings. A null value hides the list and gives it null
	 * items.
	 */
	@Bindable
	public BroadcastChannelsLogosState mState;

	public BroadcastScreenChannelsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
												   RecyclerView channelsLogos) {
		super(_bindingComponent, _root, _localFieldCount);
		this.channelsLogos = channelsLogos;
	}

	public abstract void setState(@Nullable BroadcastChannelsLogosState state);
}
