/*
 * Declares typed references for a settings tab page: a scroll view holding two titled lists, each
 * shown by a UiKitRecyclerView, together with a background, a loader, an icon beside the first
 * title and the subtitleForce LinearLayout. A subclass gathers the views from the inflated layout
 * and passes them in through the constructor, which assigns each to a final field in parameter
 * order.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

@SuppressWarnings("unchecked")
public abstract class PlayerSettingsTabPageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backgroundView;
    @NonNull
    public final UiKitTextView firstListTitle;
    @NonNull
    public final ImageView firstListTitleIcon;
    @NonNull
    public final LinearLayout firstTitleBlock;
    @NonNull
    public final ProgressBar loader;
    /**
     * The two recycler views share a type, so mixing up their constructor arguments would compile
     * yet show each list in the other's place.
     */
    @NonNull
    public final UiKitRecyclerView playerSettingsRecyclerViewFirst;
    @NonNull
    public final UiKitRecyclerView playerSettingsRecyclerViewSecond;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final UiKitTextView secondListTitle;
    @NonNull
    public final LinearLayout subtitleForce;

    /**
     * The ten view arguments map one to one onto the ten fields.
     */
    public PlayerSettingsTabPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout backgroundView
        , UiKitTextView firstListTitle
        , ImageView firstListTitleIcon
        , LinearLayout firstTitleBlock
        , ProgressBar loader
        , UiKitRecyclerView playerSettingsRecyclerViewFirst
        , UiKitRecyclerView playerSettingsRecyclerViewSecond
        , NestedScrollView scrollView
        , UiKitTextView secondListTitle
        , LinearLayout subtitleForce
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.firstListTitle = firstListTitle;
        this.firstListTitleIcon = firstListTitleIcon;
        this.firstTitleBlock = firstTitleBlock;
        this.loader = loader;
        this.playerSettingsRecyclerViewFirst = playerSettingsRecyclerViewFirst;
        this.playerSettingsRecyclerViewSecond = playerSettingsRecyclerViewSecond;
        this.scrollView = scrollView;
        this.secondListTitle = secondListTitle;
        this.subtitleForce = subtitleForce;
    }

}
