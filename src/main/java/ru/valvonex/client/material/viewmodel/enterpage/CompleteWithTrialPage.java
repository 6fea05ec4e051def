/*
 * Final page after registration with a trial. It gets its presenter through Dagger and fills its
 * titles from that presenter. It also shows a retry-email-confirmation button that calls the
 * presenter. The continue button calls onFinishActionClick. Because the page has no input, its
 * data-loaded callback and state save and restore do nothing.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.enterpage.CompleteWithTrialEnterPagePresenter;
import ru.valvonex.uikit.UIKitButtonOld;

public final class CompleteWithTrialPage extends UserPicPage {

    public CompleteWithTrialEnterPagePresenter mPresenter;

    public CompleteWithTrialPage(ViewGroup layoutGroup) {
        super(layoutGroup);
    }

    @Override
    public Object getPageType() {
        return EnterPageNavigator.PageType.COMPLETE_WITH_TRIAL;
    }

    @Override
    public void initialize() {
        super.initialize();

        // Injection must run before the presenter is used below, otherwise getTitle and
        // getSubtitle would be called on a null field.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);

        // Copies the injected presenter into the parent's field, which this public field hides, so
        // inherited code sees the same object.
        super.mPresenter = mPresenter;

        setTitles(mPresenter.getTitle(), mPresenter.getSubtitle(), R.string.enter_start_continue_button_text);

        UIKitButtonOld uiKitButton = mContent.findViewById(R.id.button_retry_email_confirmation);
        uiKitButton.setVisibility(View.VISIBLE);
        uiKitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRetryEmailConfirmationButtonClick();
            }
        });
        uiKitButton.setTitle(R.string.complete_with_trial_repeat_button_text);
    }

    @Override
    public void onDataLoaded(int requestId) {

    }

    @Override
    protected void onButtonClick() {
        mPresenter.onFinishActionClick();
    }

    @Override
    public void saveInstanceState() {

    }

    @Override
    public void restoreInstanceState() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.enter_registration_with_trial_complete_page_layout;
    }

    @Override
    protected String getCurrentPage() {
        return "reg_success";
    }
}
