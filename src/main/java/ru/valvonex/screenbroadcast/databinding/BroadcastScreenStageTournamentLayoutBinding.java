/*
 * Holds the title text view and the StageTournamentState for a single-title layout. Subclasses
 * pass the title view up through the constructor and implement setState to push the state's text
 * into it.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.StageTournamentState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class BroadcastScreenStageTournamentLayoutBinding extends ViewDataBinding {

    // views
    public final UiKitTextView title;

    // variables
    public StageTournamentState mState;

    public BroadcastScreenStageTournamentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    /**
     * Implementations store the state and schedule a rebind rather than writing the view directly.
     */
    public abstract void setState(StageTournamentState State);

}
