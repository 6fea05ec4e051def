/*
 * Holds the ImageView and UiKitTextView of one list item as public final fields, assigned once by
 * a subclass; the 0 passed up means no observable fields are tracked.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;
import android.widget.ImageView;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ExampleIconListItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView icon;
    public final UiKitTextView title;

    protected ExampleIconListItemBinding(Object _bindingComponent, View _root
        , ImageView icon
        , UiKitTextView title
    ) {
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
    }

}
