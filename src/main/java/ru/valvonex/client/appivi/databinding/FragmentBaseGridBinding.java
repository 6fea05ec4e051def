package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only rootView, which the subclass takes from slot 0 of its bindings array.
 */
public abstract class FragmentBaseGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    public FragmentBaseGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
}
