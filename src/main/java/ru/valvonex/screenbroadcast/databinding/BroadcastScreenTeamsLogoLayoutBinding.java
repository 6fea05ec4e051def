/*
 * Holds two image views, channelLogo and teamsLogo, for a layout that has no bound variables;
 * callers use the fields to set images directly.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BroadcastScreenTeamsLogoLayoutBinding extends ViewDataBinding {

    // views
    public final ImageView channelLogo;
    public final ImageView teamsLogo;

    public BroadcastScreenTeamsLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView channelLogo
        , ImageView teamsLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLogo = channelLogo;
        this.teamsLogo = teamsLogo;
    }
}
