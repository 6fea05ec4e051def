/*
 * Abstract binding base that exposes the root FrameLayout as the final public field rootView,
 * assigned right after ViewDataBinding's constructor runs.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class UikitBundlesFragmentBinding extends ViewDataBinding {

    public UikitBundlesFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootView  ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }

    public final FrameLayout rootView;

}
