/*
 * Base for authentication screens with an optional action button, looked up by the id actionButton
 * once the binding exists. Clicks are routed to the abstract onActionButtonClick. enableButton and
 * disableButton switch enabled and focusable together, so a disabled button also drops out of
 * focus navigation.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.base;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseAuthFragment<F extends ViewDataBinding> extends BaseTvFragment<F> {

    protected UiKitButton mActionButton;

    @Override
    public void onCreateView(final F layoutBinding) {
        // Reads from mLayoutBinding, so the base class must have assigned it before this runs. The
        // field stays null when the layout has no actionButton.
        mActionButton = ViewUtils.findView(mLayoutBinding.getRoot(), R.id.actionButton);

        if (mActionButton != null) {
            mActionButton.setOnClickListener(view -> onActionButtonClick());
        }
    }

    public final void setHeaderText(final String headerText) {
        setSubtitle(headerText);
    }

    /**
     * Requires a layout that contains actionButton, since mActionButton is null otherwise.
     */
    public final void enableButton() {
        mActionButton.setEnabled(true);
        mActionButton.setFocusable(true);
    }

    public void disableButton() {
        mActionButton.setEnabled(false);
        mActionButton.setFocusable(false);
    }

    public abstract void onActionButtonClick();
}
