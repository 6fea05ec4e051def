/*
 * Declares the holder for the else block: a list and a title text view, both fixed at
 * construction. The observed state, whose title the implementation writes into the text view, is
 * set through the abstract setState.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BroadcastElseState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class BroadcastScreenElseBlockLayoutBinding extends ViewDataBinding {

	@NonNull
	public final UiKitRecyclerView broadcastElseList;
	@NonNull
	public final UiKitTextView broadcastElseTitle;
	/**
	 * May be null. In the implementation, a null state leaves the title with null text.
	 */
	@Bindable
	public BroadcastElseState mState;

	public BroadcastScreenElseBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
													UiKitRecyclerView broadcastElseList, UiKitTextView broadcastElseTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.broadcastElseList = broadcastElseList;
		this.broadcastElseTitle = broadcastElseTitle;
	}

	public abstract void setState(@Nullable BroadcastElseState state);

}
