/*
 * Abstract binding for a promo block holding a ViewPager2 list and a ContentCardDotsIndicator
 * slider indicator. It declares no variables, so both views are reached only through these final
 * fields, which the constructor sets once.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.valvonex.client.screens.view.contentcard.ContentCardDotsIndicator;

public abstract class PagesModernPromoBlockBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 list;
    @NonNull
    public final ContentCardDotsIndicator sliderIndicator;

    public PagesModernPromoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 list, ContentCardDotsIndicator sliderIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.list = list;
        this.sliderIndicator = sliderIndicator;
    }
}
