/*
 * Demonstrates the code-input widget. A completed code is checked against the fixed value
 * "123456", and the result is shown in a toast. On a match, codeInputTwo is put into its loading
 * state. On a mismatch, codeInput is marked as an error and codeInputTwo leaves the loading state.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.widget.Toast;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleCodeInputLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleCodeInputPage extends BaseTabPage<ExampleCodeInputLayoutBinding> {
    public ExampleCodeInputPage(Context context) {
        super(context);

        // Calling equals on the literal means a null code counts as incorrect and goes to the else
        // branch.
        mLayoutBinding.codeInput.setOnCodeInputReadyListener((code) -> {
            if ("123456".equals(code)) {
                Toast.makeText(context, "Code is correct", Toast.LENGTH_LONG).show();
                mLayoutBinding.codeInputTwo.setIsLoading(true);
            } else {
                mLayoutBinding.codeInput.setError(true);
                Toast.makeText(context, "Code is incorrect", Toast.LENGTH_LONG).show();
                mLayoutBinding.codeInputTwo.setIsLoading(false);
            }
        });

        // codeInputTwo starts in the loading state even before any code is entered.
        mLayoutBinding.codeInputTwo.setIsLoading(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_code_input_layout;
    }

    @Override
    public final String getTitle() {
        return "CodeInput";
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
