/*
 * Declares the notifications screen's view handles and a public state slot that the concrete
 * subclass fills. setState is abstract so the subclass can store the state, mark it dirty and
 * schedule a rebind that shows either the empty layout or the list.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.NotificationsState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class NotificationsScreenLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView emptyIcon;
    public final RelativeLayout emptyLayout;
    public final UiKitRecyclerView recycler;
    public final UiKitToolbar toolbar;
    /**
     * Holds the last value given to setState. The subclass reads it on each rebind and accepts
     * null, which it treats as not empty.
     */
    public NotificationsState mState;

    public NotificationsScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, ImageView emptyIcon, RelativeLayout emptyLayout,
            UiKitRecyclerView recycler, UiKitToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    public abstract void setState(NotificationsState state);

}
