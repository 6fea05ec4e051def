/*
 * Presenter for a feedback form. It pre-fills the name from the current user's first and last
 * names and the email from BaseUtils. sendReport creates a report once and announces it with
 * message 1007. On each call it trims and checks the fields, then fills the report and sends it as
 * 1008. Reply 1205 clears the report and tells the listener it was sent, while 1206 reports a bad
 * email. If a report is still held when stop runs, it is sent as 1009.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.client.material.listeners.SendReportListener;
import ru.valvonex.client.material.presenter.SendReportPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.framework.model.ReportHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.report.PlainReport;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.client.utils.RegexUtils;

public final class SendReportPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, SendReportPresenter {
    private final BaseMainActivity mActivity;
    private String mMessage;
    private String mEmail;
    private String mName;
    private final SendReportListener mSendReportListener;
    /**
     * Null until the first sendReport call, and null again after reply 1205. stop uses it to
     * decide whether to send 1009.
     */
    private PlainReport mReport = null;

    public SendReportPresenterImpl(final String message, final BaseMainActivity activity, final SendReportListener sendReportListener) {
        mMessage = message;
        mActivity = activity;
        mSendReportListener = sendReportListener;
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            // Joins only the non-empty name parts, adding a space only when both exist. For
            // example, first "Ann" with an empty last name gives "Ann".
            final StringBuilder nameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.firstname)) {
                nameBuilder.append(user.firstname);
            }
            if (!TextUtils.isEmpty(user.lastname)) {
                if (nameBuilder.length() > 0) nameBuilder.append(" ");
                nameBuilder.append(user.lastname);
            }
            mName = nameBuilder.toString();
        }
        mEmail = BaseUtils.getCurrentUserEmail();
    }

    @Override
    public void start(final MainActivityViewModel viewModel, final boolean isLaunch) {
        super.start(viewModel, isLaunch);
    }

    @Override
    public void stop() {
        // A report that was created but never confirmed by 1205 is handed over as message 1009
        // before the base class stops.
        if (mReport != null) {
            sendModelMessage(1009, mReport);
        }
        super.stop();
    }

    @Override
    public boolean handleMessage(final Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1205: {
                // Clearing the report here keeps stop from sending 1009 after a confirmed send.
                mReport = null;
                if (mSendReportListener != null) {
                    mSendReportListener.onReportSent();
                }
                break;
            }
            case 1206:
                if (mSendReportListener != null) {
                    mSendReportListener.onInvalidEmailError();
                }
                break;
        }
        return false;
    }

    @Override
    public void sendReport(final String name, final String email, final String message) {
        // With no listener, nothing happens, not even report creation.
        if (mSendReportListener == null) {
            return;
        }
        // The report is created and announced as 1007 only on the first call, before validation. A
        // call that later fails validation still leaves a report for stop to send.
        if (mReport == null) {
            mReport = new PlainReport(mActivity.getAppVersion(), UserController.getInstance().getCurrentUserId());
            sendModelMessage(1007, mReport);
        }
        // name, email and message must be non-null, because each is trimmed without a check.
        mName = name.trim();
        mEmail = email.trim();
        mMessage = message.trim();

        // An empty field is reported before the email format is checked. A whitespace-only field
        // counts as empty once trimmed.
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mEmail) || TextUtils.isEmpty(mMessage)) {
            mSendReportListener.onEmptyFieldError();
        } else {
            if (!RegexUtils.isEmailValid(mEmail)) {
                mSendReportListener.onInvalidEmailError();
            } else {
                final EventBus bus = EventBus.getInst();
                final Context context = bus.mContext;
                mReport.name = mName;
                mReport.email = mEmail;
                // Subject and body come from ReportHelper, using the context held by EventBus.
                mReport.subject = ReportHelper.createReportSubject(context, false);
                mReport.body = ReportHelper.createReportTitle(context, mMessage);
                // The filled report goes out as 1008, and mReport stays set until reply 1205
                // clears it.
                sendModelMessage(1008, mReport);
            }
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
