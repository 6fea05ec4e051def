/*
 * Vertical grid base that calls subclass hooks around the lifecycle: injection and view attachment
 * in onCreate, a triangle background once the view exists, and cleanup hooks after stop and
 * detach.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import android.os.Bundle;
import androidx.leanback.app.VerticalGridFragment;
import android.view.View;

import ru.valvonex.client.tv.presentation.widget.TriangleBackgroundView;
import ru.valvonex.client.utils.ViewUtils;

public abstract class BaseVerticalGridFragment extends VerticalGridFragment {

    public abstract void initializeDaggerComponent();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Both hooks run before super.onCreate, so injected fields and the attached view are ready
        // before the superclass creation runs.
        initializeDaggerComponent();
        onAttachView();

        super.onCreate(savedInstanceState);
    }

    public abstract void onAttachView();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setBackground(getView(), new TriangleBackgroundView(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopInner();
    }

    public abstract void onStopInner();


    @Override
    public void onDetach() {
        super.onDetach();
        onDetachView();
    }

    public abstract void onDetachView();
}
