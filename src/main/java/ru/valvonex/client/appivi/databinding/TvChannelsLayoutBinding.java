/*
 * Holds the three views of the TV channels list screen as public final fields set by a subclass: a
 * UiKitRecyclerView, the guideSignDown image and the CoordinatorLayout container. The 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TvChannelsLayoutBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView guideSignDown;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout layoutSaveStateId;
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler;

    protected TvChannelsLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root
        , android.widget.ImageView guideSignDown
        , android.support.design.widget.CoordinatorLayout layoutSaveStateId
        , ru.valvonex.uikit.recycler.UiKitRecyclerView recycler
    ) {
        super(bindingComponent, root, 0);
        this.guideSignDown = guideSignDown;
        this.layoutSaveStateId = layoutSaveStateId;
        this.recycler = recycler;
    }
}
