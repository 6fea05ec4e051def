/*
 * Abstract binding for the long-click content screen that exposes the anchor view, the root frame
 * and the nested bindings of the two included layouts, rating and rate failure; rateBlock and
 * rateBlockFail give access to the views inside them.
 */
package ru.valvonex.screenlongclickcontent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LongClickContentScreenLayoutBinding extends ViewDataBinding {
    public final View anchor;
    public final FrameLayout container;
    public final LongClickContentRateLayoutBinding rateBlock;
    public final LongClickContentRateFailLayoutBinding rateBlockFail;

    public LongClickContentScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View anchor, FrameLayout container, LongClickContentRateLayoutBinding rateBlock, LongClickContentRateFailLayoutBinding rateBlockFail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.container = container;
        this.rateBlock = rateBlock;
        this.rateBlockFail = rateBlockFail;
    }
}
