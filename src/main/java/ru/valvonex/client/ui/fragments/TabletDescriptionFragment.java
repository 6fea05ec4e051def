/*
 * Uses a single VideoInfoDescriptionView, built from the container's context, as the whole
 * fragment view and gives it the base fragment's mUiContext once the activity exists; the field is
 * public so owners can fill the view directly.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.ui.controls.VideoInfoDescriptionView;

public class TabletDescriptionFragment extends BaseFragment {
    public VideoInfoDescriptionView mDescriptionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mDescriptionView = new VideoInfoDescriptionView(container.getContext());
        return mDescriptionView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDescriptionView.setUiContext(mUiContext);
    }
}
