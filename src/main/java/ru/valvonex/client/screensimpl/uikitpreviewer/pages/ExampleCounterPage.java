/*
 * Shows the counter layout without changing it: the constructor only inflates the layout through
 * the base class. getView returns the binding root, and the lifecycle hooks do nothing.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleCounterLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleCounterPage extends BaseTabPage<ExampleCounterLayoutBinding> {
    public ExampleCounterPage(final Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_counter_layout;
    }

    @Override
    public final String getTitle() {
        return "Counter";
    }

    @Override
    public final View getView() {
        // The root of the bound layout is the whole view of this page.
        return mLayoutBinding.getRoot();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDetach() {

    }
}
