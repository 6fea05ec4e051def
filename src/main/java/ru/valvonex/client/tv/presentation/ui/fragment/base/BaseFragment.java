/*
 * Base fragment that lets subclasses build their own root view and then adds a progress indicator
 * to it, which is driven through the BaseView loading methods.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.client.tv.presentation.widget.AnimationProgressBar;

public abstract class BaseFragment extends Fragment implements BaseView {

    private AnimationProgressBar mProgressBarController;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = onViewCreate(inflater, container);

        // The root from onViewCreate is cast to ViewGroup, so subclasses must return a ViewGroup;
        // the bar starts hidden.
        mProgressBarController = new AnimationProgressBar(getActivity(), (ViewGroup) root);
        mProgressBarController.hideProgressBar();

        return root;
    }

    public abstract View onViewCreate(final LayoutInflater inflater, final ViewGroup container);

    /**
     * Only valid after onCreateView, which creates the controller; an earlier call hits a null
     * field.
     */
    @Override
    public final void showLoading() {
        mProgressBarController.showProgressBar();
    }

    @Override
    public final void hideLoading() {
        mProgressBarController.hideProgressBar();
    }
}
