/*
 * Base binding for a rating medallion item: a background accent view, a LinearLayout body and
 * rating text and title views, with the MedallionBlockItemState they display. A concrete binding
 * provides the views and implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardMedallionRatingItemLayoutBinding extends ViewDataBinding {

    public final View medallionRatingBackgroundAccent;
    public final LinearLayout medallionRatingBody;
    public final UiKitTextView medallionRatingText;
    public final UiKitTextView medallionRatingTitle;

    /**
     * Uses the same state type as the other medallion item bindings, so one item state can be
     * handed to any of them. It is null until assigned.
     */
    public MedallionBlockItemState mState;

    /**
     * Views arrive positionally with the accent view first, so subclass calls must keep this
     * order.
     */
    public ContentCardMedallionRatingItemLayoutBinding(Object _bindingComponent, View _root,
                                                          int _localFieldCount,
                                                          View medallionRatingBackgroundAccent,
                                                          LinearLayout medallionRatingBody,
                                                          UiKitTextView medallionRatingText,
                                                          UiKitTextView medallionRatingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medallionRatingBackgroundAccent = medallionRatingBackgroundAccent;
        this.medallionRatingBody = medallionRatingBody;
        this.medallionRatingText = medallionRatingText;
        this.medallionRatingTitle = medallionRatingTitle;
    }
    public abstract void setState(MedallionBlockItemState state);
}
