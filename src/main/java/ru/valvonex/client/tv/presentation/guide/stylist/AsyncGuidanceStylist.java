/*
 * Lets a Leanback guidance panel be drawn by a GuidanceViewModel. Subclasses only supply the
 * model, and the final create and destroy hooks drive its lifecycle.
 */
package ru.valvonex.client.tv.presentation.guide.stylist;

import androidx.leanback.widget.GuidanceStylist;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;

public abstract class AsyncGuidanceStylist extends GuidanceStylist {

    private GuidanceViewModel mViewModel;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Guidance guidance) {
        // A new model is requested on each view creation and kept so onDestroyView destroys that
        // same instance. The inflated layout is not attached to the container, and setUp receives
        // the guidance only after the views are bound.
        mViewModel = provideViewModel();
        final View rootView = inflater.inflate(mViewModel.provideLayout(), container, false);
        mViewModel.bindViews(rootView);
        mViewModel.setUp(guidance);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        mViewModel.destroy();
    }

    protected abstract GuidanceViewModel provideViewModel();
}
