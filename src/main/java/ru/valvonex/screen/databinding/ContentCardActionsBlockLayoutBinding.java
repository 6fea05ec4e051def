/*
 * Declares the binding base for the content card actions block. It exposes the download frame, the
 * share and watch-later icons, the body layout and two shield images, plus the ActionsBlockState
 * that a subclass binds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.ActionsBlockState;

public abstract class ContentCardActionsBlockLayoutBinding extends ViewDataBinding {

    /**
     * Holds the ActionsBlockState given through setState, which subclasses must implement.
     */
    public ActionsBlockState mState;
    public final android.widget.FrameLayout actionDownload;
    public final android.widget.ImageView actionShare;
    public final android.widget.ImageView actionWatchLater;
    public final android.widget.LinearLayout body;
    public final android.widget.ImageView disableShield;
    public final android.widget.ImageView paidShield;

    public ContentCardActionsBlockLayoutBinding(Object _bindingComponent,
    View _root, int _localFieldCount, android.widget.FrameLayout actionDownload,
    android.widget.ImageView actionShare, android.widget.ImageView actionWatchLater,
    android.widget.LinearLayout body, android.widget.ImageView disableShield,
    android.widget.ImageView paidShield) {
        // Stores each view passed in. All six fields are final, so they stay fixed for the
        // lifetime of this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDownload = actionDownload;
        this.actionShare = actionShare;
        this.actionWatchLater = actionWatchLater;
        this.body = body;
        this.disableShield = disableShield;
        this.paidShield = paidShield;
    }

    public abstract void setState(ActionsBlockState state);

}
