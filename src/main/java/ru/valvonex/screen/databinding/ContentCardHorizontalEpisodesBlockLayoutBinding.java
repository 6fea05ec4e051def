/*
 * Base binding for the horizontal episodes block. It exposes the block's views, among them season
 * tabs, the episode list, two episode buttons, a subscribe button, spacing and start and end
 * gradient views, together with an EpisodesBlockState. Concrete bindings pass the views in through
 * the constructor and implement setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ContentCardHorizontalEpisodesBlockLayoutBinding extends ViewDataBinding {

    /**
     * Each field is set exactly once in the constructor from its parameter, so the view references
     * stay fixed for the binding's lifetime.
     */
    public final LinearLayout body;
    public final LinearLayout buttonsLayout;
    public final Space buttonsSpace;
    public final View endGradient;
    public final UiKitButton episodesFirstButton;
    /**
     * The list and tabs use the nested-scrolling view types, and any code replacing them must keep
     * those types to satisfy these fields.
     */
    public final NestedScrollableInSameDirectionRecyclerView episodesList;
    public final UiKitButton episodesSecondButton;
    public final NestedScrollableInSameDirectionUiKitTabs seasonsTabs;
    public final View startGradient;
    public final UiKitButton subscribeButton;

    /**
     * Current block state. It defaults to null, so readers must allow for a missing state.
     */
    public EpisodesBlockState mState;

    /**
     * Arguments come positionally from a subclass, so adding a view means changing both this list
     * and each caller's argument order.
     */
    public ContentCardHorizontalEpisodesBlockLayoutBinding(Object _bindingComponent, View _root,
                                                              int _localFieldCount, LinearLayout body,
                                                              LinearLayout buttonsLayout,
                                                              Space buttonsSpace, View endGradient,
                                                              UiKitButton episodesFirstButton,
                                                              NestedScrollableInSameDirectionRecyclerView episodesList,
                                                              UiKitButton episodesSecondButton,
                                                              FrameLayout root,
                                                              NestedScrollableInSameDirectionUiKitTabs seasonsTabs,
                                                              View startGradient,
                                                              UiKitButton subscribeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.buttonsLayout = buttonsLayout;
        this.buttonsSpace = buttonsSpace;
        this.endGradient = endGradient;
        this.episodesFirstButton = episodesFirstButton;
        this.episodesList = episodesList;
        this.episodesSecondButton = episodesSecondButton;
        this.seasonsTabs = seasonsTabs;
        this.startGradient = startGradient;
        this.subscribeButton = subscribeButton;
    }
    /**
     * Each concrete binding defines how a new state reaches the views.
     */
    public abstract void setState(EpisodesBlockState state);
}
