/*
 * Shows the icon set as a list backed by an ExampleIconAdapter that is created in the constructor.
 * When the page is detached, the list is passed to ViewUtils.applyAdapter with null.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.client.screensimpl.uikitpreviewer.adapters.ExampleIconAdapter;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleIconLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public final class ExampleIconPage extends BaseTabPage<ExampleIconLayoutBinding> {
    public ExampleIconPage(final Context context) {
        super(context);

        // ExampleIconAdapter is built without a context, unlike the color adapter.
        mLayoutBinding.list.setAdapter(new ExampleIconAdapter());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_icon_layout;
    }

    @Override
    public final String getTitle() {
        return "Icon";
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
