/*
 * Declares the typed view holder for a landing block that has a container, a video player view and
 * a poster image, plus one bindable state. A subclass fills the view fields from the inflated
 * layout and implements setState so that the views are redrawn from the new state.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SegmentedLandingMainItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView poster;
    @Bindable
    public SegmentedLandingMainBlockState mState;

    /**
     * Views arrive already cast from the subclass's bindings array, and the local field count is
     * passed straight on to ViewDataBinding.
     */
    public SegmentedLandingMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout mainContainer, PlayerView playerView,
                                              ImageView poster, UiKitGridLayout uiKitGridLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.playerView = playerView;
        this.poster = poster;
    }

    public abstract void setState(@Nullable SegmentedLandingMainBlockState state);
}
