/*
 * Abstract binding base whose constructor passes the component, root and field count to
 * ViewDataBinding, keeping no field for the ImageView it receives.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TvChannelPlayerItemBinding extends ViewDataBinding {

    public TvChannelPlayerItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView tvChannelItemOnair  ) {
        super(bindingComponent, root, localFieldCount);
    }

}
