/*
 * Lists FAQ questions in a grid and opens an answer screen when one is tapped. beforeTransition
 * wires a FaqItemAdapter to the FaqPresenter: the adapter becomes the presenter's listener for FAQ
 * updates, and the fragment becomes its listener for data readiness. A loading indicator is shown
 * until onDataReady hides it. A tapped item's position is used to read both question and answer
 * from the presenter, and both are passed to the activity's showFaqAnswerFragment. onDestroy
 * clears the adapter listener before the base class tears down.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FaqFragmentBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.FaqItemClickListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.FaqPresenter;
import ru.valvonex.client.material.presenter.FaqPresenterFactory;
import ru.valvonex.client.material.presenterimpl.FaqPresenterFactoryImpl;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;

public final class FaqFragment extends BasePresentableFragment implements DataReadyListener, FaqItemClickListener {

    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding binding, final Bundle savedInstanceState) {
        final FaqFragmentBinding layoutBinding = (FaqFragmentBinding) binding;
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        // The number of grid columns comes from a resource, so it can change with screen
        // configuration.
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, getResources().getInteger(R.integer.faq_questions_column_count));
        // The adapter reads questions straight from the presenter and reports clicks back to this
        // fragment through onItemClick.
        final FaqItemAdapter adapter = new FaqItemAdapter((FaqPresenter) mPresenter, this);
        // The tag only labels this layout manager with the fragment class and adapter name.
        layoutManager.mTag = getClass().toString() + " FaqItemAdapter";
        ((FaqPresenter) mPresenter).setFaqUpdatedListener(adapter);
        ((FaqPresenter) mPresenter).setDataReadyListener(this);
        layoutBinding.questionsRecyclerView.setLayoutManager(layoutManager);
        layoutBinding.questionsRecyclerView.setAdapter(adapter);
        final MaterialMainActivity materialMainActivity = (MaterialMainActivity) getActivity();
        if (materialMainActivity != null) {
            // When the host is a MaterialMainActivity, the list shares a view pool keyed by the
            // adapter class, so FAQ item views can be reused across lists. The cast assumes the
            // host is that activity.
            layoutBinding.questionsRecyclerView.setRecycledViewPool(materialMainActivity.getSharedRecycledViewPool(FaqItemAdapter.class));
        }
        // The progress indicator stays visible until the presenter calls onDataReady.
        showLoadingProgress();
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable factory, final Bundle arguments) {
        final FaqPresenterFactory converter = (FaqPresenterFactory) factory;
        // The presenter is created with the current activity as its argument.
        return converter.getFaqPresenter(getActivity());
    }

    @Override
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        return ((FaqFragmentBinding) binding).toolBar;
    }

    /**
     * No arguments beyond those set by init are needed, since the presenter gets all its data from
     * the factory and activity.
     */
    public static FaqFragment create() {
        final FaqFragment fragment = new FaqFragment();
        fragment.init(new FaqPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(R.string.faq_title);
    }

    @Override
    protected final void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        ((FaqFragmentBinding) mLayoutBinding).toolBar.setTitle(getString(R.string.faq_title));
        ((FaqFragmentBinding) mLayoutBinding).toolBar.setNavigationIcon(R.drawable.back_white_button_selector);
        ((FaqFragmentBinding) mLayoutBinding).toolBar.setNavigationOnClickListener(v -> close());
    }

    @Override
    public final void onDataReady() {
        // Called by the presenter once its data is loaded; this hides the indicator shown at the
        // end of beforeTransition.
        hideLoadingProgress();
    }

    @Override
    public final void onDestroy() {
        ((FaqPresenter) mPresenter).setFaqUpdatedListener(null);
        // The update listener is cleared before the base class runs, so the presenter no longer
        // notifies the adapter of this destroyed fragment. The data-ready listener is left as it
        // is.
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.faq_fragment;
    }

    /**
     * Question and answer are read at the same position, so the presenter's question and answer
     * lists must be indexed alike. The host must be a BaseMainActivity, or the cast throws.
     */
    @Override
    public final void onItemClick(View view, int position) {
        ((BaseMainActivity) getActivity()).showFaqAnswerFragment(
                ((FaqPresenter) mPresenter).getQuestion(position),
                ((FaqPresenter) mPresenter).getAnswer(position), view);
    }
}
