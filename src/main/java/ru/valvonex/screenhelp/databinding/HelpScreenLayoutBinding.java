/*
 * Declares the view references and the screen-state fields for the help-screen binding. The
 * constructor receives views the subclass has already located and keeps them in final fields. The
 * abstract setters let an implementation record each state and schedule a rebind.
 */
package ru.valvonex.screenhelp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HelpScreenLayoutBinding extends ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId;
    /**
     * These four state fields start null; the subclass setters write them and its binding pass
     * reads them.
     */
    public ru.valvonex.models.screen.state.LogTileState mLogTileState;
    public ru.valvonex.models.screen.state.ZenvirenChatState mChatState;
    public ru.valvonex.models.screen.state.SupportInfoState mSupportInfo;
    public ru.valvonex.models.screen.state.FaqState mFaqState;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView backButton;
    public final ru.valvonex.uikit.grid.UiKitGridLayout behaviorLayout;
    /**
     * Bindings of the included body and footer layouts; the implementation pushes the faq, chat
     * and log-tile states into body.
     */
    public final ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBinding body;
    public final ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBinding footer;
    public final ru.valvonex.uikit.UiKitButton supportPhonesButton;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * help-screen implementation passes 2.
     */
    public HelpScreenLayoutBinding(final Object _bindingComponent, final View _root
        , final int _localFieldCount, final com.google.android.material.appbar.AppBarLayout appBar
        , final android.widget.ImageView backButton, final ru.valvonex.uikit.grid.UiKitGridLayout layout
        , final ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBinding body, final ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBinding footer
        , final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId, final ru.valvonex.uikit.UiKitButton supportPhonesButton
        , final ru.valvonex.uikit.UiKitTextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        // The grid layout arrives as the parameter named layout and is kept as behaviorLayout.
        this.behaviorLayout = layout;
        this.body = body;
        this.footer = footer;
        this.layoutSaveStateId = layoutSaveStateId;
        this.supportPhonesButton = supportPhonesButton;
    }

    /**
     * Each setter stores its state in the matching field above and marks it dirty for the next
     * binding pass.
     */
    public abstract void setChatState(ru.valvonex.models.screen.state.ZenvirenChatState ChatState);

    public abstract void setSupportInfo(ru.valvonex.models.screen.state.SupportInfoState SupportInfo);

    public abstract void setFaqState(ru.valvonex.models.screen.state.FaqState FaqState);

    public abstract void setLogTileState(ru.valvonex.models.screen.state.LogTileState LogTileState);
}
