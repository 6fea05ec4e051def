/*
 * Drives one configurable question popup whose look and button routes depend on the popup type in
 * the init data. onInited turns the popup type, and for some types the data payload, into a
 * SimpleQuestionPopupState and fires it. onEnter then emits the close-button visibility and
 * reports the buttons impression. subscribeToScreenEvents maps close, back, accent and default
 * button events to navigation. Both button handlers first report the click through the rocket
 * interactor, then write the answer into the shared init data object, store that object as the
 * screen result, and finally dispatch a type-specific navigation event or close.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.IntentStarter;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.BackEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.AccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.AutoLoginErrorEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseScreenAction;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseScreenEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseSomethingWentWrongEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.DefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToDownloadsEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToMainEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToSettingsEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.SessionDiedEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.factory.NotStartedBroadcastPopupStateFactory;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.ButtonVisibilityInfoInteractor;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.SimplePopupRocketInteractor;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.LocationChangedInitData;
import ru.valvonex.models.screen.SimpleQuestionPopupInitData;
import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.models.screen.state.SimpleQuestionPopupState;
import ru.valvonex.models.tv.BroadcastNotStartedPopup;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screensimplequestionpopup.R;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

/**
 * mInitData is inherited from BaseScreenPresenter. onInited and onEnter read it. The two button
 * handlers mutate that same object and hand it back as the screen result, so its popupType, data
 * and selectedAnswer travel together to whoever reads the result.
 */
@BasePresenterScope
public class SimpleQuestionPopupScreenPresenter extends BaseScreenPresenter<SimpleQuestionPopupInitData> {

    /**
     * Every navigation out of this popup goes through this interactor or through mIntentStarter.
     * That covers the GoTo* and other events, CloseScreenAction, content payloads forwarded after
     * a confirmation, and plain close().
     */
    private final NavigationInteractor mNavigationInteractor;
    private final ResourcesWrapper mResourcesWrapper;
    /**
     * Starts screens outside this popup: notification settings, adding an account and resolving a
     * play-services problem. Each is reached from one accent-button case.
     */
    private final IntentStarter mIntentStarter;
    /**
     * Consulted only in onEnter, and only for SOMETHING_WENT_WRONG_POPUP, to decide the
     * close-button state.
     */
    private final ButtonVisibilityInfoInteractor mButtonVisibilityInfoInteractor;
    /**
     * Receives mInitData in prepareRocket. It supplies the page and section elements and reports
     * clicks, cancels and the buttons impression.
     */
    private final SimplePopupRocketInteractor mRocketInteractor;
    /**
     * Used only to save the age check when the ASK_18_PLUS_POPUP accent button is pressed.
     */
    private final UserSettings mUserSettings;

    /**
     * Rocket, the screen result provider and the base dependencies go to the superclass. The
     * remaining collaborators are kept for the event handlers and lifecycle methods below.
     */
    @Inject
    public SimpleQuestionPopupScreenPresenter(@NonNull Rocket rocket,
                                              @NonNull ScreenResultProvider screenResultProvider,
                                              @NonNull NavigationInteractor navigationInteractor,
                                              @NonNull ResourcesWrapper resourcesWrapper,
                                              @NonNull IntentStarter intentStarter,
                                              @NonNull BaseScreenDependencies baseScreenDependencies,
                                              @NonNull ButtonVisibilityInfoInteractor buttonVisibilityInfoInteractor,
                                              @NonNull SimplePopupRocketInteractor rocketInteractor,
                                              @NonNull UserSettings userSettings) {
        super(rocket, screenResultProvider, baseScreenDependencies);

        mNavigationInteractor = navigationInteractor;
        mResourcesWrapper = resourcesWrapper;
        mIntentStarter = intentStarter;
        mButtonVisibilityInfoInteractor = buttonVisibilityInfoInteractor;
        mRocketInteractor = rocketInteractor;
        mUserSettings = userSettings;
    }

    @Override
    public void prepareRocket() {
        // The superclass step runs first. Only after it is the interactor handed mInitData, which
        // provideRocketPage and provideRocketSection later query through it.
        super.prepareRocket();
        mRocketInteractor.init(mInitData);
    }

    @Override
    public @NonNull RocketUIElement provideRocketPage() {
        // If the interactor yields no page, a bare general_popup element is returned instead. This
        // keeps the @NonNull promise of the override.
        final RocketUIElement page = mRocketInteractor.page();
        if (page != null) {
            return page;
        }

        return RocketUiFactory.justType(UIType.general_popup);
    }

    @Override
    public @NonNull RocketUIElement provideRocketSection() {
        // Same fallback as provideRocketPage: a null section becomes a general_popup element.
        final RocketUIElement section = mRocketInteractor.section();
        if (section != null) {
            return section;
        }

        return RocketUiFactory.justType(UIType.general_popup);
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> events) {
        return new Observable[]{
                events.ofType(CloseScreenEvent.class)
                        .doOnNext(event -> mRocketInteractor.sendCancelRocketEvent())
                        .map(event -> new CloseScreenAction())
                        .doOnNext(this::goBack),

                events.ofType(BackEvent.class)
                        .map(event -> new CloseScreenAction())
                        .doOnNext(this::goBack),

                events.ofType(AccentButtonClickEvent.class)
                        .doOnNext(event -> {
                            // The accent click is reported before the result is written and before
                            // the switch. It is therefore sent even when the switch ends in a
                            // plain close().
                            mRocketInteractor.handleAccentButtonClick();

                            final SimpleQuestionPopupInitData initData = mInitData;
                            // The accent button is recorded as answer 1; the default button uses
                            // -1. This writes into the object returned by mInitData, and that
                            // same object is passed back as the screen result.
                            initData.selectedAnswer = 1;

                            // The result is set before any navigation call below, early returns
                            // included. Whatever runs next sees popupType, data and selectedAnswer
                            // = 1 together.
                            setResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP, initData);
                            // Each listed case returns right after its navigation step. Any type
                            // not listed falls to default and simply closes. Example: for
                            // NO_CONNECTION_POPUP the accent button dispatches GoToDownloadsEvent,
                            // and the default button below does the same.
                            switch (initData.popupType) {
                                case MOTIVATION_TO_PUSH_POPUP:
                                    // No navigation-interactor call is made in this case. The only
                                    // action is opening the system notification settings.
                                    mIntentStarter.openNotificationsSettings();
                                    return;
                                case NO_CONNECTION_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new GoToDownloadsEvent());
                                    return;
                                case SOMETHING_WENT_WRONG_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new CloseSomethingWentWrongEvent());
                                    return;
                                case SESSION_DIED_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new SessionDiedEvent());
                                    return;
                                case ASK_18_PLUS_POPUP:
                                    // The age check is saved before the payload is inspected. It
                                    // is stored even when the payload turns out to be of neither
                                    // expected type.
                                    mUserSettings.saveAgeChecked();
                                    // The payload picks the target. An IContent or a
                                    // ContentForPlayer goes to the matching doBusinessLogic
                                    // overload. Anything else, null included since instanceof is
                                    // false for null, reaches Assert.fail() and then close().
                                    if (initData.data instanceof IContent) {
                                        IContent data = (IContent) initData.data;
                                        mNavigationInteractor.doBusinessLogic(data);
                                    } else if (initData.data instanceof ContentForPlayer) {
                                        ContentForPlayer data = (ContentForPlayer) initData.data;
                                        mNavigationInteractor.doBusinessLogic(data);
                                    } else {
                                        Assert.fail();
                                        mNavigationInteractor.close();
                                    }
                                    return;
                                case LOCATION_CHANGED_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new GoToMainEvent());
                                    return;
                                case GOOGLE_ACCOUNT_NEEDED_POPUP:
                                    // The popup is closed first, and only then is the external
                                    // account flow started.
                                    mNavigationInteractor.close();
                                    mIntentStarter.addGoogleAccount();
                                    return;
                                case PLAY_SERVICES_NEEDED_POPUP:
                                    // Same order as the account case: close, then hand over to the
                                    // play-services resolution intent.
                                    mNavigationInteractor.close();
                                    mIntentStarter.solveProblemWithPlayServices();
                                    return;
                                case AUTO_LOGIN_ERROR_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new AutoLoginErrorEvent());
                                    return;
                                case TRANSACTIONS_ALREADY_IN_QUEUE_POPUP:
                                    // Only a ContentForPlayer payload is forwarded. Any other
                                    // payload goes through Assert.fail() and close(), as in the
                                    // age-check case.
                                    if (initData.data instanceof ContentForPlayer) {
                                        ContentForPlayer data = (ContentForPlayer) initData.data;
                                        mNavigationInteractor.doBusinessLogic(data);
                                    } else {
                                        Assert.fail();
                                        mNavigationInteractor.close();
                                    }
                                    return;
                                case NOT_STARTED_BROADCAST_POPUP:
                                    // The channel stored inside the payload is forwarded, not the
                                    // payload itself. A payload of another type closes after
                                    // Assert.fail().
                                    if (initData.data instanceof BroadcastNotStartedPopup) {
                                        BroadcastNotStartedPopup data = (BroadcastNotStartedPopup) initData.data;
                                        mNavigationInteractor.doBusinessLogic(data.tvChannel);
                                    } else {
                                        Assert.fail();
                                        mNavigationInteractor.close();
                                    }
                                    return;
                                // Reached by every type without its own case. This includes
                                // single-accent popups such as AUTO_LOGIN_SESSION_DIED_POPUP,
                                // ONBOARDING_SOMETHING_WENT_WRONG and
                                // RENEW_AUTO_RENEWAL_STATUS_POPUP, whose only button therefore
                                // just closes.
                                default:
                                    mNavigationInteractor.close();
                            }
                        }),

                events.ofType(DefaultButtonClickEvent.class)
                        .doOnNext(event -> {
                            // As in the accent handler, the click is reported before the answer is
                            // written and the result is stored.
                            mRocketInteractor.handleDefaultButtonClick();

                            final SimpleQuestionPopupInitData initData = mInitData;
                            initData.selectedAnswer = -1;

                            // Stored under the same key as the accent answer. A reader tells the
                            // two buttons apart by selectedAnswer, -1 here versus 1 for the accent
                            // button.
                            setResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP, initData);
                            // Only three types have a default-button route. NO_CONNECTION_POPUP
                            // and AUTO_LOGIN_ERROR_POPUP dispatch the same event as their accent
                            // button, and every other type closes.
                            switch (initData.popupType) {
                                case NO_CONNECTION_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new GoToDownloadsEvent());
                                    return;
                                // The only type whose default button dispatches GoToSettingsEvent.
                                case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new GoToSettingsEvent());
                                    return;
                                case AUTO_LOGIN_ERROR_POPUP:
                                    mNavigationInteractor.doBusinessLogic(new AutoLoginErrorEvent());
                                    return;
                                default:
                                    mNavigationInteractor.close();
                            }
                        })
        };
    }


    /**
     * Shared by the close and back streams. For the four listed types it sets closePrevious on the
     * action before dispatching it. For all other types the action is dispatched with
     * closePrevious left as constructed.
     */
    private void goBack(CloseScreenAction closeScreenAction) {
        // Example: a BackEvent on SOMETHING_WENT_WRONG_POPUP yields an action with closePrevious =
        // true. On NO_CONNECTION_POPUP the switch matches nothing and the action goes out
        // untouched. The switch has no default branch, so unlisted types simply skip it.
        switch (mInitData.popupType) {
            case AUTO_LOGIN_ERROR_POPUP:
            case AUTO_LOGIN_SESSION_DIED_POPUP:
            case SIMULTANEOUS_VIEWS_RESTRICTION_POPUP:
            case SOMETHING_WENT_WRONG_POPUP:
                closeScreenAction.closePrevious = true;
                break;
        }

        mNavigationInteractor.doBusinessLogic(closeScreenAction);
    }

    @Override
    public boolean consumeBackPress() {
        // Reports a cancel and returns true, claiming the back press. The BackEvent stream sends
        // no cancel of its own, so a back press is reported as a cancel only here.
        mRocketInteractor.sendCancelRocketEvent();

        return true;
    }

    @Override
    public void onInited() {
        SimpleQuestionPopupState state = null;
        BroadcastNotStartedPopup broadcastNotStartedPopup;
        ErrorObject errorObject;
        String title;
        ButtonsBlockType buttons;

        switch (mInitData.popupType) {
            case SOMETHING_WENT_WRONG_POPUP:
                title = mResourcesWrapper.getString(R.string.something_went_wrong_popup_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                // One accent button with a centered icon and text. Whether the close button shows
                // for this type is decided later, in onEnter. Back or close on it marks
                // closePrevious in goBack.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.something_went_wrong_popup_accent_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withActionIcon(R.drawable.ui_kit_error_56_hanoi, ActionIconAlign.CENTER)
                        .withSubtitle(
                                mResourcesWrapper.getString(R.string.something_went_wrong_popup_subtitle),
                                false
                        );
                break;
            case AUTO_LOGIN_ERROR_POPUP:
                title = mResourcesWrapper.getString(R.string.auto_login_error_popup_title);
                // Two buttons, and both send AutoLoginErrorEvent: the accent and default handlers
                // have matching cases. Closing or going back also sets closePrevious.
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_TOP;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.auto_login_error_popup_access_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.auto_login_error_popup_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_error_56_red, ActionIconAlign.LEFT)
                        .withSubtitle(
                                mResourcesWrapper.getString(R.string.auto_login_error_popup_subtitle),
                                false
                        );
                break;
            case AUTO_LOGIN_SESSION_DIED_POPUP:
                title = mResourcesWrapper.getString(R.string.auto_login_error_popup_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                // Reuses the auto-login title, icon and subtitle, but with one accent button
                // labelled with the auto-login default-button string. Its accent click has no case
                // of its own and falls to close().
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.auto_login_error_popup_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_error_56_red, ActionIconAlign.LEFT)
                        .withSubtitle(
                                mResourcesWrapper.getString(R.string.auto_login_error_popup_subtitle),
                                false
                        );
                break;
            case SIMULTANEOUS_VIEWS_RESTRICTION_POPUP:
                // The payload must be an ErrorObject. The cast throws for another type, and a null
                // payload fails on the title read. The object's own title is used when
                // StringUtils.nonBlank accepts it; otherwise the resource title is used.
                errorObject = (ErrorObject) mInitData.data;
                title = StringUtils.nonBlank(errorObject.title) ? errorObject.title :
                        mResourcesWrapper.getString(R.string.simultaneous_restriction_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                // Sets a default-button title with a shadow and hides the close button. It adds a
                // back button and the player grid, and renders user_message as formatted text in a
                // resource color. The icon here is given by two name strings rather than a
                // drawable id.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.try_more)
                        )
                        .withDefaultButtonShadow()
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .setBackground(mResourcesWrapper.getColor(R.color.osaka))
                        .withActionIconName(
                                "ui_kit_bugreport",
                                "bugreport",
                                ActionIconAlign.LEFT
                        )
                        .withBackButton()
                        .withPlayerGrid()
                        .withoutCloseButton()
                        .withFormattedText(errorObject.user_message, mResourcesWrapper.getColor(R.color.tbilisi));
                break;
            case FADED_CONTENT_POPUP:
                // Title and subtitle come straight from the init data rather than from resources.
                // The background image is given a color resource id.
                title = mInitData.title;
                buttons = ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.faded_content_popup_accent_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withSubtitle(mInitData.subtitle, false)
                        .withBackgroundImage(R.color.osaka);
                break;
            case ASK_18_PLUS_POPUP:
                title = mResourcesWrapper.getString(R.string.ask_18_plus_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL;
                // Accepting saves the age check and forwards the content payload, as shown in the
                // accent handler. The default button has no case and closes.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.ask_18_plus_popup_accent_button_title))
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.ask_18_plus_popup_default_button_title))
                        .withSubtitle(mResourcesWrapper.getString(R.string.ask_18_plus_popup_description), false);
                break;
            case CONFIRM_PREORDER_CANCELLATION:
                title = mResourcesWrapper.getString(R.string.preorder_cancel_title);
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_HORIZONTAL;
                // Neither button has a case of its own, so both close. The caller learns which one
                // was chosen from selectedAnswer in the screen result.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.preorder_cancel_popup_accent_button_title))
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.preorder_cancel_popup_default_button_title))
                        .withSubtitle(mResourcesWrapper.getString(R.string.preorder_cancel_description), false);
                break;
            case NO_CONNECTION_POPUP:
                // data acts as an optional Boolean flag. Example: Boolean.TRUE adds the default
                // button and the subtitle, while null, false or any non-Boolean payload leaves
                // only the accent button and no subtitle.
                boolean showDefaultButton = mInitData.data instanceof Boolean ? (boolean) mInitData.data : false;
                title = mResourcesWrapper.getString(R.string.no_connection_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.no_connection_popup_accent_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withActionIcon(R.drawable.disconnected, ActionIconAlign.CENTER);
                if (showDefaultButton) {
                    // state is reassigned so that the added default title and subtitle become part
                    // of what fireState receives.
                    state = state.setDefaultButtonTitle(
                            mResourcesWrapper.getString(R.string.no_connection_popup_default_button_title)
                    ).withSubtitle(mResourcesWrapper.getString(R.string.no_connection_popup_subtitle), false);
                }
                break;
            case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
                title = mResourcesWrapper.getString(R.string.only_wifi_download_restriction_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL;
                // Only a default-button title is set, and its click dispatches GoToSettingsEvent.
                // This case calls the one-argument withSubtitle.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.only_wifi_download_restriction_popup_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.disconnected, ActionIconAlign.LEFT)
                        .withSubtitle(
                                mResourcesWrapper.getString(R.string.only_wifi_download_restriction_popup_subtitle)
                        );
                break;
            case GO_TO_DOWNLOADS_POPUP:
                title = mResourcesWrapper.getString(R.string.go_to_downloads_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL;
                // Both buttons have titles but no cases in the handlers, so either click closes.
                // selectedAnswer records which one it was.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.go_to_downloads_popup_accent_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.go_to_downloads_popup_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withActionIcon(R.drawable.disconnected, ActionIconAlign.CENTER)
                        .withSubtitle(mResourcesWrapper.getString(R.string.go_to_downloads_popup_subtitle));
                break;
            case REMOVE_ALL_DOWNLOADS_POPUP:
                title = mResourcesWrapper.getString(R.string.rmv_all_dwnlds_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_TOP;
                // Titles only: no icon, alignment or subtitle is set. Both clicks close, and the
                // choice travels in the result.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.rmv_all_dwnlds_popup_accent_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.rmv_all_dwnlds_popup_default_button_title)
                        );
                break;
            case MOTIVATION_TO_PUSH_POPUP:
                // The title and subtitle are chosen by popupSubtype in two separate switches.
                // Example: MOTIVATION_TO_PUSH_START_DOWNLOADING gets title2 and subtitle2, while
                // MOTIVATION_TO_PUSH_AFTER_PRE_ORDER gets title1 and subtitle3. Any unlisted
                // subtype leaves both empty.
                String subtitle = "";
                switch (mInitData.popupSubtype) {
                    case MOTIVATION_TO_PUSH_MAIN_SCREEN:
                    case MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER:
                    case MOTIVATION_TO_PUSH_AFTER_PRE_ORDER:
                        title = mResourcesWrapper.getString(R.string.motivation_to_push_popup_title1);
                        break;
                    case MOTIVATION_TO_PUSH_START_DOWNLOADING:
                        title = mResourcesWrapper.getString(R.string.motivation_to_push_popup_title2);
                        break;
                    default:
                        title = "";
                        break;
                }
                buttons = ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL;
                // The accent click opens notification settings without closing through the
                // navigation interactor. The default click closes.
                state = new SimpleQuestionPopupState(title, buttons)
                        .withActionIcon(R.drawable.pull, ActionIconAlign.LEFT)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.motivation_to_push_popup_default_button_title)
                        )
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.motivation_to_push_popup_accent_button_title)
                        );

                // An unlisted subtype keeps the empty subtitle assigned above, and that empty
                // string is still passed to withSubtitle.
                switch (mInitData.popupSubtype) {
                    case MOTIVATION_TO_PUSH_MAIN_SCREEN:
                    case MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER:
                        subtitle = mResourcesWrapper.getString(R.string.motivation_to_push_popup_subtitle1);
                        break;
                    case MOTIVATION_TO_PUSH_START_DOWNLOADING:
                        subtitle = mResourcesWrapper.getString(R.string.motivation_to_push_popup_subtitle2);
                        break;
                    case MOTIVATION_TO_PUSH_AFTER_PRE_ORDER:
                        subtitle = mResourcesWrapper.getString(R.string.motivation_to_push_popup_subtitle3);
                        break;
                }
                state = state.withSubtitle(subtitle);
                break;
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
                // The payload is cast to UnsubscribeSuccessPopupData without a check.
                // subscriptionName fills the title, and date fills the subtitle. isRebilling picks
                // which of the two subtitle strings formats that date.
                SimpleQuestionPopupInitData.UnsubscribeSuccessPopupData unsubscribePollSuccessPopupData = (SimpleQuestionPopupInitData.UnsubscribeSuccessPopupData) mInitData.data;
                title = mResourcesWrapper.getString(R.string.unsubscribe_poll_success_popup_title, unsubscribePollSuccessPopupData.subscriptionName);
                buttons = ButtonsBlockType.ONE_DEFAULT;
                // One default button, which closes. This popup also carries a description under
                // the subtitle.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.unsubscribe_poll_success_popup_default_button_title)
                        )
                        .withActionIcon(R.drawable.ui_kit_success_32_green, ActionIconAlign.LEFT)
                        .withSubtitle(
                                mResourcesWrapper.getString(unsubscribePollSuccessPopupData.isRebilling ?
                                                R.string.unsubscribe_poll_success_popup_subtitle_rebilling :
                                                R.string.unsubscribe_poll_success_popup_subtitle,
                                        unsubscribePollSuccessPopupData.date
                                ), true
                        )
                        .withDescription(
                                mResourcesWrapper.getString(R.string.unsubscribe_poll_success_popup_description)
                        );
                break;
            case POSITIVE_ASSESSMENT_POPUP:
                title = mResourcesWrapper.getString(R.string.positive_assessment_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL;
                // Both buttons fall to close in the handlers. The answer is carried only in the
                // screen result.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.positive_assessment_popup_accent_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.positive_assessment_popup_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withSubtitle(mResourcesWrapper.getString(R.string.positive_assessment_popup_subtitle), false);
                break;
            case TRANSACTIONS_SUCCESS_POPUP:
                title = mResourcesWrapper.getString(R.string.transactions_success_popup_title);
                buttons = ButtonsBlockType.ONE_DEFAULT;
                // A single default button, which closes. The title string is shared with
                // TRANSACTIONS_ALREADY_IN_QUEUE_POPUP.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.transactions_success_popup_default_button_title)
                        )
                        .withActionIcon(R.drawable.ui_kit_successround_56_green, ActionIconAlign.LEFT)
                        .withSubtitle(mResourcesWrapper.getString(R.string.transactions_success_popup_subtitle), false);
                break;
            case TRANSACTIONS_ALREADY_IN_QUEUE_POPUP:
                title = mResourcesWrapper.getString(R.string.transactions_success_popup_title);
                buttons = ButtonsBlockType.ONE_DEFAULT;
                // Reuses the success title but with an error icon and its own button text and
                // subtitle. In the accent handler this type forwards a ContentForPlayer payload,
                // or closes after Assert.fail() when the payload is of another type.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.transactions_already_in_queue_popup_default_button_title)
                        )
                        .withActionIcon(R.drawable.ui_kit_error_56_hanoi, ActionIconAlign.LEFT)
                        .withSubtitle(mResourcesWrapper.getString(R.string.transactions_already_in_queue_popup_subtitle), false);
                break;
            case NOT_STARTED_BROADCAST_POPUP:
                // The whole layout comes from NotStartedBroadcastPopupStateFactory. Without a
                // BroadcastNotStartedPopup payload no state is built in this case.
                if (mInitData.data instanceof BroadcastNotStartedPopup) {
                    broadcastNotStartedPopup = (BroadcastNotStartedPopup) mInitData.data;
                    state = NotStartedBroadcastPopupStateFactory.create(mResourcesWrapper, broadcastNotStartedPopup);
                }
                break;
            case SESSION_DIED_POPUP:
                title = mResourcesWrapper.getString(R.string.session_died_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_RIGHT_TOP;
                // The accent click dispatches SessionDiedEvent, and the default click closes. Back
                // or close on this type does not set closePrevious.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.session_died_popup_default_button_title)
                        )
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.session_died_popup_accent_button_title)
                        )
                        .withSubtitle(mResourcesWrapper.getString(R.string.session_died_popup_subtitle), false)
                        .withActionIcon(R.drawable.ui_kit_warning_56_red, ActionIconAlign.LEFT);
                break;
            case DELETE_PROFILE_POPUP:
                title = mResourcesWrapper.getString(R.string.delete_profile_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_BOTTOM;
                // Four loss items with the same icon are listed under a detail title. Whether they
                // appear in two columns comes from a boolean resource, so it can vary with the
                // device configuration the resources are resolved for.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.delete_profile_accent_button_title))
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.delete_profile_default_button_title)
                        )
                        .withDetailTitle(
                                mResourcesWrapper.getString(R.string.delete_profile_popup_subtitle))
                        .withDetail(
                                new DetailItemState[]{
                                        new DetailItemState(
                                                mResourcesWrapper.getString(R.string.delete_profile_loss_1),
                                                R.drawable.ui_kit_error_16_hanoi),
                                        new DetailItemState(
                                                mResourcesWrapper.getString(R.string.delete_profile_loss_2),
                                                R.drawable.ui_kit_error_16_hanoi),
                                        new DetailItemState(
                                                mResourcesWrapper.getString(R.string.delete_profile_loss_3),
                                                R.drawable.ui_kit_error_16_hanoi),
                                        new DetailItemState(
                                                mResourcesWrapper.getString(R.string.delete_profile_loss_4),
                                                R.drawable.ui_kit_error_16_hanoi
                                        )
                                },
                                mResourcesWrapper.getBoolean(R.bool.details_in_two_columns)
                        );
                break;
            case DELETE_PROFILE_FAILED_POPUP:
                title = mResourcesWrapper.getString(R.string.delete_profile_failed_popup_title);
                buttons = ButtonsBlockType.TWO_ACCENT_RIGHT_BOTTOM;
                // A String payload replaces the resource subtitle; any other payload, null
                // included, falls back to the resource text. Both clicks close.
                state = new SimpleQuestionPopupState(title, buttons)
                        .withSubtitle(mInitData.data instanceof String ? (String) mInitData.data :
                                mResourcesWrapper.getString(R.string.delete_profile_failed_popup_subtitle),
                                false)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.delete_profile_failed_default_button_title)
                        )
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.delete_profile_failed_accent_button_title)
                        )
                        .withActionIcon(R.drawable.ui_kit_error_56_hanoi, ActionIconAlign.LEFT);
                break;
            case LOCATION_CHANGED_POPUP:
                // The payload must be LocationChangedInitData, because the cast is unchecked. Its
                // region and ipAddress are formatted into the footer. The accent handler for this
                // type dispatches GoToMainEvent, while the default click closes.
                LocationChangedInitData locationChangedData = (LocationChangedInitData) mInitData.data;
                title = mResourcesWrapper.getString(R.string.location_changed_popup_title);
                buttons = ButtonsBlockType.ONE_DEFAULT;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.location_changed_popup_button_title)
                        )
                        .withSubtitle(mResourcesWrapper.getString(R.string.location_changed_popup_subtitle))
                        .withFooter(mResourcesWrapper.getString(
                                R.string.location_changed_popup_footer,
                                locationChangedData.region,
                                locationChangedData.ipAddress
                                )
                        )
                        .withBackgroundImage(R.drawable.ui_kit_worldmap_varna);
                break;
            case ONBOARDING_SOMETHING_WENT_WRONG:
                title = mResourcesWrapper.getString(R.string.onboarding_something_went_wrong_popup_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                // One accent button and no close button. The accent click has no case and closes.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.onboarding_something_went_wrong_popup_accent_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_warning_56_red, ActionIconAlign.LEFT)
                        .withoutCloseButton()
                        .withSubtitle(mResourcesWrapper.getString(R.string.onboarding_something_went_wrong_popup_subtitle), false);
                break;
            case GOOGLE_ACCOUNT_NEEDED_POPUP:
                title = mResourcesWrapper.getString(R.string.google_account_needed_title);
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_TOP;
                // The close button is hidden. The accent click closes the popup and then starts
                // the account-adding intent, and the default click closes.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.google_account_needed_accent_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.google_account_needed_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_warning_56_red, ActionIconAlign.LEFT)
                        .withoutCloseButton()
                        .withDescription(mResourcesWrapper.getString(R.string.google_account_needed_description))
                        .withSubtitle(mResourcesWrapper.getString(R.string.google_account_needed_subtitle), true);
                break;
            case PLAY_SERVICES_NEEDED_POPUP:
                title = mResourcesWrapper.getString(R.string.play_services_needed_title);
                buttons = ButtonsBlockType.TWO_ACCENT_LEFT_TOP;
                // Same layout and routing as the account case, but the accent click starts
                // play-services resolution after closing.
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.play_services_needed_accent_button_title)
                        )
                        .setDefaultButtonTitle(
                                mResourcesWrapper.getString(R.string.play_services_needed_default_button_title)
                        )
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_warning_56_red, ActionIconAlign.LEFT)
                        .withoutCloseButton()
                        .withDescription(mResourcesWrapper.getString(R.string.play_services_needed_description))
                        .withSubtitle(mResourcesWrapper.getString(R.string.play_services_needed_subtitle), true);
                break;
            case RENEW_AUTO_RENEWAL_STATUS_POPUP:
                // The subtitle text is taken from the init data's title field, not from a
                // resource. The single accent button has no case and closes.
                final SimpleQuestionPopupInitData initData = mInitData;
                title = mResourcesWrapper.getString(R.string.renew_auto_renewal_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.renew_auto_renewal_ok)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withActionIcon(R.drawable.ui_kit_error_56_hanoi, ActionIconAlign.CENTER)
                        .withSubtitle(initData.title, false)
                        .withoutCloseButton();
                break;
            case CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP:
                // Built the same way as the auto-renewal case, with its own title and button
                // string and the init data's title as subtitle.
                final SimpleQuestionPopupInitData cancelAutoRenewalStatusInitData = mInitData;
                title = mResourcesWrapper.getString(R.string.change_play_subscription_title);
                buttons = ButtonsBlockType.ONE_ACCENT;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setAccentButtonTitle(
                                mResourcesWrapper.getString(R.string.change_play_subscription_ok)
                        )
                        .setContentTextAlign(ContentTextAlign.CENTER)
                        .withActionIcon(R.drawable.ui_kit_error_56_hanoi, ActionIconAlign.CENTER)
                        .withSubtitle(cancelAutoRenewalStatusInitData.title, false)
                        .withoutCloseButton();
                break;
            case TIMER_WAS_SET_POPUP:
                title = mResourcesWrapper.getString(R.string.timer_was_set);
                // No buttons and no close button are configured, so neither button handler has
                // anything for this type to react to.
                buttons = ButtonsBlockType.NO_BUTTONS;
                state = new SimpleQuestionPopupState(title, buttons)
                        .setContentTextAlign(ContentTextAlign.LEFT)
                        .withActionIcon(R.drawable.ui_kit_success_32_green, ActionIconAlign.LEFT)
                        .withoutCloseButton();
                break;
        }

        // Fired once after the switch, whichever case ran.
        fireState(state);
    }

    @Override
    public void onEnter() {
        // Only SOMETHING_WENT_WRONG_POPUP asks the interactor, with a null argument, and maps each
        // emitted value into a CloseButtonState through fireUseCase. Every other type gets
        // CloseButtonState(false) at once.
        if (mInitData.popupType == PopupTypes.SOMETHING_WENT_WRONG_POPUP) {
            fireUseCase(
                    mButtonVisibilityInfoInteractor.doBusinessLogic(null)
                            .map(CloseButtonState::new),
                    CloseButtonState.class
            );
        } else {
            fireState(new CloseButtonState(false));
        }

        // The buttons impression is reported on every enter, after the close-button state has been
        // fired or requested.
        mRocketInteractor.sendButtonsSectionImpression();
    }

    @Override
    public void onLeave() {
        // no action
    }
}
