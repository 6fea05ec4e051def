/*
 * Base binding for an upcoming-content card exposing a poster, a text badge, a title and a
 * description. A concrete subclass maps those views and passes them in this parameter order; the
 * root view is kept only in ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitPoster;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class CardViewUpcomingBinding extends ViewDataBinding {

    public final UiKitTextView description;
    public final UiKitPoster poster;
    public final UiKitTextBadge textBadge;
    public final UiKitTextView title;

    public CardViewUpcomingBinding(Object bindingComponent, View root, int localFieldCount,
                                   UiKitTextView description, UiKitPoster poster, UiKitTextBadge textBadge,
                                   UiKitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.poster = poster;
        this.textBadge = textBadge;
        this.title = title;
    }
}
