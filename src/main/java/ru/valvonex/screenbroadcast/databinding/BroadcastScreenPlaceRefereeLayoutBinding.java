/*
 * Declares the place-and-referee block binding: two public fields hold the current place and
 * referee states, and subclasses must implement both setters, each of which takes a nullable
 * state.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PlaceState;
import ru.valvonex.models.screen.state.RefereeState;

public abstract class BroadcastScreenPlaceRefereeLayoutBinding extends ViewDataBinding {
    public PlaceState mPlace;
    public RefereeState mReferee;

    /**
     * No views are passed in, so this base class holds only the two state fields.
     */
    public BroadcastScreenPlaceRefereeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlace(@Nullable PlaceState Place);
    public abstract void setReferee(@Nullable RefereeState Referee);
}
