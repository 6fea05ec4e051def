/*
 * Declares the binding base for an additional-material item. It holds a body layout, a disabled
 * overlay frame, a rounded poster image and two UiKitTextView labels, plus the
 * AdditionalMaterialsItemState that a subclass binds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState;

public abstract class ContentCardAdditionalMaterialItemBinding extends ViewDataBinding {

    /**
     * Holds the item state last given to setState, which subclasses implement.
     */
    public AdditionalMaterialsItemState mState;
    public final android.widget.LinearLayout body;
    public final android.widget.FrameLayout disabledOverlay;
    public final ru.valvonex.tools.view.RoundedImageView poster;
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    public final ru.valvonex.uikit.UiKitTextView title;

    public ContentCardAdditionalMaterialItemBinding(Object _bindingComponent,
    View _root, int _localFieldCount, android.widget.LinearLayout body,
    android.widget.FrameLayout disabledOverlay, android.widget.ImageView payLayer,
    ru.valvonex.tools.view.RoundedImageView poster, ru.valvonex.uikit.UiKitTextView subtitle,
    ru.valvonex.uikit.UiKitTextView title) {
        // The five stored views are public final fields, so code using the binding reaches them
        // directly without a view lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.disabledOverlay = disabledOverlay;
        this.poster = poster;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setState(AdditionalMaterialsItemState state);

}
