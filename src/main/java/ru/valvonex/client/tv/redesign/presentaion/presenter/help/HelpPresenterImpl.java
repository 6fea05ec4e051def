/*
 * Drives the help screen. onStart records a page impression, requests support info once the app
 * version is known, and fills the view with the user id, contact details and version text.
 * SupportInfoObserver receives the support info, waits for the who-am-i data, and passes both to
 * the view with a flag that is set when the country code is RU. sendLog builds one PlainReport
 * after the version is known and posts it on the event bus; handleMessage then shows a result
 * dialog and stops the button loader. onStart subscribes to the event bus and dispose
 * unsubscribes, so the two calls are meant to be paired.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.help;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.models.report.PlainReport;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PhoneFormatter;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.BuildConfigUtils;

/**
 * Implements Handler.Callback so that handleMessage can react to the two message codes that end a
 * log send.
 */
public final class HelpPresenterImpl extends HelpPresenter implements Handler.Callback {

    private final Rocket mRocket;
    private final Context mContext;
    private final UserController mUserController;

    private final StringResourceWrapper mStrings;
    private final GetSupportInfoUseCase mGetSupportInfoUseCase;

    private final DialogsController mDialogsController;
    private final VersionInfoProvider.Runner mVersionInfoRunner;
    private final VersionInfoProvider.WhoAmIRunner mWhoAmIRunner;

    final EventBus mEventBus;

    /**
     * Holds the report being sent. It is non-null while a send is running or after it succeeds,
     * and sendLog then skips building another. Only code 1306 clears it, so a retry can run after
     * an error.
     */
    PlainReport mReport;

    public HelpPresenterImpl(VersionInfoProvider.Runner versionInfoRunner,
                             VersionInfoProvider.WhoAmIRunner whoAmIRunner,
                             UserController userController,
                             StringResourceWrapper resourceWrapper,
                             EventBus eventBus,
                             DialogsController dialogsController,
                             GetSupportInfoUseCase getSupportInfoUseCase,
                             Context context,
                             Rocket rocket) {
        mVersionInfoRunner = versionInfoRunner;
        mWhoAmIRunner = whoAmIRunner;
        mUserController = userController;
        mStrings = resourceWrapper;
        mEventBus = eventBus;
        mDialogsController = dialogsController;
        mGetSupportInfoUseCase = getSupportInfoUseCase;
        mContext = context;
        mRocket = rocket;
    }

    @Override
    public void initialize(Void arg) {
    }

    @Override
    public void onStart() {
        mEventBus.subscribe(this);

        mRocket.pageImpression(rocketPage());
        // The use case parameters are built from the version, so support info is requested only
        // inside the version callback, and SupportInfoObserver handles the result.
        mVersionInfoRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> mGetSupportInfoUseCase.execute(new SupportInfoObserver(), GetSupportInfoUseCase.Params.create(version)));

        final StringBuilder authInfoBuilder = new StringBuilder();
        // Users for whom isCurrentUserIvi holds show their email and formatted phone; everyone
        // else gets a long dash. With both values set the text is "email, formatted number", with
        // only msisdn it is the number alone, and with neither it is an empty string.
        if (mUserController.isCurrentUserIvi()) {
            final User user = mUserController.getCurrentUser();
            final boolean hasEmail = !TextUtils.isEmpty(user.email);
            if (hasEmail) authInfoBuilder.append(user.email);
            if (!TextUtils.isEmpty(user.msisdn)) {
                // The comma separator is added only when an email comes before the number.
                if (hasEmail) authInfoBuilder.append(", ");
                authInfoBuilder.append(PhoneFormatter.getFormattedNumber(user.msisdn));
            }
        } else {
            authInfoBuilder.append(mStrings.getString(R.string.long_dash));
        }

        final String versionNameCode = BuildConfigUtils.getVersionNameAndCodeWithoutTitle(mContext);
        mView.setUserData(String.valueOf(mUserController.getCurrentUserId()), authInfoBuilder.toString(), versionNameCode);
    }

    @Override
    public void sendLog() {
        // The click is logged on every call, even when a report already exists and nothing new is
        // sent.
        mRocket.click(RocketUiFactory.otherButton("send_log", mStrings.getString(R.string.help_send_log_button)), rocketPage());

        // This guard stops a second report from being built while one is set. The loader shown
        // here stays visible until handleMessage hides it.
        if (null == mReport) {
            mView.showButtonLoader();
            // The report needs the version, so it is created inside the callback, which may run
            // after sendLog has returned.
            mVersionInfoRunner.withVersion((version, versionInfo) -> {
                mReport = new PlainReport(version, mUserController.getCurrentUserId());
                // the same report is posted under two message codes
                mEventBus.sendModelMessage(1007, mReport);
                mEventBus.sendModelMessage(1008, mReport);
            });
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for the two codes handled here and false for any other code, which leaves
        // that message unhandled by this callback.
        switch (msg.what) {
            case 1205: {
                mDialogsController.showDialog(mStrings.getString(R.string.help_send_log_success));
                mView.hideButtonLoader();
                return true;
            }
            // On 1306 the report is dropped so the next sendLog builds and posts a fresh one. On
            // 1205 it is kept, so later sendLog calls post nothing.
            case 1306: {
                mDialogsController.showDialog(mStrings.getString(R.string.help_send_log_error));
                mView.hideButtonLoader();
                mReport = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        mEventBus.unsubscribe(this);
    }

    private RocketUIElement rocketPage() {
        // The same page element serves for the impression in onStart and for the send-log click,
        // and its title comes from help_title.
        return RocketUiFactory.helpMain(mStrings.getString(R.string.help_title));
    }

    final class SupportInfoObserver extends DefaultObserver<SupportInfo> {

        @Override
        public void onNext(final SupportInfo supportInfo) {
            // The flag is true only when country_code is exactly "RU"; a null code gives false
            // rather than throwing.
            mWhoAmIRunner.withWhoAmI((VersionInfoProvider.OnWhoAmIListener)
                    whoAmI -> mView.setSupportInfo(supportInfo, whoAmI.country_code != null && whoAmI.country_code.equals("RU")));
        }
    }
}
