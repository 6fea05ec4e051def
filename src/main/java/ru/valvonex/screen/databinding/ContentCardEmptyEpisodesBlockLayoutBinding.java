/*
 * Declares the base binding for an empty-episodes block, through which callers reach the body
 * layout and the tabs. Its implementation supplies the views through the constructor.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabs;

public abstract class ContentCardEmptyEpisodesBlockLayoutBinding extends ViewDataBinding {

    public final LinearLayout body;
    public final UiKitTabs tabs;

    /**
     * Receives the views positionally from the implementation, which must keep this exact
     * parameter order.
     */
    public ContentCardEmptyEpisodesBlockLayoutBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, LinearLayout body,
                                                         LinearLayout button, UiKitTextView notice,
                                                         ImageView lockIcon, UiKitTabs tabs,
                                                         UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.tabs = tabs;
    }
}
