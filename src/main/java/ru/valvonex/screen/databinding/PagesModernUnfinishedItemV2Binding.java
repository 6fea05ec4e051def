/*
 * Base binding for a layout whose only exposed view is an upright poster block, kept in posterView
 * for callers. The implementation class supplies the binding logic.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesModernUnfinishedItemV2Binding extends ViewDataBinding {
    public final ru.valvonex.uikit.poster.UiKitPosterUprightBlock posterView;

    public PagesModernUnfinishedItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitPosterUprightBlock posterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
    }
}
