/*
 * Gives callers a typed reference to the progress title text of a loading screen layout.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitTextView progressTitle;

    public FragmentLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , ru.valvonex.uikit.UiKitTextView progressTitle
    ) {
        // The base class keeps the root view, and the title view is fixed here for the life of the
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.progressTitle = progressTitle;
    }
}
