/*
 * Template for a screen with a single text field. Subclasses supply string resource IDs for the
 * title, subtitle, hint and button, and the binding is filled from them. The accessors expose the
 * field and button so subclasses can toggle the button and read the input.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import android.widget.Button;
import android.widget.EditText;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.FragmentSimpleFieldBinding;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseSimpleFieldFragment extends BaseTvFragment<FragmentSimpleFieldBinding> {

    @Override
    public void onCreateView(final FragmentSimpleFieldBinding layoutBinding) {
        layoutBinding.fragmentTitle.setText(getTitleName());
        layoutBinding.fragmentSubtitle.setText(getSubtitleName());
        layoutBinding.fieldHint.setText(getFieldHintName());

        // The listener is set before requestFocus so the first focus already opens the soft
        // keyboard; losing focus passes false to the same helper.
        layoutBinding.field.setOnFocusChangeListener((view, hasFocus) -> ViewUtils.showSoftKeyboardFocusAware(layoutBinding.field, hasFocus));
        layoutBinding.field.requestFocus();

        layoutBinding.actionButton.setText(getButtonName());
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_simple_field;
    }

    public final void enableButton() {
        mLayoutBinding.actionButton.setEnabled(true);
    }

    public final void disableButton() {
        mLayoutBinding.actionButton.setEnabled(false);
    }

    public final EditText getField() {
        return mLayoutBinding.field;
    }

    public final Button getActionButton() {
        return mLayoutBinding.actionButton;
    }

    /**
     * Like the other accessors, this reads mLayoutBinding from the base class, so it must not be
     * called before the layout is bound.
     */
    public final CharSequence getFieldText() {
        return mLayoutBinding.field.getText();
    }

    public abstract int getTitleName();

    public abstract int getSubtitleName();

    public abstract int getFieldHintName();

    public abstract int getButtonName();
 }
