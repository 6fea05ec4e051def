/*
 * Abstract binding base whose constructor accepts an ImageView, a RelativeLayout and a
 * CustomFontTextView, but stores only the RelativeLayout, as the final public field root.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.CustomFontTextView;

public abstract class UikitItemLandingFeatureBinding extends ViewDataBinding {

    public UikitItemLandingFeatureBinding(Object bindingComponent, View view, int localFieldCount
            , ImageView circlePanel
            , RelativeLayout root  
            , CustomFontTextView textPanel  ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }

    public final RelativeLayout root;

}
