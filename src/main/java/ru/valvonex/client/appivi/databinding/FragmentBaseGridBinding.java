/*
 * Abstract holder for a progress bar and the root FrameLayout. Both are final and set once by the
 * constructor from values a subclass passes in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the progress bar (slot 1 of the subclass's bindings array) and rootView (slot 0).
 */
public abstract class FragmentBaseGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * _localFieldCount goes to the base class unchanged; progressBar comes before rootView in the
     * parameter list.
     */
    public FragmentBaseGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rootView = rootView;
    }
}
