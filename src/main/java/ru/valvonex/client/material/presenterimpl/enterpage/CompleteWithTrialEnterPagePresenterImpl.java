/*
 * Completion page that offers a trial. The trial length is read once at construction and shown in
 * the subtitle. Each show empties the back stack. The resend button sends id 6305 with the
 * motivation-dialog flag. A 6306 reply shows a repeat dialog and a 6307 reply shows an error
 * dialog, before either id also passes to the base handler.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.os.Message;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.CompleteWithTrialEnterPagePresenter;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.utils.Assert;

public final class CompleteWithTrialEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements CompleteWithTrialEnterPagePresenter {
    private String mDaysOfTrial;

    public CompleteWithTrialEnterPagePresenterImpl(final BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
        // Read once and asserted non-null, because getSubtitle formats it into the subtitle
        // string.
        mDaysOfTrial = mBasePresenterDependencies.mAbTestsManager.getMotivationToRegistrationDaysOfTrial();
        Assert.assertNotNull(mDaysOfTrial);
    }

    @Override
    public final void onPageShow(final String pageName, final boolean resume) {
        super.onPageShow(pageName, resume);
        // Runs after the base has subscribed and logged the view; every show, not only a resume,
        // empties the navigator's back stack.
        mPageNavigator.mBackStack.clear();
    }

    @Override
    public final void onRetryEmailConfirmationButtonClick() {
        mGrootSender.sendGrootEvent("resend_gift_click");
        // The reply arrives as 6306 on success or as 6307 with an error container.
        sendModelMessage(6305, EnterPageController.getInstance().mFromMotivationDialog);
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        // Both cases fall through to the base handler. These ids are reported as handled whatever
        // the base returns, since the base reports unknown ids as unhandled.
        switch (msg.what) {
            case 6306:
                mBasePresenterDependencies.mDialogsController.showDialog$2838e5ad(R.string.complete_with_trial_repeat_dialog_text);
                break;
            case 6307:
                onEnterPageError((RequestRetrier.MapiErrorContainer) msg.obj, R.string.enter_load_data_err_msg);
                break;
        }
        return super.handleMessage(msg) || msg.what == 6306 || msg.what == 6307;
    }

    @Override
    public final String getTitle() {
        return mBasePresenterDependencies.mResources.getString(R.string.complete_with_trial_page_title);
    }

    @Override
    public final String getSubtitle() {
        return mBasePresenterDependencies.mResources.getString(R.string.complete_with_trial_page_subtitle, mDaysOfTrial);
    }
}
