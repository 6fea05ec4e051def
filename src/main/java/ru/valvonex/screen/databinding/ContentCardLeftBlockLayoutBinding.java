/*
 * Base binding for a content card block that holds a FrameLayout body and a UiKitRecyclerView
 * list, both supplied by a concrete binding through the constructor.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ContentCardLeftBlockLayoutBinding extends ViewDataBinding {

    public final FrameLayout body;
    public final UiKitRecyclerView list;

    /**
     * Both views are assigned once here and never replaced.
     */
    public ContentCardLeftBlockLayoutBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, FrameLayout body,
                                                UiKitRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.list = list;
    }
}
