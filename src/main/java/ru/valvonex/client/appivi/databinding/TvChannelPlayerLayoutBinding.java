/*
 * Exposes the three views of the TV channel player screen as public final fields set once by a
 * subclass constructor: the toolbar, the player typed only as View, and the program
 * NestedScrollView. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TvChannelPlayerLayoutBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolBar;
    @NonNull
    public final android.view.View tvChannelsPlayer;
    @NonNull
    public final android.support.v4.widget.NestedScrollView tvPlayerLayoutProgram;

    protected TvChannelPlayerLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root
        , ru.valvonex.uikit.toolbar.UiKitToolbar toolBar
        , android.view.View tvChannelsPlayer
        , android.support.v4.widget.NestedScrollView tvPlayerLayoutProgram
    ) {
        super(bindingComponent, root, 0);
        this.toolBar = toolBar;
        this.tvChannelsPlayer = tvChannelsPlayer;
        this.tvPlayerLayoutProgram = tvPlayerLayoutProgram;
    }
}
