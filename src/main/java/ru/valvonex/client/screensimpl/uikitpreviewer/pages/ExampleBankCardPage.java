/*
 * Preview tab that shows ExampleBankCardAdapter in the layout's list. The adapter is attached once
 * in the constructor, and onDetach passes the list with a null adapter to ViewUtils.applyAdapter.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.client.screensimpl.uikitpreviewer.adapters.ExampleBankCardAdapter;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleBankcardLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public final class ExampleBankCardPage extends BaseTabPage<ExampleBankcardLayoutBinding> {

    public ExampleBankCardPage(Context context) {
        super(context);

        // Each new adapter creates a new unseeded Random, so the card systems picked on tap differ
        // from run to run.
        mLayoutBinding.list.setAdapter(new ExampleBankCardAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_bankcard_layout;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
        ViewUtils.applyAdapter(mLayoutBinding.list, null);
    }

    @Override
    public String getTitle() {
        return "BankCard";
    }

    @Override
    public void onStart() {
    }
}
