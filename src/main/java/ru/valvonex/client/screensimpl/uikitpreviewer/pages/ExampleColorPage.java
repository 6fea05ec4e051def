/*
 * Shows the color palette as a list backed by an ExampleColorAdapter. The adapter is created in
 * the constructor, and the list is handed to ViewUtils.applyAdapter with null when the page is
 * detached.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleColorLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public final class ExampleColorPage extends BaseTabPage<ExampleColorLayoutBinding> {
    public ExampleColorPage(final Context context) {
        super(context);

        mLayoutBinding.list.setAdapter(new ExampleColorAdapter(context));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_color_layout;
    }

    @Override
    public final String getTitle() {
        return "Color";
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDetach() {
        // This detach call is paired with the adapter set in the constructor.
        ViewUtils.applyAdapter(mLayoutBinding.list, null);
    }
}
