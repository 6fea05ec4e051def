/*
 * Shows a typography sample list: the constructor fills the list from ExampleTypographyAdapter,
 * and detaching the page passes the list a null adapter through ViewUtils.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.client.screensimpl.uikitpreviewer.adapters.ExampleTypographyAdapter;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleTypographyLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public final class ExampleTypographyPage extends BaseTabPage<ExampleTypographyLayoutBinding> {

    public ExampleTypographyPage(Context context) {
        super(context);
        mLayoutBinding.list.setAdapter(new ExampleTypographyAdapter(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_typography_layout;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDetach() {
        // Passes null in place of the adapter set in the constructor once the page is detached.
        ViewUtils.applyAdapter(mLayoutBinding.list, null);
    }

    @Override
    public String getTitle() {
        return "Typography";
    }
}
