/*
 * Base binding for a search suggestion card, holding a title, a description, an icon and a
 * FrameLayout root field. A concrete subclass maps the views and passes them in this constructor's
 * parameter order.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class CardViewSearchSuggestBinding extends ViewDataBinding {

    public final UiKitTextView description;
    public final ImageView icon;
    public final FrameLayout root;
    public final UiKitTextView title;

    public CardViewSearchSuggestBinding(Object bindingComponent, View root, int localFieldCount,
                                           UiKitTextView description, ImageView icon, FrameLayout frameLayout,
                                           UiKitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.icon = icon;
        // The FrameLayout parameter, not the View root, fills the root field.
        this.root = frameLayout;
        this.title = title;
    }
}
