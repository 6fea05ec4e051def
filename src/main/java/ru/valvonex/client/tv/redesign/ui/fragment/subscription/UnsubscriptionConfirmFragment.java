/*
 * Shows a confirmation screen for ending a subscription, driven by UnsubscriptionConfirmPresenter.
 * newInstance stores the UnsubscriptionDialogResult in the fragment arguments, and onViewCreated
 * reads it back and passes it to the presenter, which fills the text through setContent. The
 * proceed and cancel buttons send their own titles to the presenter. The presenter is started and
 * disposed with the fragment's start and stop, and a back press is reported to it.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.subscription;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionConfirmBinding;
import ru.valvonex.client.tv.di.redesign.subscription.DaggerManagingSubscriptionComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionConfirmPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionConfirmView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.utils.ViewUtils;

public final class UnsubscriptionConfirmFragment extends BaseTvFragment implements UnsubscriptionConfirmView, BackPressHandler {

    @Inject
    public UnsubscriptionConfirmPresenter mPresenter;

    /**
     * The result is written under the key "context", the same key onViewCreated reads, so the two
     * must be kept in step.
     */
    public static UnsubscriptionConfirmFragment newInstance(UnsubscriptionDialogResult context) {
        Bundle arguments = new Bundle();
        PersistCache.writeToArgs(context, arguments, UnsubscriptionDialogResult.class, "context");

        UnsubscriptionConfirmFragment fragment = new UnsubscriptionConfirmFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        // Uses the same component as the subscription management screen to inject mPresenter.
        DaggerManagingSubscriptionComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public View inflateHeader(LayoutInflater inflater, ViewGroup container) {
        // Returning null gives this screen no header view.
        return null;
    }

    @Override
    public void onCreateView(ViewDataBinding layoutBinding) {
        final FragmentUnsubscriptionConfirmBinding binding = ((FragmentUnsubscriptionConfirmBinding) layoutBinding);

        // The base root view is made transparent, so whatever is beneath the fragment shows
        // through.
        mBaseBinding.rootView.setBackgroundResource(R.color.transparent);
        // Each button passes its visible title text along with the click, so the presenter gets
        // the label that was shown.
        binding.proceedBtn.setOnClickListener((view) -> mPresenter.onProceedClicked(UiKitUtils.INSTANCE.getTitle(view)));
        binding.cancelBtn.setOnClickListener((view) -> mPresenter.onCancelClicked(UiKitUtils.INSTANCE.getTitle(view)));
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_unsubscription_confirm;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read back here rather than in onCreate, and the presenter is initialized
        // only once the view exists.
        final UnsubscriptionDialogResult unsubscriptionDialogResult = PersistCache.readFromArgs(getArguments(), "context", UnsubscriptionDialogResult.class);
        mPresenter.initialize(unsubscriptionDialogResult);
    }

    @Override
    public void onStartInner() {
        // The base class handles start and stop before the presenter is started or disposed.
        super.onStartInner();
        mPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        super.onStopInner();
        mPresenter.dispose();
    }

    /**
     * Casts the stored layout binding each time, so it is only valid once the layout has been
     * inflated.
     */
    @Override
    public void setContent(String title, String subTitle, boolean showBenefits) {
        ((FragmentUnsubscriptionConfirmBinding) mLayoutBinding).title.setText(title);
        ((FragmentUnsubscriptionConfirmBinding) mLayoutBinding).subtitle.setText(subTitle);
        // The subtitle is hidden when it is null or empty and shown otherwise.
        ViewUtils.setViewVisible(((FragmentUnsubscriptionConfirmBinding) mLayoutBinding).subtitle, !TextUtils.isEmpty(subTitle));
        ViewUtils.setViewVisible(((FragmentUnsubscriptionConfirmBinding) mLayoutBinding).benefits, showBenefits);
    }

    @Override
    public boolean handleBackPressed() {
        mPresenter.onBackPressed();
        // Always returns false after telling the presenter, whatever the presenter does with the
        // press.
        return false;
    }
}
