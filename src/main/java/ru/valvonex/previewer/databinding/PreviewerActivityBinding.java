/*
 * Abstract data-binding base for the previewer screen layout: it keeps public references to the
 * list LinearLayout and the UiKitToolbar, and passes 0 to ViewDataBinding because it declares no
 * observable fields.
 */
package ru.valvonex.previewer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PreviewerActivityBinding extends ViewDataBinding {
    public final LinearLayout list;
    public final UiKitToolbar toolbar;

    protected PreviewerActivityBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout list, UiKitToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.toolbar = toolbar;
    }

}
