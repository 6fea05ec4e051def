/*
 * Abstract binding for the chat screen that exposes the informer container, progress bar, message
 * recycler and toolbar views. It stores two separately set states, one for the toolbar and one for
 * the screen. The subclass implements both setters, so each state rebinds only the views it
 * drives.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.NestedVerticalRecyclerView;
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState;
import ru.valvonex.client.screensimpl.chat.state.ChatScreenToolbarState;
import ru.valvonex.uikit.UiKitAnimatedProgressBar;
import ru.valvonex.uikit.informer.InformerContainer;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class ChatScreenLayoutBinding extends ViewDataBinding {
    public final InformerContainer chatInformerContainer;
    public final UiKitAnimatedProgressBar progress;
    public final NestedVerticalRecyclerView recycler;
    public final UiKitToolbar toolbar;
    /**
     * Toolbar state, kept apart from mVm so it can be set and rebound on its own.
     */
    public ChatScreenToolbarState mToolbarViewModel;
    public ChatScreenState mVm;

    public ChatScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InformerContainer chatInformerContainer
        , UiKitAnimatedProgressBar progress
        , NestedVerticalRecyclerView recycler
        , UiKitToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatInformerContainer = chatInformerContainer;
        this.progress = progress;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    public abstract void setToolbarViewModel(ChatScreenToolbarState ToolbarViewModel);
    public abstract void setVm(ChatScreenState Vm);
}
