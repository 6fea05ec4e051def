/*
 * Abstract holder that keeps a gradient view and the root FrameLayout as final fields, set once
 * from the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBroadcastChannelsBinding extends ViewDataBinding {
    @NonNull
    public final View gradientView;
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * Subclasses must pass the views in this parameter order, with gradientView fourth and
     * rootView fifth.
     */
    public FragmentBroadcastChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backgroundContainer
        , android.widget.ImageView backgroundImage
        , ru.valvonex.uikit.UiKitTextView error
        , View gradientView
        , android.widget.FrameLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientView = gradientView;
        this.rootView = rootView;
    }
}
