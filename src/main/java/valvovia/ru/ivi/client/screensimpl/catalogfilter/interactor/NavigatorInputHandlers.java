/*
 * Routes navigation input events to Navigator calls, with one behavior per classId. Each instance
 * is bound to a single classId at construction. handle casts its argument to the type that case
 * expects, so an argument of another type fails with ClassCastException. Several cases ignore the
 * argument, and a classId without its own case only closes the current screen.
 */
package valvovia.ru.ivi.client.screensimpl.catalogfilter.interactor;

import valvovia.yads.pt$$ExternalSyntheticLambda0;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents;
import ru.valvonex.constants.ChangeAuthDataType;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.factories.ContentCardScreenInitDataFactory;
import ru.valvonex.factories.LoginInitDataFactory;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.screen.initdata.AccountManagementInitData;
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData;
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection;
import ru.valvonex.models.screen.initdata.LoginInitData;
import ru.valvonex.models.screen.initdata.PaymentInitData;
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData;
import ru.valvonex.models.user.User;

public final class NavigatorInputHandlers implements BaseNavigationInteractor.InputHandler {
    /**
     * Selects the behavior in handle and stays fixed for the life of the instance.
     */
    public final int classId;
    public final Navigator navigator;

    public NavigatorInputHandlers(Navigator navigator, int classId) {
        this.classId = classId;
        this.navigator = navigator;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        int i = this.classId;
        Navigator navigator = this.navigator;
        switch (i) {
            case 0:
                CatalogInfo catalogInfo = (CatalogInfo) obj;
                // The catalog info is captured in a lambda that the navigator runs as one
                // transaction.
                navigator.doInOneTransaction(new pt$$ExternalSyntheticLambda0(catalogInfo, 3));
                return;
            case 1:
                navigator.closeCurrent();
                return;
            // Cases 2 and 5 build or read a value they do not pass on, and only call
            // Navigator.notImplementedAssert.
            case 2:
                new ScreenInitData();
                navigator.getClass();
                Navigator.notImplementedAssert();
                return;
            case 3:
                navigator.showMainPage();
                return;
            case 4:
                navigator.showEditProfile(((AccountManagementScreenEvents.NamePlankClickEvent) obj).profile);
                return;
            case 5:
                ShowAdultProfileFromChildInitData.ScreenInitiator screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.UNSET;
                navigator.getClass();
                Navigator.notImplementedAssert();
                return;
            case 6:
                AccountManagementScreenEvents.PhonePlankClickEvent phonePlankClickEvent = (AccountManagementScreenEvents.PhonePlankClickEvent) obj;
                User user = phonePlankClickEvent.profile;
                String email = user != null ? user.email : null;
                String msisdn = user != null ? user.msisdn : null;
                ChangeAuthDataType changeAuthDataType;
                // Phone plank: with neither email nor phone the type is ADD_PHONE_NOTHING, with a
                // phone it is CHANGE_PHONE, and otherwise it is ADD_PHONE_EMAIL. A null profile
                // counts as having neither.
                if ((email == null || email.length() == 0) && (msisdn == null || msisdn.length() == 0)) {
                    changeAuthDataType = ChangeAuthDataType.ADD_PHONE_NOTHING;
                } else if (msisdn != null && msisdn.length() != 0) {
                    changeAuthDataType = ChangeAuthDataType.CHANGE_PHONE;
                } else {
                    changeAuthDataType = ChangeAuthDataType.ADD_PHONE_EMAIL;
                }
                // Only CHANGE_PHONE passes the phone; the other two types pass the email. For
                // example, a profile with an email and an empty phone gives ADD_PHONE_EMAIL and
                // passes that email.
                String contact = changeAuthDataType == ChangeAuthDataType.CHANGE_PHONE ? msisdn : email;
                navigator.showChangeContact(contact, changeAuthDataType);
                return;
            case 7:
                AccountManagementScreenEvents.EmailPlankClickEvent emailPlankClickEvent = (AccountManagementScreenEvents.EmailPlankClickEvent) obj;
                User user2 = emailPlankClickEvent.profile;
                String email2 = user2 != null ? user2.email : null;
                String msisdn2 = user2 != null ? user2.msisdn : null;
                ChangeAuthDataType changeAuthDataType2;
                // The email plank mirrors the phone case with the roles swapped. An existing email
                // takes priority and gives CHANGE_EMAIL, and a phone alone gives ADD_EMAIL_PHONE
                // and passes the phone.
                if ((email2 == null || email2.length() == 0) && (msisdn2 == null || msisdn2.length() == 0)) {
                    changeAuthDataType2 = ChangeAuthDataType.ADD_EMAIL_NOTHING;
                } else if (email2 != null && email2.length() != 0) {
                    changeAuthDataType2 = ChangeAuthDataType.CHANGE_EMAIL;
                } else {
                    changeAuthDataType2 = ChangeAuthDataType.ADD_EMAIL_PHONE;
                }
                // With neither contact the passed value is the phone field, which is null for a
                // null profile.
                String contact2 = changeAuthDataType2 == ChangeAuthDataType.CHANGE_EMAIL ? email2 : msisdn2;
                navigator.showChangeContact(contact2, changeAuthDataType2);
                return;
            case 8:
                AccountManagementScreenEvents.AvatarClickEvent avatarClickEvent = (AccountManagementScreenEvents.AvatarClickEvent) obj;
                navigator.showChooseAvatar(new ChooseAvatarInitData(avatarClickEvent.profile, null, ChooseAvatarRocketSection.EDIT_PROFILE, avatarClickEvent.parents, 2, null));
                return;
            case 9:
                navigator.showEditProfileSettingsInChat(((AccountManagementScreenEvents.AgePlankClickEvent) obj).profile);
                return;
            case 10:
                AccountManagementInitData accountManagementInitData = (AccountManagementInitData) obj;
                // The pincode screen comes first only when the init data was opened from the
                // profile and the navigator reports that a pincode is needed; otherwise the
                // confirm screen opens directly.
                if (accountManagementInitData.isFromProfile && navigator.needShowPincode()) {
                    navigator.showPincode(accountManagementInitData);
                    return;
                } else {
                    navigator.showAccountManagementConfirm(accountManagementInitData);
                    return;
                }
            case 11:
                // The event is cast but not read, so an argument of the wrong type still throws
                // before the screen closes.
                AccountManagementNavigationInteractor.CloseWithPrevious closeWithPrevious = (AccountManagementNavigationInteractor.CloseWithPrevious) obj;
                navigator.closeCurrentWithPrevious();
                return;
            case 12:
                navigator.closeCurrent();
                return;
            case 13:
                navigator.closeCurrent();
                return;
            case 14:
                // As in case 11, the cast only checks the type.
                AccountManagementNavigationInteractor.DeleteChild deleteChild = (AccountManagementNavigationInteractor.DeleteChild) obj;
                navigator.closeCurrent();
                return;
            case 15:
                // Login from account management opens with LoginInitData carrying only the
                // navigation context; the other arguments are left at null or false.
                navigator.showLogin(new LoginInitData(NavigationContext.LOGIN_FROM_ACCOUNT_MANAGEMENT, null, null, null, null, false, 62, null));
                return;
            case 16:
                navigator.showRemoveAllDownloads((RemoveAllDownloadsInitData) obj);
                return;
            case 17:
                // A Content carrying only this id and kind 2 is handed to
                // ContentCardScreenInitDataFactory; e.g. 42 builds a Content with id 42.
                int intValue = ((Integer) obj).intValue();
                Content content = new Content();
                content.id = intValue;
                content.kind = 2;
                navigator.showContent(ContentCardScreenInitDataFactory.create(content));
                return;
            case 18:
                navigator.showPaymentSubscription((PaymentInitData) obj);
                return;
            case 19:
                navigator.closeCurrent();
                return;
            case 20:
                navigator.closeCurrent();
                return;
            case 21:
                // An account plank opens account management for the clicked profile object. A
                // child plank, below, passes only the child's profileId together with its parents.
                navigator.showAccountManagement(new AccountManagementInitData(null, ((FamilyManagementScreenEvents.AccountPlankClickEvent) obj).profile, false, null, false, 29, null));
                return;
            case 22:
                FamilyManagementScreenEvents.ChildProfilePlankClickEvent childProfilePlankClickEvent = (FamilyManagementScreenEvents.ChildProfilePlankClickEvent) obj;
                navigator.showAccountManagement(new AccountManagementInitData(Long.valueOf(childProfilePlankClickEvent.profile.profileId), null, false, childProfilePlankClickEvent.parents, false, 6, null));
                return;
            case 23:
                // Login from the profile uses LoginInitDataFactory rather than building the data
                // inline.
                navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_PROFILE));
                return;
            case 24:
                navigator.showCreateProfileOnlyKids(NavigationContext.CREATE_CHILD_FROM_FAMILY_MANAGEMENT);
                return;
            case 25:
                navigator.showReportProblem();
                return;
            case 26:
                navigator.closeCurrent();
                return;
            case 27:
                // Builds subscription payment init data from scratch, with the remote-warning
                // navigation context and subscription id 6, instead of taking it from the event.
                PaymentInitData paymentInitData = new PaymentInitData();
                paymentInitData.setType(PaymentInitData.Type.SUBSCRIPTION);
                paymentInitData.setNavigationContext(NavigationContext.PAYMENT_SUBSCRIPTION_FROM_REMOTE_WARNING);
                paymentInitData.setSubscriptionId(6);
                navigator.showPaymentSubscription(paymentInitData);
                return;
            case 28:
                navigator.closeCurrent();
                return;
            // Any classId without its own case closes the current screen, the same as cases 1, 12,
            // 13, 19, 20, 26 and 28.
            default:
                navigator.closeCurrent();
                return;
        }
    }
}
