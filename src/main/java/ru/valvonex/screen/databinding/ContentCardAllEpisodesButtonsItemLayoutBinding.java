/*
 * Declares the binding base for an all-episodes buttons item. It holds a buttons LinearLayout, a
 * Space view and two UiKitButtons, plus the AllEpisodesButtonsItemState that a subclass binds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState;

public abstract class ContentCardAllEpisodesButtonsItemLayoutBinding extends ViewDataBinding {

    /**
     * Holds the state last given to setState, which subclasses implement.
     */
    public AllEpisodesButtonsItemState mState;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.Space buttonsSpace;
    public final ru.valvonex.uikit.UiKitButton episodesFirstButton;
    public final ru.valvonex.uikit.UiKitButton episodesSecondButton;

    public ContentCardAllEpisodesButtonsItemLayoutBinding(Object _bindingComponent,
    View _root, int _localFieldCount, android.widget.LinearLayout buttonsLayout,
    android.widget.Space buttonsSpace, ru.valvonex.uikit.UiKitButton episodesFirstButton,
    ru.valvonex.uikit.UiKitButton episodesSecondButton) {
        // Passes the component, root and local field count up to ViewDataBinding, then stores the
        // four views as public final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.buttonsSpace = buttonsSpace;
        this.episodesFirstButton = episodesFirstButton;
        this.episodesSecondButton = episodesSecondButton;
    }

    public abstract void setState(AllEpisodesButtonsItemState state);

}
