/*
 * Base binding for one horizontal episode item, exposing its views (badge, image, lock icon,
 * progress bar, texts, overlay and bulb) and the EpisodesBlockItemState they display. A subclass
 * passes the views in through the constructor and implements setState, and callers hold the
 * binding through this type.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitBulb;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class ContentCardHorizontalEpisodeItemBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it is null only if the
     * subclass passes null.
     */
    public final UiKitTextBadge badge;
    public final LinearLayout body;
    public final FrameLayout disabledOverlay;
    public final RoundedImageView image;
    public final ImageView lockIcon;
    public final UiKitBulb newSeriesBulb;
    public final ProgressBar progress;
    public final UiKitTextView subtitle;
    public final UiKitTextView title;

    /**
     * Holds the state the views are bound from. It is null until something assigns it, so code
     * reading it must allow for null.
     */
    public EpisodesBlockItemState mState;

    /**
     * Views arrive positionally, so adding one means changing this signature and the subclass call
     * together.
     */
    public ContentCardHorizontalEpisodeItemBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, UiKitTextBadge badge,
                                                      LinearLayout body, FrameLayout disabledOverlay,
                                                      RoundedImageView image, ImageView lockIcon,
                                                      UiKitBulb newSeriesBulb, RoundedFrameLayout root,
                                                      ProgressBar progress, UiKitTextView subtitle,
                                                      UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.body = body;
        this.disabledOverlay = disabledOverlay;
        this.image = image;
        this.lockIcon = lockIcon;
        this.newSeriesBulb = newSeriesBulb;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }
    /**
     * Each concrete binding defines how the state's values reach the views above.
     */
    public abstract void setState(EpisodesBlockItemState state);
}
