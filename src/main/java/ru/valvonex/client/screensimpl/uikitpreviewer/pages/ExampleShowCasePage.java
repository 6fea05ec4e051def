/*
 * An empty Showcase tab: it supplies only its title and the example_showcase_layout id, and every
 * lifecycle hook does nothing, so all its content comes from the layout itself.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleShowcaseLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleShowCasePage extends BaseTabPage<ExampleShowcaseLayoutBinding>{

    public ExampleShowCasePage(final Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "Showcase";
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_showcase_layout;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDetach() {

    }
}
