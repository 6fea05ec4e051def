/*
 * Declares an abstract binding that holds five views of a bundle count layout, two FrameLayouts,
 * two text views and the RelativeLayout. Unlike the other bindings here, it neither maps views nor
 * checks tags; it takes the views ready-made as constructor arguments, so a subclass must supply
 * them.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public abstract class CountBundleLayoutBinding extends ViewDataBinding {

    // views
    public final FrameLayout boughtCount;
    public final CustomFontTextView bundleCount;
    public final CustomFontTextView bundleCountSubText;
    public final RelativeLayout countBundleLayout;
    public final FrameLayout unBoughtCount;


    /**
     * Passes zero local fields to the base and stores each argument as given; nothing is checked,
     * so a null argument leaves that field null.
     */
    protected CountBundleLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout boughtCount,
        CustomFontTextView bundleCount,
        CustomFontTextView bundleCountSubText,
        RelativeLayout countBundleLayout,
        FrameLayout unBoughtCount) {
        super(bindingComponent, root, 0);
        this.boughtCount = boughtCount;
        this.bundleCount = bundleCount;
        this.bundleCountSubText = bundleCountSubText;
        this.countBundleLayout = countBundleLayout;
        this.unBoughtCount = unBoughtCount;
    }
}
