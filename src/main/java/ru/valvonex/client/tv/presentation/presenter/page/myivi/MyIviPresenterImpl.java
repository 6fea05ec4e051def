/*
 * Drives the My ivi page. On bind it shows loading, then runs the update-user use case once the
 * runner supplies the app version; UpdateUserObserver builds the tile list from UserController
 * state and hands it to the view. Tile clicks are routed by tile id to navigator screens, the
 * logout dialog or activities. Logout runs the logout use case, and on success posts an EventBus
 * message carrying an IviContext. bind subscribes this presenter to EventBus and dispose
 * unsubscribes it, so each bind needs a matching dispose.
 */
package ru.valvonex.client.tv.presentation.presenter.page.myivi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.R;
import ru.valvonex.client.activity.PreferencesActivity;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.UpdateUserUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.presentation.controller.AboutController;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.login.AuthLoginFragment;
import ru.valvonex.client.tv.presentation.ui.presenter.myivi.MyIviItem;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.DateUtils;

/**
 * Реализация Presenter страницы MyIvi
 */
public final class MyIviPresenterImpl extends MyIviPresenter implements Handler.Callback {
    /**
     * Opens every screen reached from this page; onItemClick also uses its current fragment to
     * find the host activity.
     */
    private final Navigator mNavigator;
    private final ResourceManager mResourceManager;
    private final UserController mUserController;
    /**
     * Defers a callback until the app version is known and then passes it userMessageId and
     * versionInfo; both use cases and the logout event are launched through it.
     */
    private final VersionInfoProvider.Runner mRunner;
    final LogoutUseCase mLogoutUseCase;
    final UpdateUserUseCase mUpdateUserUseCase;

    /**
     * Only stores its collaborators; no work starts until bind.
     */
    @Inject
    MyIviPresenterImpl(Navigator navigator,
                       VersionInfoProvider.Runner runner,
                       ResourceManager resourceManager,
                       UserController userController,
                       LogoutUseCase logoutUseCase,
                       UpdateUserUseCase updateUserUseCase) {
        mNavigator = navigator;
        mRunner = runner;
        mResourceManager = resourceManager;
        mUserController = userController;
        mLogoutUseCase = logoutUseCase;
        mUpdateUserUseCase = updateUserUseCase;
    }

    @Override
    public void initialize(Void params) {
    }

    @Override
    public void bind(BaseView view) {
        // The bound view must be a MyIviView, because any other BaseView fails this cast with
        // ClassCastException.
        super.bind((MyIviView) view);
        EventBus.getInst().subscribe(this);

        // Loading stays visible until UpdateUserObserver calls hideLoading, in either onNext or
        // onError.
        mView.showLoading();

        // пока версия приложения еще не определена, откладываем обновление пользователя
        mRunner.withVersion(
                (userMessageId, versionInfo) -> mUpdateUserUseCase.execute(
                        new UpdateUserObserver(),
                        new UpdateUserUseCase.Params(userMessageId)
                )
        );
    }

    @Override
    public void dispose() {
        // Undoes the EventBus subscription made in bind and disposes both use cases, including a
        // logout started from this page.
        EventBus.getInst().unsubscribe(this);
        mUpdateUserUseCase.dispose();
        mLogoutUseCase.dispose();
    }

    @Override
    public void onItemClick(int id) {
        // Ids match those given to tiles in UpdateUserObserver.onNext. Id 3, the balance tile, has
        // no case and falls into default, so clicking it does nothing.
        switch (id) {
            case 1:
                // Profile tile: an ivi user is asked to confirm logout, and anyone else is sent to
                // the login screen.
                if (mUserController.isCurrentUserIvi()) {
                    mView.showLogoutDialog();
                } else {
                    mNavigator.showFragment(AuthLoginFragment.newInstance());
                }
                break;
            case 2:
                // Subscription tile: subscribers go to management. Otherwise the purchase screen
                // opens only when the current user has a minimum subscription option, and without
                // one the click does nothing.
                if (mUserController.hasActiveSubscription()) {
                    mNavigator.showManageIviPlusFragment();
                } else {
                    User user = mUserController.getCurrentUser();
                    if (user.getMinSubscriptionOption() != null) {
                        mNavigator.showBuyIviPlusFragment(GrootConstants.From.PROFILE, null, null, null, null);
                    }
                }
                break;
            case 4:
                mNavigator.showActivateCertificateFragment(false);
                break;
            case 5:
                mNavigator.showReportAProblemPage();
                break;
            case 6:
                // Both About and Preferences need the host activity of the navigator's current
                // fragment; requireActivity throws if that fragment is not attached.
                final FragmentActivity activity = mNavigator.getCurrentFragment().requireActivity();
                new AboutController(activity).showTvDialogFragment(activity.getSupportFragmentManager());
                break;
            case 7:
                final FragmentActivity hostActivity = mNavigator.getCurrentFragment().requireActivity();
                hostActivity.startActivity(new Intent(hostActivity, PreferencesActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void logout() {
        // The tile list is cleared before loading is shown. On success nothing here hides loading;
        // only LogoutObserver.onError does.
        mView.clear();
        mView.showLoading();
        mRunner.withVersion(
                (userMessageId, versionInfo) -> mLogoutUseCase.execute(
                        new LogoutObserver(),
                        new LogoutUseCase.Params(userMessageId)
                )
        );
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 11055 is handled, by opening the main page, and every other message is
        // ignored. Returning false tells the Handler the message was not consumed, so the
        // Handler's own handleMessage still runs.
        switch (msg.what) {
            case 11055:
                mNavigator.showMainPage();
                break;
        }
        return false;
    }

    final class LogoutObserver extends DefaultObserver<Object> {

        @Override
        public void onNext(Object model) {
            // On success the version is taken through the runner again, and model message 11054 is
            // posted on EventBus with an IviContext of userMessageId, versionInfo and false.
            mRunner.withVersion((userMessageId, versionInfo) -> EventBus.getInst().sendModelMessage(
                    11054,
                    new IviContext(
                            userMessageId,
                            versionInfo,
                            false)
            ));
        }

        @Override
        public void onError(Throwable e) {
            // Shows the error text and drops loading; the list stays as cleared by logout.
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }
    }

    final class UpdateUserObserver extends DefaultObserver<Object> {

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onNext(Object model) {
            // Tiles are added in id order 1, 2, 4, 3, 5, 6, 7, so a tile's list position does not
            // follow its id.
            mView.hideLoading();
            List<MyIviItem> items = new ArrayList<>();

            // условие сборки, в этой сборке всегда выполняется
            if (!"iconbit".equals("comigo")) {
                // With an ivi user, the title is its email, or its msisdn when the email is null
                // or empty, and the subtitle says logged in. Without an ivi user, the title
                // invites the user to sign in and the subtitle is empty.
                User iviUser = mUserController.getIviUser();
                MyIviItem.Builder builder = new MyIviItem.Builder()
                        .id(1)
                        .backgroundColor(R.color.myivi_user_data_background)
                        .centerIcon(R.drawable.ic_profile)
                        .title(
                                iviUser != null
                                        ? !TextUtils.isEmpty(iviUser.email)
                                        ? iviUser.email
                                        : iviUser.msisdn
                                        : mResourceManager.getString(R.string.sign_in_or_register)
                        )
                        .titleDesc(iviUser != null ? mResourceManager.getString(R.string.logged_in) : "");
                items.add(builder.build());

                builder = new MyIviItem.Builder()
                        .id(2)
                        .backgroundColor(R.color.myivi_subscription_background)
                        .centerIcon(R.drawable.ic_plus)
                        .title(
                                mUserController.hasActiveSubscription()
                                        ? mResourceManager.getString(R.string.manage_ivi_plus)
                                        : mResourceManager.getString(R.string.subscribe_to_ivi_plus)
                        );
                // The subtitle stays empty unless an active subscription exists and is not
                // expired.
                String desc = "";
                IviPurchase purchase = mUserController.getActiveSubscription();
                if (purchase != null && !purchase.isExpired()) {
                    String date = null;
                    // The finish time passes through formatIviDate, parseIviDate and
                    // formatShortDate. If the first returns an empty string or the parse returns
                    // null, date stays null and that null goes into the format.
                    final String formatIviDate = DateUtils.formatIviDate(purchase.finish_time);
                    if (!TextUtils.isEmpty(formatIviDate)) {
                        Date finishTime = DateUtils.parseIviDate(formatIviDate);
                        if (finishTime != null) {
                            date = DateUtils.formatShortDate(finishTime);
                        }
                    }
                    desc = String.format(mResourceManager.getString(R.string.subscription_is_active), date);
                }
                builder.titleDesc(desc);
                items.add(builder.build());
            }

            MyIviItem.Builder builder = new MyIviItem.Builder()
                    .id(4)
                    .backgroundColor(R.color.myivi_activate_certificate_background)
                    .centerIcon(R.drawable.ic_security)
                    .title(mResourceManager.getString(R.string.activate_certificate));
            items.add(builder.build());

            // The balance tile appears only when there is a current user.
            User user = mUserController.getCurrentUser();
            if (user != null) {
                Balance balance = user.mBalance;
                // Without a Balance, the amount is String.valueOf(0.0F), which is "0.0", and the
                // currency is "RUB".
                builder = new MyIviItem.Builder()
                        .id(3)
                        .backgroundColor(R.color.myivi_balance_background)
                        .centerText(CurrencyUtils.getLongCurrencyPrice(
                                mResourceManager,
                                String.valueOf(balance != null ? balance.balance : 0.0F),
                                balance != null ? balance.currency : "RUB")
                        )
                        .title(mResourceManager.getString(R.string.ivi_account));
                items.add(builder.build());
            }

            builder = new MyIviItem.Builder()
                    .id(5)
                    .backgroundColor(R.color.myivi_report_a_problem_background)
                    .centerIcon(R.drawable.ic_problem)
                    .title(mResourceManager.getString(R.string.report_a_problem));
            items.add(builder.build());

            builder = new MyIviItem.Builder()
                    .id(6)
                    .backgroundColor(R.color.myivi_about_background)
                    .centerIcon(R.drawable.ic_help)
                    .title(mResourceManager.getString(R.string.about));
            items.add(builder.build());

            // Only debug users get the development tile, which case 7 turns into
            // PreferencesActivity.
            if (mUserController.isDebugUser()) {
                builder = new MyIviItem.Builder()
                        .id(7)
                        .backgroundColor(R.color.myivi_preference_background)
                        .centerIcon(R.drawable.ic_settings)
                        .title(mResourceManager.getString(R.string.development));
                items.add(builder.build());
            }
            // The whole list is handed over at once, replacing what the view showed.
            mView.setList(items);
        }

        @Override
        public void onError(Throwable e) {
            // Shows the error text and drops loading; no tiles are set, so the page keeps whatever
            // list it had before.
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }
    }
}
