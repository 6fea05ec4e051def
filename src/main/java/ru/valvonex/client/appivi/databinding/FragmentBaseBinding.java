/*
 * Abstract holder for five views: a header container, a fragment container, a progress bar, a
 * progress title and a RelativeLayout kept as rootView. The fields are final and are filled once
 * from the constructor, with rootView receiving the layout's root.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout headerContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView progressTitle;
    @NonNull
    public final android.widget.RelativeLayout rootView;

    /**
     * Subclasses pass views in this parameter order, which is alphabetical by field name.
     * _localFieldCount is handed to the base class unchanged.
     */
    public FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        , android.widget.FrameLayout headerContainer
        , android.widget.ProgressBar progressBar
        , ru.valvonex.uikit.UiKitTextView progressTitle
        , android.widget.RelativeLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.headerContainer = headerContainer;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
        this.rootView = rootView;
    }
}
