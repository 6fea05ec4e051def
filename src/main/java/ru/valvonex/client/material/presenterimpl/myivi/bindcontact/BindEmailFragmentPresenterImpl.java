/*
 * Presenter for the email-binding fragment. start creates the BindContactPageController once,
 * stores the current user's msisdn in it and sends model message 1140. Handling message 1141 casts
 * its payload to SupportInfo, copies the support email and first support phone into the
 * controller, then notifies the DataReadyListener. Pages read the collected values through
 * getPageController, and any other message falls through to the base class.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindEmailFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.models.support.SupportInfo;
import ru.valvonex.models.support.SupportPhone;
import ru.valvonex.utils.ArrayUtils;

public class BindEmailFragmentPresenterImpl extends BaseMainActivityPresenter implements BindEmailFragmentPresenter {

    /**
     * Null until start runs, so getPageController returns null before then.
     */
    public BindContactPageController mPageController;
    public DataReadyListener mDataReadyListener;

    @Inject
    public BindEmailFragmentPresenterImpl(BasePresenterDependencies basePresenterDependencies,
                                          @NonNull IFileDownloadProcessHandler fileDownloadProcessHandler,
                                          @NonNull IContentDownloader contentDownloader) {
        super(basePresenterDependencies, fileDownloadProcessHandler);
    }

    @Override
    public BindContactPageController getPageController() {
        return mPageController;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1141:
                final SupportInfo supportInfo = (SupportInfo) msg.obj;

                // A null payload skips the controller updates, but the listener below is still
                // notified.
                if (supportInfo != null) {
                    mPageController.setSupportMail(supportInfo.email);

                    final SupportPhone[] supportPhones = supportInfo.phones;
                    // Only the first phone is used; a null or empty array, a null first entry or
                    // an empty value leaves the stored support phone unchanged.
                    if (!ArrayUtils.isEmpty(supportPhones)) {
                        final SupportPhone supportPhone = supportPhones[0];

                        if (supportPhone != null) {
                            final String value = supportPhone.value;

                            if (!TextUtils.isEmpty(value)) {
                                // Dashes become spaces, so a value such as 12-34-56 is stored as
                                // 12 34 56.
                                mPageController.setSupportPhone(value.replaceAll("-", " "));
                            }
                        }
                    }
                }

                final DataReadyListener dataReadyListener = mDataReadyListener;
                if (dataReadyListener != null) {
                    dataReadyListener.onDataReady();
                }

                // Returning true marks 1141 as handled, so the base class never sees it.
                return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onBackClick() {
        //empty
    }

    @Override
    public void onCloseClick() {
        close();
    }

    @Override
    public void setDataReadyListener(DataReadyListener dataReadyListener) {
        mDataReadyListener = dataReadyListener;
    }

    @Override
    public void start(MainActivityViewModel mainActivityViewModel, boolean isRestore) {
        super.start(mainActivityViewModel, isRestore);
        // Created only on the first start, so values already collected survive a later start,
        // while the phone number is refreshed each time.
        if (mPageController == null) {
            mPageController = new BindContactPageController();
        }

        // getCurrentUser() is dereferenced directly, so a current user must exist when start runs;
        // setPhoneNumber also derives the formatted number.
        mPageController.setPhoneNumber(mBasePresenterDependencies.getUserController().getCurrentUser().msisdn);
        sendModelMessage(1140, null);
    }
}
