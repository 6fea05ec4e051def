/*
 * Declares the typed view references for the blocking panel layout, which a subclass fills from
 * its bindings array and passes up through the constructor; the fields are final, so they are set
 * once and never change.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

@SuppressWarnings("unchecked")
public abstract class PlayerBlockingPanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout blockPanelContainer;
    @NonNull
    public final ImageView blockingIcon;
    @NonNull
    public final LinearLayout blockingPanelButtonText;
    @NonNull
    public final UiKitTextView blockingText;

    /**
     * The three leading arguments go to ViewDataBinding; the four views are stored as given, in
     * parameter order.
     */
    public PlayerBlockingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout blockPanelContainer
        , ImageView blockingIcon
        , LinearLayout blockingPanelButtonText
        , UiKitTextView blockingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockPanelContainer = blockPanelContainer;
        this.blockingIcon = blockingIcon;
        this.blockingPanelButtonText = blockingPanelButtonText;
        this.blockingText = blockingText;
    }

}
