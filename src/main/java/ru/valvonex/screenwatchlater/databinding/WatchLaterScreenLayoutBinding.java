/*
 * Declares the base binding for the watch-later layout. It holds final references to the layout's
 * views and two mutable state fields. A subclass finds the views, passes them to this constructor,
 * and implements the two state setters. The views are fixed at construction, while the state
 * fields change through the setters.
 */
package ru.valvonex.screenwatchlater.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.UserlistMotivationState;
import ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class WatchLaterScreenLayoutBinding extends ViewDataBinding {
    public final UiKitControlWrapper aboutWatchLater;

    public final AppBarLayout appBar;
    public final UiKitGridLayout behaviorLayout;

    public final FrameLayout buttonFrame;
    public final CheckVisibleItemsCoordinatorLayout coordinatorLayout;

    public final UiKitButton deleteButton;
    public final LinearLayout emptyLayout;

    public final UiKitButton loginButton;
    public final LinearLayout motivationBlock;

    public final UiKitTextView motivationText;
    public final UiKitRecyclerView recycler;

    public final UiKitToolbar toolbar;
    /**
     * Set by setUserlistMotivationState in the subclass and read there when bindings run. May be
     * null.
     */
    public UserlistMotivationState mUserlistMotivationState;
    /**
     * Set by setDeleteModeState in the subclass and read there when bindings run. May be null.
     */
    public DeleteModeState mDeleteModeState;
    public final UiKitTextView emptyText;

    /**
     * The argument order must match the casts in the subclass constructor, where emptyText sits
     * between emptyLayout and loginButton. The assignments only store the references given.
     */
    public WatchLaterScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitControlWrapper aboutWatchLater, AppBarLayout appBar, UiKitGridLayout behaviorLayout, FrameLayout buttonFrame, CheckVisibleItemsCoordinatorLayout coordinatorLayout, UiKitButton deleteButton, LinearLayout emptyLayout, UiKitTextView emptyText, UiKitButton loginButton, LinearLayout motivationBlock, UiKitTextView motivationText, UiKitRecyclerView recycler, UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.aboutWatchLater = aboutWatchLater;
        this.appBar = appBar;
        this.behaviorLayout = behaviorLayout;
        this.buttonFrame = buttonFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.deleteButton = deleteButton;
        this.emptyLayout = emptyLayout;
        this.loginButton = loginButton;
        this.motivationBlock = motivationBlock;
        this.motivationText = motivationText;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. The view updates happen
     * later, not inside this call.
     */
    public abstract void setUserlistMotivationState(UserlistMotivationState userlistMotivationState);

    public abstract void setDeleteModeState(DeleteModeState deleteModeState);
}
