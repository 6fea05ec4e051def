/*
 * Preview tab that demonstrates the loading and disabled states of the buttons in
 * example_button_layout, with this page set as the binding's click listener.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleButtonLayoutBinding;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconButton;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleButtonPage extends BaseTabPage<ExampleButtonLayoutBinding> implements View.OnClickListener {

    public ExampleButtonPage(Context context) {
        super(context);

        mLayoutBinding.setClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_button_layout;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public String getTitle() {
        return "Button";
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onClick(View view) {
        // A UiKitButton shows loading for 5000 ms and then stays disabled for another 5000 ms, so
        // a full cycle lasts ten seconds after the tap. Views of any other type are ignored.
        if (view instanceof UiKitButton) {
            final UiKitButton button = (UiKitButton) view;
            button.setIsLoading(true);

            button.postDelayed(() -> {
                button.setIsLoading(false);

                button.setEnabled(false);
                button.postDelayed(() -> button.setEnabled(true), 5000);
            }, 5000);
        } else if (view instanceof UiKitIconButton) {
            // Icon buttons have no loading step and are only disabled for 5000 ms.
            final UiKitIconButton button = (UiKitIconButton) view;

            button.setEnabled(false);
            button.postDelayed(() -> button.setEnabled(true), 5000);
        }
    }
}
