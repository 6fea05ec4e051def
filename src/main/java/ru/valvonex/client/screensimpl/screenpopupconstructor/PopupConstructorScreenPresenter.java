/*
 * Builds the display state of a configurable popup screen and reports its lifecycle to Rocket.
 * prepareRocket hands the init data to PopupConstructorRocketInteractor and, for the two downsale
 * popup types, copies subscription, error and parent-page details into it. The provideRocket
 * methods then read the page, section and error back from that interactor. onInited turns the
 * popup type into a PopupConstructorState, choosing titles, buttons, icons, alignment and detail
 * rows, and fires it once. Back presses and close, accent and default button events are routed to
 * event consumers and Rocket cancel calls.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.arch.event.BackEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.AccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenAction;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.DefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.models.screen.state.PopupConstructorState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * One presenter instance per presenter scope. Its init data is PopupConstructorInitData, read
 * through the inherited mInitData field.
 */
@BasePresenterScope
public class PopupConstructorScreenPresenter extends BaseScreenPresenter<PopupConstructorInitData> {

    /**
     * These four collaborators are set once in the constructor. Other code can reach them because
     * they are public, such as the event consumers built with this presenter in
     * subscribeToScreenEvents.
     */
    public final IntentStarter mIntentStarter;
    public final PopupConstructorNavigationInteractor mNavigationInteractor;
    public final ResourcesWrapper mResourcesWrapper;
    public final PopupConstructorRocketInteractor mRocketInteractor;

    /**
     * Dagger-style injection supplies every argument. Rocket, the result provider and the base
     * dependencies go to the superclass, and the rest are kept in the fields above.
     */
    @Inject
    public PopupConstructorScreenPresenter(
            Rocket rocket,
            ScreenResultProvider screenResultProvider,
            PopupConstructorNavigationInteractor navigationInteractor,
            ResourcesWrapper resourcesWrapper,
            IntentStarter intentStarter,
            BaseScreenDependencies baseScreenDependencies,
            PopupConstructorRocketInteractor rocketInteractor,
            UserSettings userSettings
    ) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mResourcesWrapper = resourcesWrapper;
        mIntentStarter = intentStarter;
        mRocketInteractor = rocketInteractor;
    }

    /**
     * Primes the Rocket interactor before the page, section and error are asked for. The downsale
     * fields set here are the ones provideRocketError and the DOWNSALE_UNSUCCESS_POPUP branch of
     * onInited later read through the interactor.
     */
    @Override
    public final void prepareRocket() {
        PopupTypes popupType = mInitData.popupType;
        // init runs first, so the downsale fields below are written onto an interactor that
        // already holds the init data.
        mRocketInteractor.init(mInitData);
        // The success popup carries no error, so only the subscription id and the parent page
        // title and id are copied. The cast throws ClassCastException if data holds any other
        // type.
        if (popupType == PopupTypes.DOWNSALE_SUCCESS_POPUP) {
            PopupConstructorInitData.DownsaleSuccessPopupData data = (PopupConstructorInitData.DownsaleSuccessPopupData) mInitData.data;
            mRocketInteractor.mSubscriptionId = data.subscriptionId;
            mRocketInteractor.mParentPageUiTitle = data.parentPageTitle;
            mRocketInteractor.mParentPageUiId = data.parentPageUiId;
        }
        // The failure popup also copies the error code and message. These are what the
        // interactor's error() can draw on when the failure is reported.
        if (popupType == PopupTypes.DOWNSALE_UNSUCCESS_POPUP) {
            PopupConstructorInitData.DownsaleUnsuccessPopupData data = (PopupConstructorInitData.DownsaleUnsuccessPopupData) mInitData.data;
            mRocketInteractor.mSubscriptionId = data.subscriptionId;
            mRocketInteractor.mErrorCode = data.errorCode;
            mRocketInteractor.mErrorMessage = data.errorMessage;
            mRocketInteractor.mParentPageUiTitle = data.parentPageTitle;
            mRocketInteractor.mParentPageUiId = data.parentPageUiId;
        }
    }

    /**
     * The base presenter gets the parent page, section and error straight from the interactor, so
     * their values depend on what prepareRocket put into it.
     */
    @Override
    public final RocketUIElement provideRocketPage() {
        return mRocketInteractor.parentPage();
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return mRocketInteractor.popupSection();
    }

    @Override
    public final RocketEvent.Error provideRocketError() {
        return mRocketInteractor.error();
    }

    /**
     * Builds the whole popup state from the popup type, then fires it once. Each case sets a title
     * and a ButtonsBlockType through the constructor, then flips the visible flag next to each
     * button title and the has-flag next to each optional part it fills.
     */
    @Override
    public final void onInited() {
        // Stays null for any popup type that no case below handles.
        PopupConstructorState constructorState = null;
        switch (mInitData.popupType) {
            case PINCODE_CHILD_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954008), ButtonsBlockType.ONE_ACCENT);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131954006);
                constructorState.accentButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.LEFT;
                constructorState.backgroundColor = mResourcesWrapper.getColor(2131102343);
                constructorState.hasBackgroundColor = true;
                constructorState.accentImageUrl = "https://media.example/notifications/images/vpk/20220201_vpk_crm.png";
                constructorState.hasAccentImage = true;
                // The subtitle goes through withSubtitle with false as its second argument. Only
                // the two account and play-services cases pass true.
                constructorState.withSubtitle(mResourcesWrapper.getString(2131954007), false);
                break;
            }
            case TRANSACTIONS_ALREADY_IN_QUEUE_POPUP: {
                // The queued and success transaction popups share the same title string but differ
                // in button text, icon and subtitle.
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954839), ButtonsBlockType.ONE_DEFAULT);
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131954835);
                constructorState.defaultButtonVisible = true;
                constructorState.withActionIcon(2131232184, ActionIconAlign.LEFT);
                constructorState.withSubtitle(mResourcesWrapper.getString(2131954836), false);
                break;
            }
            case TRANSACTIONS_SUCCESS_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954839), ButtonsBlockType.ONE_DEFAULT);
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131954837);
                constructorState.defaultButtonVisible = true;
                constructorState.withActionIcon(2131232398, ActionIconAlign.LEFT);
                constructorState.withSubtitle(mResourcesWrapper.getString(2131954838), false);
                break;
            }
            case RENEW_AUTO_RENEWAL_STATUS_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954413), ButtonsBlockType.ONE_ACCENT);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131954412);
                constructorState.accentButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.CENTER;
                constructorState.withActionIcon(2131232184, ActionIconAlign.CENTER);
                // Here the subtitle is the title passed in the init data, not a resource string.
                // The popup's own title comes from resources.
                constructorState.withSubtitle(mInitData.title, false);
                // The four status and services popups that set hasNotCloseButton all leave it
                // true. The other cases never touch it.
                constructorState.hasNotCloseButton = true;
                break;
            }
            case CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131952064), ButtonsBlockType.ONE_ACCENT);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131952063);
                constructorState.accentButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.CENTER;
                constructorState.withActionIcon(2131232184, ActionIconAlign.CENTER);
                constructorState.withSubtitle(mInitData.title, false);
                constructorState.hasNotCloseButton = true;
                break;
            }
            case DELETE_PROFILE_POPUP: {
                // The delete-profile confirmation is the only case that fills the detail block: a
                // detail title plus four rows that share one icon.
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131952679), ButtonsBlockType.TWO_ACCENT_LEFT_BOTTOM);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131952667);
                constructorState.accentButtonVisible = true;
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131952668);
                constructorState.defaultButtonVisible = true;
                constructorState.detailTitle = mResourcesWrapper.getString(R.string.popup_constructor_detail_title);

                // Holds the same ResourcesWrapper under its StringResourceWrapper type, so the
                // detail rows read their strings through that narrower interface.
                final StringResourceWrapper resourceProvider = mResourcesWrapper;
                DetailItemState[] detailItems = {
                        detailItem(resourceProvider.getString(2131952674), 2131232183),
                        detailItem(resourceProvider.getString(2131952675), 2131232183),
                        detailItem(resourceProvider.getString(2131952676), 2131232183),
                        detailItem(resourceProvider.getString(2131952677), 2131232183)};

                // A resource boolean picks the layout, so the value can differ by device
                // configuration.
                boolean isDoubleColumn = mResourcesWrapper.getBoolean(R.bool.popup_constructor_is_double_column);
                // In two-column layout an empty cell follows each item.
                if (isDoubleColumn) {
                    // The array has eight cells because each of the four items is paired with a
                    // blank one.
                    final DetailItemState[] resultDetail = new DetailItemState[8];
                    resultDetail[0] = detailItems[0];
                    // Tracing i from 1 to 7, even i takes item i/2 and odd i gets a blank. The
                    // result is [d0, blank, d1, blank, d2, blank, d3, blank], with d0 placed
                    // before the loop.
                    for (int i = 1; i < resultDetail.length; i++) {
                        int num = i % 2;
                        if (num == 0) {
                            resultDetail[i] = detailItems[i / 2];
                        } else {
                            // A blank cell is a DetailItemState with both values null and no icon
                            // set.
                            resultDetail[i] = new DetailItemState(null, null);
                        }
                    }
                    constructorState.items = resultDetail;
                } else {
                    constructorState.items = detailItems;
                }
                // Set on both layout paths, so the detail block shows whichever array was chosen.
                constructorState.hasDetail = true;
                break;
            }
            case DELETE_PROFILE_FAILED_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131952672), ButtonsBlockType.TWO_ACCENT_RIGHT_BOTTOM);
                // When the init data carries a String, that text becomes the subtitle. A null or
                // non-String value falls back to the resource string.
                Object data = mInitData.data;
                String subtitle = data instanceof String ? (String) data : mResourcesWrapper.getString(2131952671);
                constructorState.withSubtitle(subtitle, false);
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131952670);
                constructorState.defaultButtonVisible = true;
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131952669);
                constructorState.accentButtonVisible = true;
                constructorState.withActionIcon(2131232184, ActionIconAlign.LEFT);
                break;
            }
            case FADED_CONTENT_POPUP: {
                // The title and subtitle both come straight from the init data. A background image
                // resource replaces the icon used in other cases.
                constructorState = new PopupConstructorState(mInitData.title, ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131953163);
                constructorState.accentButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.CENTER;
                constructorState.withSubtitle(mInitData.subtitle, false);
                constructorState.backgroundImage = 2131105440;
                constructorState.hasBackgroundImage = true;
                break;
            }
            // The subtype picks both the title and the subtitle. Three subtypes share one title,
            // while the pre-order subtype has its own subtitle.
            case MOTIVATION_TO_PUSH_POPUP: {
                String title;
                switch (mInitData.popupSubtype) {
                    case MOTIVATION_TO_PUSH_MAIN_SCREEN:
                    case MOTIVATION_TO_PUSH_AFTER_PRE_ORDER:
                    case MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER:
                        title = mResourcesWrapper.getString(R.string.popup_constructor_title);
                        break;
                    case MOTIVATION_TO_PUSH_START_DOWNLOADING:
                        title = mResourcesWrapper.getString(2131953647);
                        break;
                    // Any other subtype leaves the title empty. The subtitle below also stays
                    // empty for such subtypes.
                    default:
                        title = "";
                        break;
                }
                constructorState = new PopupConstructorState(title, ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL);
                constructorState.withActionIcon(2131231956, ActionIconAlign.LEFT);
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131953642);
                constructorState.defaultButtonVisible = true;
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131953641);
                constructorState.accentButtonVisible = true;
                String subtitle = "";
                switch (mInitData.popupSubtype) {
                    case MOTIVATION_TO_PUSH_MAIN_SCREEN:
                    case MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER:
                        subtitle = mResourcesWrapper.getString(2131953643);
                        break;
                    case MOTIVATION_TO_PUSH_START_DOWNLOADING:
                        subtitle = mResourcesWrapper.getString(2131953644);
                        break;
                    case MOTIVATION_TO_PUSH_AFTER_PRE_ORDER:
                        subtitle = mResourcesWrapper.getString(2131953645);
                        break;
                    default:
                        break;
                }
                // The subtitle is assigned field by field instead of through withSubtitle, with
                // hasDefaultSubtitle set and hasAccentSubtitle cleared.
                constructorState.subtitle = subtitle;
                constructorState.hasAccentSubtitle = false;
                constructorState.hasDefaultSubtitle = true;
                break;
            }
            case GOOGLE_ACCOUNT_NEEDED_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131953329), ButtonsBlockType.TWO_ACCENT_LEFT_TOP);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131953325);
                constructorState.accentButtonVisible = true;
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131953326);
                constructorState.defaultButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.LEFT;
                constructorState.withActionIcon(2131232416, ActionIconAlign.LEFT);
                constructorState.hasNotCloseButton = true;
                constructorState.description = mResourcesWrapper.getString(2131953327);
                constructorState.hasDescription = true;
                // This is one of only two cases that pass true to withSubtitle. Both also set a
                // description and the same icon and alignment.
                constructorState.withSubtitle(mResourcesWrapper.getString(2131953328), true);
                break;
            }
            case PLAY_SERVICES_NEEDED_POPUP: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954088), ButtonsBlockType.TWO_ACCENT_LEFT_TOP);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131954084);
                constructorState.accentButtonVisible = true;
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131954085);
                constructorState.defaultButtonVisible = true;
                constructorState.textAlign = ContentTextAlign.LEFT;
                constructorState.withActionIcon(2131232416, ActionIconAlign.LEFT);
                constructorState.hasNotCloseButton = true;
                constructorState.description = mResourcesWrapper.getString(2131954086);
                constructorState.hasDescription = true;
                constructorState.withSubtitle(mResourcesWrapper.getString(2131954087), true);
                break;
            }
            case DOWNSALE_UNSUCCESS_POPUP: {
                // The failed downsale is the only case that reports to Rocket while the state is
                // being built.
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131953001), ButtonsBlockType.TWO_ACCENT_LEFT_TOP);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131953000);
                constructorState.accentButtonVisible = true;
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131952999);
                constructorState.defaultButtonVisible = true;
                constructorState.description = mResourcesWrapper.getString(2131952998);
                constructorState.hasDescription = true;
                constructorState.textAlign = ContentTextAlign.LEFT;
                constructorState.withActionIcon(2131232184, ActionIconAlign.LEFT);
                // Sends an error event for the popup section, using the interactor's error and its
                // parent page, which prepareRocket filled from the init data.
                mRocketInteractor.mRocket.error(mRocketInteractor.popupSection(), mRocketInteractor.error(),
                        new RocketUIElement[]{mRocketInteractor.parentPage()});
                break;
            }
            case DOWNSALE_SUCCESS_POPUP: {
                // Casts the init data again, because the success description lives in
                // DownsaleSuccessPopupData. The same ClassCastException rule as in prepareRocket
                // applies.
                PopupConstructorInitData.DownsaleSuccessPopupData initData = (PopupConstructorInitData.DownsaleSuccessPopupData) mInitData.data;
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131952995), ButtonsBlockType.ONE_ACCENT);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131952994);
                constructorState.accentButtonVisible = true;
                constructorState.description = initData.description;
                constructorState.hasDescription = true;
                constructorState.textAlign = ContentTextAlign.LEFT;
                constructorState.withActionIcon(2131232396, ActionIconAlign.LEFT);
                break;
            }
            case CONFIRM_PREORDER_CANCELLATION: {
                constructorState = new PopupConstructorState(mResourcesWrapper.getString(2131954179), ButtonsBlockType.TWO_ACCENT_LEFT_HORIZONTAL);
                constructorState.accentButtonTitle = mResourcesWrapper.getString(2131954177);
                constructorState.accentButtonVisible = true;
                constructorState.defaultButtonTitle = mResourcesWrapper.getString(2131954178);
                constructorState.defaultButtonVisible = true;
                constructorState.withSubtitle(mResourcesWrapper.getString(2131954176), false);
                break;
            }
            // Unhandled popup types fall through here with no state built.
            default:
                break;
        }
        // Fires whatever the switch produced. For an unhandled type, that is the null left from
        // the start.
        fireState(constructorState);
    }

    /**
     * Always returns true, so the back press never passes on to the default handling. It is
     * reported to Rocket as a cancel instead.
     */
    @Override
    public final boolean consumeBackPress() {
        RocketUIElement page = mRocketInteractor.parentPage();
        RocketUIElement section = mRocketInteractor.popupSection();
        Rocket rocket = mRocketInteractor.mRocket;
        // When the interactor has a parent page, the cancel carries it. Otherwise only the popup
        // section is sent.
        if (page != null) {
            rocket.cancel(section, page);
        } else {
            rocket.cancel(section);
        }
        return true;
    }

    /**
     * Returns four streams, one for each event type, taken from the shared multi-observable
     * session. A close event passes through handler 3 before being mapped to a CloseScreenAction
     * for handler 1. A back event goes straight to the close action without handler 3.
     */
    @Override
    public final Observable<?>[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> multiObservableSession) {
        // The handlers are the screen's consumer (PopupConstructorEventConsumer):
        // 3 reports the cancel, 1 closes (and the previous screen for a failed downsale), 2 and
        // any other id publish the accent (1) or default (-1) answer under SIMPLE_QUESTION_POPUP
        // and navigate.
        return new Observable<?>[]{
                multiObservableSession.ofType(CloseScreenEvent.class)
                        .doOnNext(new PopupConstructorEventConsumer(this, 3))
                        .map(closeScreenEvent -> new CloseScreenAction())
                        .doOnNext(new PopupConstructorEventConsumer(this, 1)),
                multiObservableSession.ofType(BackEvent.class)
                        .map(backEvent -> new CloseScreenAction())
                        .doOnNext(new PopupConstructorEventConsumer(this, 1)),
                multiObservableSession.ofType(AccentButtonClickEvent.class)
                        .doOnNext(new PopupConstructorEventConsumer(this, 2)),
                multiObservableSession.ofType(DefaultButtonClickEvent.class)
                        .doOnNext(new PopupConstructorEventConsumer(this, 4))
        };
    }

    /** A detail row: its text with the icon drawn beside it. */
    private static DetailItemState detailItem(final String text, final int icon) {
        // Builds a row with a null first value and the given text. Setting the icon afterwards is
        // what sets it apart from the blank cells used in the two-column layout.
        final DetailItemState item = new DetailItemState(null, text);
        item.icon = icon;
        return item;
    }

    /**
     * Empty on purpose: entering the screen needs no work beyond what onInited already did.
     */
    @Override
    public final void onEnter() {

    }

    /**
     * Leaving the screen also needs no cleanup here. Back and close handling happen through
     * consumeBackPress and the event streams.
     */
    @Override
    public final void onLeave() {

    }
}
