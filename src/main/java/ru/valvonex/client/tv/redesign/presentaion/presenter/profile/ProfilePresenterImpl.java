/*
 * Runs the TV profile screen. On start, the version runner supplies the app version. The view then
 * gets placeholder rows: header, a loading subscription, an empty balance, notifications and menu
 * tiles. Four use cases start, and their observers replace the placeholders as results arrive. The
 * observers store the last subscription model and notifications count, which the click handlers
 * read for analytics details. Two one-shot flags let each promo alert go out once per presenter
 * instance. Clicks go to navigator screens and to Rocket analytics under the "main_profile" page.
 * A confirmed logout runs the logout use case and reloads every row, and dispose releases all five
 * use cases.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsCountUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetUserSubscriptionStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetUserSubscriptionStatusUseCase.SubscriptionStatus;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserBalanceUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalBalanceModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalCertificateActivationModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalNotificationsModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileFooterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileMenuModel.TileType;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileSubscriptionModel;
import ru.valvonex.client.utils.UserUtils;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.BuildConfig;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.notifications.NotificationsCount;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.PhoneFormatter;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class ProfilePresenterImpl extends ProfilePresenter {

    private final Navigator mNavigator;
    private final UserController mUserController;
    private final Rocket mRocket;
    private final StringResourceWrapper mStringResourceWrapper;

    /**
     * Every data load goes through this runner, because the subscription, balance and support use
     * cases all need the app version it supplies.
     */
    private final VersionInfoProvider.Runner mRunner;
    private final DialogsController mDialogsController;

    private final LogoutUseCase mLogoutUseCase;
    private final GetUserSubscriptionStatusUseCase mGetUserSubscriptionStatusUseCase;
    private final GetUserBalanceUseCase mGetUserBalanceUseCase;
    private final GetSupportInfoUseCase mGetSupportInfoUseCase;
    private final GetNotificationsCountUseCase mGetNotificationsCountUseCase;

    /**
     * Stays null until the subscription observer's first onNext. Until then a click on the
     * subscription row passes a null element to Rocket.
     */
    LocalProfileSubscriptionModel mSubscriptionModel;

    /**
     * Both flags start true and are set false when their alert is sent. No shown code resets them,
     * so a reload after logout sends no second alert from this instance.
     */
    boolean mSendSubscriptionInfoblockAlert = true;
    boolean mSendNotificationsAlert = true;
    /**
     * Stays null until the notifications observer's first onNext. The click details and the
     * onComplete alert both read it.
     */
    NotificationsCount mNotificationsCount;

    /**
     * The constructor only stores its dependencies. No loading starts until onStart.
     */
    public ProfilePresenterImpl(Navigator navigator,
                                UserController userController,
                                VersionInfoProvider.Runner runner,
                                DialogsController dialogsController,
                                Rocket rocket,
                                StringResourceWrapper stringResourceWrapper,
                                LogoutUseCase logoutUseCase,
                                GetUserSubscriptionStatusUseCase getUserSubscriptionStatusUseCase,
                                GetUserBalanceUseCase getUserBalanceUseCase,
                                GetSupportInfoUseCase getSupportInfoUseCase,
                                GetNotificationsCountUseCase getNotificationsCountUseCase) {
        mNavigator = navigator;
        mUserController = userController;
        mRunner = runner;
        mDialogsController = dialogsController;
        mRocket = rocket;
        mStringResourceWrapper = stringResourceWrapper;
        mLogoutUseCase = logoutUseCase;
        mGetUserSubscriptionStatusUseCase = getUserSubscriptionStatusUseCase;
        mGetUserBalanceUseCase = getUserBalanceUseCase;
        mGetSupportInfoUseCase = getSupportInfoUseCase;
        mGetNotificationsCountUseCase = getNotificationsCountUseCase;
    }

    /**
     * The argument is ignored, and loading is left to onStart.
     */
    @Override
    public void initialize(Object argument) {

    }

    @Override
    public void onStart() {
        // Each call reloads all rows and logs a fresh page impression, so coming back to the
        // screen logs it again.
        loadData();
        mRocket.pageImpression(RocketUiFactory.profilePage("main_profile"));
        // The registration button impression is sent only when isCurrentUserIvi() is false, which
        // is the same case in which onLoginButtonClick acts and the header is built unauthorized.
        if (!mUserController.isCurrentUserIvi()) {
            mRocket.sectionImpression(getRegisterButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, RocketUiFactory.profilePage("main_profile"));
        }
    }

    void loadData() {
        // All rows are built inside this callback, so nothing is added to the view until version
        // info is available.
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {

            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // Placeholders are added before the use cases start, so the update calls in the
                // observers have rows to update. The footer row is not added here; it is added
                // only when SupportInfoObserver receives data.
                mView.addHeaderRow(createHeaderModel());
                mView.addSubscriptionAndBalanceRow(createDefaultSubscriptionModel(), new LocalBalanceModel());
                mView.addNotificationsAndCertificateRow(new LocalNotificationsModel(false), new LocalCertificateActivationModel());
                mView.addTilesRow(createMenuItemsArray());
                mGetUserSubscriptionStatusUseCase.execute(new UserSubscriptionStatusObserver(), new GetUserSubscriptionStatusUseCase.Params(appVersion, versionInfo));
                mGetUserBalanceUseCase.execute(new UserBalanceObserver(), new GetUserBalanceUseCase.Params(appVersion));
                mGetSupportInfoUseCase.execute(new SupportInfoObserver(), GetSupportInfoUseCase.Params.create(appVersion));
                // Unlike the other three use cases, this one runs with null params.
                mGetNotificationsCountUseCase.execute(new NotificationsCountObserver(), null);
            }

            // A signed-in user fills in name, email, phone and the confirmed flag. A guest gets
            // only isAuthorized false and isNeedFocus true. The header asks for focus exactly when
            // the subscription model (built in UserSubscriptionStatusObserver) does not, so at
            // most one of the two requests it.
            private LocalProfileHeaderModel createHeaderModel() {
                final LocalProfileHeaderModel.Builder builder = new LocalProfileHeaderModel.Builder();
                if (mUserController.isCurrentUserIvi()) {
                    User user = mUserController.getCurrentUser();
                    builder.userName = UserUtils.getUserNameForProfile(user);
                    builder.userEmail = user.email;
                    // PhoneFormatter is asked for the libphonenumber INTERNATIONAL format of the
                    // stored msisdn.
                    builder.userPhone = PhoneFormatter.getFormattedNumber(user.msisdn, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    // Only the value 1 counts as confirmed. Any other value, for example 0, gives
                    // false.
                    builder.isEmailConfirmed = user.confirmed == 1;
                    builder.isAuthorized = true;
                    builder.isNeedFocus = false;
                } else {
                    builder.isAuthorized = false;
                    builder.isNeedFocus = true;
                }
                return builder.build();
            }

            // tileType is the key that onClickItem switches on; iconRes and titleRes are resource
            // ids for the tile.
            private LocalProfileMenuModel createMenuItem(int tileType, int iconRes, int titleRes) {
                LocalProfileMenuModel.Builder builder = new LocalProfileMenuModel.Builder();
                builder.tileType = tileType;
                builder.iconRes = iconRes;
                builder.titleRes = titleRes;
                return builder.build();
            }

            // The order of the add calls sets the on-screen tile order: six fixed tiles, plus a
            // seventh developer tile when the condition below holds.
            private LocalProfileMenuModel[] createMenuItemsArray() {
                Collection<LocalProfileMenuModel> localProfileMenuModels = new ArrayList<>();
                localProfileMenuModels.add(createMenuItem(TileType.PURCHASES_ID, R.drawable.ui_kit_payment_32_red, R.string.profile_purchases));
                localProfileMenuModels.add(createMenuItem(TileType.WATCH_LATER_ID, R.drawable.ui_kit_favorite_32_red, R.string.profile_watch_later));
                localProfileMenuModels.add(createMenuItem(TileType.HISTORY_ID, R.drawable.ui_kit_history_32_red, R.string.profile_history));
                localProfileMenuModels.add(createMenuItem(TileType.SETTINGS_ID, R.drawable.ui_kit_settings_32_red, R.string.profile_settings));
                localProfileMenuModels.add(createMenuItem(TileType.HELP_ID, R.drawable.ui_kit_support_32_red, R.string.profile_help));
                localProfileMenuModels.add(createMenuItem(TileType.ABOUT_ID, R.drawable.ui_kit_about_32_red, R.string.profile_about));
                // Developer tile is shown only in dev builds or for debug users
                if (BuildConfig.IS_ENABLE_DEV_MODE || mUserController.isDebug()) {
                    localProfileMenuModels.add(createMenuItem(TileType.DEVELOPER_MODE_ID, R.drawable.ui_kit_developer_32_red, R.string.profile_developer_mode));
                }
                return ArrayUtils.toArray(localProfileMenuModels, LocalProfileMenuModel.class);
            }

            // Only isLoading is set, so the row stays in its loading state until
            // UserSubscriptionStatusObserver pushes a real model through updateSubscription.
            private LocalProfileSubscriptionModel createDefaultSubscriptionModel() {
                LocalProfileSubscriptionModel.Builder builder = new LocalProfileSubscriptionModel.Builder();
                builder.isLoading = true;
                return builder.build();
            }
        });
    }

    @Override
    public void onClickItem(Object item) {
        // A null item returns early, before the focus flag is touched.
        if (item == null) {
            return;
        }

        // Every non-null item click clears the focus-change flag. The login click and a confirmed
        // logout set it to true instead.
        mView.setIsNeedChangeFocus(false);

        if (item instanceof LocalProfileSubscriptionModel) {
            mNavigator.showFlexibleSubscriptionManagement();
            // The button label follows the stored status. An active subscription gives "manage".
            // Otherwise an inactive one gives "renew", and otherwise the label is "buy". For
            // example, hasActive false and hasInactive true pick profile_renew_subscription. The
            // subscription info block is passed as an extra element.
            mRocket.click(mSubscriptionModel == null ? null : RocketUiFactory.primaryButton("gup_button", mSubscriptionModel.mHasActiveSubscription ? mStringResourceWrapper.getString(R.string.profile_manage_subscription) : mSubscriptionModel.mHasInactiveSubscription ? mStringResourceWrapper.getString(R.string.profile_renew_subscription) : mStringResourceWrapper.getString(R.string.profile_buy_subscription))
                    , RocketUiFactory.profilePage("main_profile"), getSubscriptionInfoBlock());
        } else if (item instanceof LocalNotificationsModel) {
            mNavigator.showNotificationsScreen();
            // The details come from the last stored count. They are empty when no count has
            // arrived yet.
            mRocket.click(RocketUiFactory.menuSection("notifications", mStringResourceWrapper.getString(R.string.profile_notifications)), getNotificationsDetails(mNotificationsCount), RocketUiFactory.profilePage("main_profile"));
        } else if (item instanceof LocalCertificateActivationModel) {
            mNavigator.showActivateCertificateFragment();
            click(RocketUiFactory.menuSection("certificate", mStringResourceWrapper.getString(R.string.profile_certificate_activation)));
        } else if (item instanceof LocalProfileMenuModel) {
            LocalProfileMenuModel menuModel = (LocalProfileMenuModel) item;
            // Each known tile opens its screen and logs a menu section click. The developer tile
            // navigates without analytics, and unknown tile types do nothing.
            switch (menuModel.mTileType) {
                case TileType.PURCHASES_ID:
                    mNavigator.showPurchasesScreen();
                    click(RocketUiFactory.menuSection("purchases", mStringResourceWrapper.getString(R.string.profile_purchases)));
                    break;
                case TileType.WATCH_LATER_ID:
                    mNavigator.showWatchLaterScreen();
                    click(RocketUiFactory.menuSection("favourites", mStringResourceWrapper.getString(R.string.profile_watch_later)));
                    break;
                case TileType.HISTORY_ID:
                    mNavigator.showHistoryScreen();
                    click(RocketUiFactory.menuSection("history", mStringResourceWrapper.getString(R.string.profile_history)));
                    break;
                case TileType.SETTINGS_ID:
                    mNavigator.showSettingsScreen();
                    click(RocketUiFactory.menuSection("settings", mStringResourceWrapper.getString(R.string.profile_settings)));
                    break;
                case TileType.HELP_ID:
                    mNavigator.showHelpScreen();
                    click(RocketUiFactory.menuSection("help", mStringResourceWrapper.getString(R.string.profile_help)));
                    break;
                case TileType.ABOUT_ID:
                    mNavigator.showAboutScreen();
                    click(RocketUiFactory.menuSection("about", mStringResourceWrapper.getString(R.string.profile_about)));
                    break;
                case TileType.DEVELOPER_MODE_ID:
                    mNavigator.showDebugSettings();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoginButtonClick() {
        // The click does nothing for a user who already passes isCurrentUserIvi(). Otherwise the
        // auth screen opens with PROFILE as the source action.
        if (!mUserController.isCurrentUserIvi()) {
            mView.setIsNeedChangeFocus(true);
            mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.PROFILE));
            mRocket.click(getRegisterButton(), RocketUiFactory.profilePage("main_profile"));
        }
    }

    @Override
    public void onLogoutButtonClick() {
        if (mUserController.isCurrentUserIvi()) {
            // The sign-out click is logged before the dialog appears, so it is recorded even if
            // the user does not confirm.
            mRocket.click(RocketUiFactory.otherButton("signout_button", mStringResourceWrapper.getString(R.string.profile_logout)), RocketUiFactory.profilePage("main_profile"));
            mDialogsController.showLogoutConfirmationDialog(new DialogsController.LogoutConfirmationListener() {
                @Override
                public void onLogoutConfirmed() {
                    mView.setIsNeedChangeFocus(true);
                    // The logout result goes to LogoutObserver, whose onNext reloads the whole
                    // screen.
                    mLogoutUseCase.execute(new LogoutObserver(), null);
                }
            });
        }
    }

    @Override
    public void dispose() {
        // All five use cases are disposed, including the logout use case, which only runs after a
        // confirmation.
        mLogoutUseCase.dispose();
        mGetUserBalanceUseCase.dispose();
        mGetUserSubscriptionStatusUseCase.dispose();
        mGetSupportInfoUseCase.dispose();
        mGetNotificationsCountUseCase.dispose();
    }

    /**
     * This helper pairs a clicked section with the main_profile page, covering clicks that need no
     * extra details.
     */
    private void click(RocketUIElement section) {
        mRocket.click(section, RocketUiFactory.profilePage("main_profile"));
    }

    /**
     * Returns a new Details each time. It is empty when the count is null; otherwise it carries
     * the total and unread values. For example, total 5 and unread 2 give notifications_count 5
     * and unread_notifications_count 2.
     */
    static RocketEvent.Details getNotificationsDetails(NotificationsCount notificationsCount) {
        RocketEvent.Details result = new RocketEvent.Details();
        if (notificationsCount != null) {
            result.put(notificationsCount.total, "notifications_count");
            result.put(notificationsCount.unread, "unread_notifications_count");
        }
        return result;
    }

    /**
     * The same element serves the subscription click, the impression and the problem alert, so all
     * three report one block.
     */
    RocketUIElement getSubscriptionInfoBlock() {
        return RocketUiFactory.subscriptionInfoblock("subscription_info", mStringResourceWrapper.getString(R.string.profile_subscription));
    }

    private RocketUIElement getRegisterButton() {
        return RocketUiFactory.registrationButton(mStringResourceWrapper.getString(R.string.profile_auth_text));
    }

    /**
     * After logout, loadData rebuilds every row from the current user state, so the header and the
     * footer's logout visibility follow the new state.
     */
    final class LogoutObserver extends DefaultObserver<Object> {

        @Override
        public void onNext(Object data) {
            loadData();
        }
    }

    final class SupportInfoObserver extends DefaultObserver<SupportInfo> {

        @Override
        public void onNext(SupportInfo supportInfo) {
            // The footer exists only once support info arrives. It carries the current user id as
            // text and shows logout only for users passing isCurrentUserIvi(), and the logout
            // button is always enabled.
            LocalProfileFooterModel.Builder builder = new LocalProfileFooterModel.Builder();
            builder.supportPhone = supportInfo.phone;
            builder.supportEmail = supportInfo.email;
            builder.supportSite = supportInfo.site;
            builder.uid = String.valueOf(mUserController.getCurrentUserId());
            builder.isLogoutVisible = mUserController.isCurrentUserIvi();
            builder.isLogoutEnabled = true;
            mView.addFooterRow(builder.build());
        }
    }

    final class UserBalanceObserver extends DefaultObserver<Balance> {

        @Override
        public void onNext(Balance balance) {
            // This replaces the empty balance placeholder added in loadData.
            mView.updateBalance(new LocalBalanceModel(balance));
        }
    }

    final class NotificationsCountObserver extends DefaultObserver<NotificationsCount> {

        @Override
        public void onNext(NotificationsCount notificationsCount) {
            // The count is stored before the view update, so that onComplete and later clicks can
            // read it. The badge flag is unread > 0, so unread 0 gives false and unread 3 gives
            // true.
            mNotificationsCount = notificationsCount;
            LocalNotificationsModel model = new LocalNotificationsModel(notificationsCount.unread > 0);
            mView.updateNotifications(model);
        }

        @Override
        public void onComplete() {
            // The alert waits for onComplete and is skipped when no count ever arrived.
            if (mNotificationsCount != null) {
                sendNotificationsPromoAlert(mNotificationsCount);
            }
        }

        private void sendNotificationsPromoAlert(NotificationsCount notificationsCount) {
            // The alert goes out at most once per instance: for example, unread 2 on the first
            // load sends it and clears the flag, and later loads send nothing.
            if (mSendNotificationsAlert && notificationsCount.unread > 0) {
                mSendNotificationsAlert = false;
                mRocket.alert(RocketUiFactory.menuSection("notifications", mStringResourceWrapper.getString(R.string.profile_notifications)), RocketUIElement.EMPTY_ARRAY, getNotificationsDetails(notificationsCount), RocketUiFactory.profilePage("main_profile"));
            }
        }
    }

    final class UserSubscriptionStatusObserver extends DefaultObserver<SubscriptionStatus> {

        @Override
        public void onNext(SubscriptionStatus subscriptionStatus) {
            LocalProfileSubscriptionModel.Builder builder = new LocalProfileSubscriptionModel.Builder();
            builder.hasProblem = subscriptionStatus.hasProblem;
            builder.hasActiveSubscription = subscriptionStatus.hasActiveSubscription;
            builder.hasInactiveSubscription = subscriptionStatus.hasInactiveSubscription;
            builder.finishTime = subscriptionStatus.finishTime;
            builder.durationInSeconds = subscriptionStatus.renewalPeriodSeconds;
            builder.isTrial = subscriptionStatus.isTrial;
            // Focus goes to the subscription row only for a user passing isCurrentUserIvi(), the
            // opposite of the header's focus rule.
            builder.isNeedFocus = mUserController.isCurrentUserIvi();
            mSubscriptionModel = builder.build();
            mView.updateSubscription(mSubscriptionModel);
        }

        @Override
        public void onComplete() {
            // The impression and the possible alert wait for completion. Neither is sent if no
            // status arrived.
            if (mSubscriptionModel != null) {
                mRocket.sectionImpression(getSubscriptionInfoBlock(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, RocketUiFactory.profilePage("main_profile"));
                sendSubscriptionProblemNotifyAlert();
            }
        }

        private void sendSubscriptionProblemNotifyAlert() {
            // The alert fires only when the status reports a problem and no alert has been sent
            // yet. Clearing the flag first keeps a later reload from repeating it.
            if (mSubscriptionModel != null && mSubscriptionModel.mHasProblem && mSendSubscriptionInfoblockAlert) {
                mSendSubscriptionInfoblockAlert = false;
                mRocket.alert(getSubscriptionInfoBlock(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, RocketUiFactory.profilePage("main_profile"));
            }
        }
    }
}
