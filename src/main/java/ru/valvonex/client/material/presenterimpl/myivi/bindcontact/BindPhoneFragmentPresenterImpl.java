/*
 * Drives a contact-binding screen that shows the signed-in user's email and the support contacts.
 * start makes the page controller if needed, puts the user's email into it and sends model message
 * 1140 to ask for support info. The reply, message 1141, carries a SupportInfo whose email and
 * first phone go into the same controller, and then the data-ready listener is told. Close closes
 * the screen and back does nothing.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindPhoneFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.models.support.SupportInfo;
import ru.valvonex.models.support.SupportPhone;
import ru.valvonex.utils.ArrayUtils;

public class BindPhoneFragmentPresenterImpl extends BaseMainActivityPresenter implements BindPhoneFragmentPresenter {
    @Inject
    public BindPhoneFragmentPresenterImpl(BasePresenterDependencies basePresenterDependencies,
                                          @NonNull IFileDownloadProcessHandler downloadManager,
                                          @NonNull IContentDownloader contentDownloader) {
        super(basePresenterDependencies, downloadManager);
    }
    /**
     * Built by start only when still null, so a restart keeps the same controller; handleMessage
     * uses it without a null check, so start must come before a 1141 reply.
     */
    public BindContactPageController mPageController;
    public DataReadyListener mDataReadyListener;

    @Override
    public void onCloseClick() {
        close();
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // support info loaded
        if (msg.what == 1141) {
            // A null SupportInfo skips the controller updates, but the listener below is still
            // notified.
            final SupportInfo supportInfo = (SupportInfo) msg.obj;
            if (supportInfo != null) {
                mPageController.setSupportMail(supportInfo.email);
                final SupportPhone[] phones = supportInfo.phones;
                if (!ArrayUtils.isEmpty(phones)) {
                    final SupportPhone firstPhone = phones[0];
                    if (firstPhone != null) {
                        final String phone = firstPhone.value;
                        if (!TextUtils.isEmpty(phone)) {
                            // Only the first phone is shown, with dashes turned into spaces, e.g.
                            // 8-800-100 becomes 8 800 100.
                            mPageController.setSupportPhone(phone.replaceAll("-", " "));
                        }
                    }
                }
            }
            if (mDataReadyListener !=null) mDataReadyListener.onDataReady();
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void setDataReadyListener(final DataReadyListener dataReadyListener) {
        mDataReadyListener = dataReadyListener;
    }

    @Override
    public BindContactPageController getPageController() {
        return mPageController;
    }

    @Override
    public void start(MainActivityViewModel mainActivityViewModel, boolean init) {
        super.start(mainActivityViewModel, init);
        if (mPageController == null) mPageController = new BindContactPageController();
        // The email is copied on every start, so a change to the current user shows up the next
        // time the screen starts.
        mPageController.setEmail(mBasePresenterDependencies.getUserController().getCurrentUser().email);
        // request support info
        sendModelMessage(1140, null);
    }
}
