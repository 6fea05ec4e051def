/*
 * Shows the IconedText tab with the shared empty layout and sets no content. Its lifecycle hooks
 * do nothing.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleEmptyLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleIconedTextPage extends BaseTabPage<ExampleEmptyLayoutBinding> {
    public ExampleIconedTextPage(final Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        // The layout id points to the empty example layout rather than a layout specific to iconed
        // text.
        return R.layout.example_empty_layout;
    }

    @Override
    public final String getTitle() {
        return "IconedText";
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
