/*
 * Presenter for the container of the sign-in pages. initialize stores the entry context in
 * EnterPageController. start then waits for version info before it fills in the password rules and
 * the SMS flag and creates the EnterPageGrootSender that the page presenters log through. The
 * DataReadyListener is told once that is done. Back and close clicks are logged through the same
 * sender.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.enterpage.EnterPageFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.constants.Constants;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;

public final class EnterPageFragmentPresenterImpl extends BaseMainActivityPresenter implements EnterPageFragmentPresenter {

    /**
     * Null until the version callback in start runs, so onBackClick and onCloseClick need that
     * callback to have finished.
     */
    EnterPageGrootSender mGrootSender;
    /**
     * Must be set before the version callback runs, or readiness is not reported.
     */
    DataReadyListener mDataReadyListener;

    public EnterPageFragmentPresenterImpl(BasePresenterDependencies basePresenterDependencies, IFileDownloadProcessHandler downloadManager) {
        super(basePresenterDependencies, downloadManager);
    }

    @Override
    public final void initialize(Constants.EnterPage.ReturnToFragment returnToFragment, String certificate, int campaignId, boolean fromMotivationDialog) {
        final AbTestsManager abTestsManager = mBasePresenterDependencies.mAbTestsManager;
        final boolean fromMotivationDialog2;
        // The motivation flag is kept only when the caller asked for it and the user is in one of
        // the two motivation test groups or in the trial variant. Otherwise it is cleared.
        if (fromMotivationDialog
                && (abTestsManager.isAbTestContains(AbTestsManager.TestGroup.MOTIVATION_TO_REGISTRATION_CONTROL)
                || abTestsManager.isAbTestContains(AbTestsManager.TestGroup.MOTIVATION_TO_REGISTRATION)
                || abTestsManager.isShowMotivationToRegistrationWithTrial())) {
            fromMotivationDialog2 = true;
        } else {
            fromMotivationDialog2 = false;
        }
        EnterPageController.getInstance().mReturnToFragment = returnToFragment;
        EnterPageController.getInstance().mCertificate = certificate;
        EnterPageController.getInstance().mCampaignId = campaignId;
        EnterPageController.getInstance().mFromMotivationDialog = fromMotivationDialog2;
        // Trial needs both the kept flag and the trial variant. Example: a user in the control
        // group only gets mFromMotivationDialog true but mWithTrial false.
        EnterPageController.getInstance().mWithTrial = fromMotivationDialog2 && abTestsManager.isShowMotivationToRegistrationWithTrial();
    }

    @Override
    public final void setDataReadyListener(DataReadyListener dataReadyListener) {
        mDataReadyListener = dataReadyListener;
    }

    @Override
    public final void start(MainActivityViewModel uiModel, boolean restartCachedPage) {
        super.start(uiModel, restartCachedPage);
        mBasePresenterDependencies.mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionInfo, VersionInfo info) {
                EnterPageController.getInstance().mPasswordRules = info.PasswordRules;
                EnterPageController.getInstance().mSmsAuthAllowed = info.allow_sms_registration;
                // Reads mWithTrial, so initialize must run before this callback for page names to
                // get the trial suffix. Each later start replaces the sender.
                mGrootSender = new EnterPageGrootSender(mBasePresenterDependencies, EnterPageController.getInstance().mWithTrial);
                // Only a restarted cached page logs the show event here. The page name is set
                // first so the event carries it.
                if (restartCachedPage) {
                    mGrootSender.setCurrentPage("auth_reg");
                    mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_PAGE_SHOW);
                }
                if (mDataReadyListener != null) {
                    mDataReadyListener.onDataReady();
                }
            }
        });
    }

    @Override
    public final EnterPageGrootSender getGrootSender() {
        return mGrootSender;
    }

    @Override
    public final void onBackClick() {
        // Only marks the sender and sets the referring block id. No event is sent here.
        mGrootSender.mBackClicked = true;
        GrootHelper.setRefBlockId("back");
    }

    @Override
    public final void onCloseClick() {
        close();
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_CLOSE_CLICK);
    }
}
