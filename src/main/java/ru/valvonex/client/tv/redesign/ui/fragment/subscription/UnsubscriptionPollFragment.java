/*
 * Shows a poll question with its answers in a two-column grid, plus proceed and cancel buttons,
 * and forwards each user action to an injected presenter. onCreateView sets up the list and button
 * listeners, onViewCreated starts the presenter with no input, and the presenter then drives the
 * screen through showQuestion, the proceed-button toggles and setInitialFocus. onStartInner and
 * onStopInner pair the presenter's start with its disposal.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.subscription;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionPollBinding;
import ru.valvonex.client.tv.di.redesign.subscription.DaggerManagingSubscriptionComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionPollPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionPollView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.PaddingGridItemDecoration;
import ru.valvonex.models.polls.PollAnswer;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.utils.ResourceUtils;

public final class UnsubscriptionPollFragment extends BaseTvFragment implements UnsubscriptionPollView, BackPressHandler {

    @Inject
    public UnsubscriptionPollPresenter mPresenter;

    /**
     * Takes no input: the arguments bundle stays empty and the presenter is initialized with null.
     */
    public static UnsubscriptionPollFragment newInstance() {
        final Bundle args = new Bundle();
        final UnsubscriptionPollFragment fragment = new UnsubscriptionPollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_unsubscription_poll;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerManagingSubscriptionComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public View inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void onCreateView(ViewDataBinding viewDataBinding) {
        final FragmentUnsubscriptionPollBinding binding = (FragmentUnsubscriptionPollBinding) viewDataBinding;
        mBaseBinding.rootView.setBackgroundResource(R.color.transparent);
        // Two vertical columns; a staggered layout lets answers of different heights sit without
        // forcing rows to align.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        binding.answersList.setLayoutManager(layoutManager);
        // 4 dp converted to pixels for the current display and passed as both spacings, with the
        // column count 2 matching the span count above.
        int paddingInPx = ResourceUtils.dipToPx(requireContext().getResources(), 4f);
        binding.answersList.addItemDecoration(new PaddingGridItemDecoration(paddingInPx, paddingInPx, 2));
        // Both buttons pass their current title text to the presenter along with the click.
        binding.proceedBtn.setOnClickListener(v -> mPresenter.onProceedClicked(UiKitUtils.INSTANCE.getTitle(v)));
        binding.cancelBtn.setOnClickListener(v -> mPresenter.onCancelClicked(UiKitUtils.INSTANCE.getTitle(v)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has configured the list and listeners, so a showQuestion from
        // the presenter attaches its adapter to a ready list.
        mPresenter.initialize(null);
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        mPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        super.onStopInner();
        mPresenter.dispose();
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public void showQuestion(String questionTitle, String questionSubtitle, List<PollAnswer> answers) {
        // A fresh adapter is built for each question, with its selection callback bound to the
        // presenter, replacing any previous adapter on the list.
        final PollAnswersAdapter adapter = new PollAnswersAdapter(answers);
        adapter.mAnswerSelectedListener = mPresenter::onAnswerSelected;
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).title.setText(questionTitle);
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).subtitle.setText(questionSubtitle);
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).answersList.setAdapter(adapter);
    }

    /**
     * Enabled and focusable change together, so a disabled button is also skipped when focus
     * moves.
     */
    @Override
    public void enableProceedButton() {
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).proceedBtn.setEnabled(true);
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).proceedBtn.setFocusable(true);
    }

    @Override
    public void disableProceedButton() {
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).proceedBtn.setEnabled(false);
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).proceedBtn.setFocusable(false);
    }

    /**
     * Focus goes to cancel rather than proceed, which may be disabled and unfocusable at that
     * point.
     */
    @Override
    public void setInitialFocus() {
        ((FragmentUnsubscriptionPollBinding) mLayoutBinding).cancelBtn.requestFocus();
    }

    @Override
    public boolean handleBackPressed() {
        // Forwards back to the presenter and returns false regardless.
        mPresenter.onBackPressed();
        return false;
    }
}
