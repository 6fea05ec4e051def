/*
 * Shows the check, radio and switch widgets. Two UiKitCheckableGroup instances link radio pairs
 * 11/12 and 21/22, and several widgets start in the checked state. Two listeners keep switch11 and
 * switch21 from both being on: turning one on turns the other off.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleCheckLayoutBinding;
import ru.valvonex.uikit.UiKitCheckableGroup;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleCheckPage extends BaseTabPage<ExampleCheckLayoutBinding> {
    public ExampleCheckPage(final Context context) {
        super(context);

        // The groups are created with 0 and two radio views each, and they are not kept in a
        // field. They are built before the initial checked states are set below.
        new UiKitCheckableGroup(
                0,
                mLayoutBinding.radio11,
                mLayoutBinding.radio12);
        new UiKitCheckableGroup(
                0,
                mLayoutBinding.radio21,
                mLayoutBinding.radio22);

        // The radio31 and radio32 pair is not put into any group here, so both can start checked
        // at the same time.
        mLayoutBinding.radio31.setChecked(true, false);
        mLayoutBinding.radio32.setChecked(true, false);
        mLayoutBinding.switch12.setChecked(true, false);
        mLayoutBinding.radio11.setChecked(true, false);

        // When switch11 is turned on, switch21 is turned off only if it is currently checked.
        // Turning switch11 off leaves switch21 unchanged.
        mLayoutBinding.switch11.setOnCheckChangeListener((view, checked) -> {
            if (checked) {
                if (mLayoutBinding.switch21.isChecked()) {
                    mLayoutBinding.switch21.setChecked(false, false);
                }
            }
        });

        // This listener mirrors the one above. Switching switch21 on clears switch11, so at most
        // one of the two ends up on after a user tap.
        mLayoutBinding.switch21.setOnCheckChangeListener((view, checked) -> {
            if (checked) {
                if (mLayoutBinding.switch11.isChecked()) {
                    mLayoutBinding.switch11.setChecked(false, false);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_check_layout;
    }

    @Override
    public final String getTitle() {
        return "Check";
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
