/*
 * Drives the quality selection list. On entry it starts listening for subscription changes and
 * loads the stored quality through QualityInteractor, then copies the result into mInitData.
 * mInitData holds the selected and available qualities that every rebuild of the list reads. A
 * click on a row stores the quality at that position, saves it through ContentSettingsController,
 * reports it to Rocket and redraws the list, while back and subscription clicks go to
 * NavigationInteractor. Full HD is shown disabled, with a subscribe button, while the user has no
 * active subscription.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.AddSubscriptionClickEvent;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.QualityItemClickEvent;
import ru.valvonex.client.screensimpl.playervideoqualityselection.interactor.ClickRocketInteractor;
import ru.valvonex.client.screensimpl.playervideoqualityselection.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.playervideoqualityselection.interactor.QualityInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.PlayerVideoQualitySelectionScreenInitData;
import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.models.screen.state.QualityRecyclerState;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenplayervideoqualityselection.R;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Subscription option updates arrive only between onEnter and onLeave, and each one reloads the
 * list so the Full HD row can unlock or lock again.
 */
public class PlayerVideoQualitySelectionScreenPresenter extends BaseScreenPresenter<PlayerVideoQualitySelectionScreenInitData> implements UserController.SubscriptionOptionsUpdateListener {

    private final NavigationInteractor mNavigationInteractor;
    private final QualityInteractor mQualityInteractor;
    private final UserController mUserController;
    private final ClickRocketInteractor mClickRocketInteractor;
    private final StringResourceWrapper mStringResourceWrapper;

    public PlayerVideoQualitySelectionScreenPresenter(
            final Rocket rocket,
            final ScreenResultProvider screenResultProvider,
            final NavigationInteractor navigationInteractor,
            final QualityInteractor qualityInteractor,
            final UserController userController,
            final ClickRocketInteractor clickRocketInteractor,
            final StringResourceWrapper stringResourceWrapper,
            BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mQualityInteractor = qualityInteractor;
        mUserController = userController;
        mClickRocketInteractor = clickRocketInteractor;
        mStringResourceWrapper = stringResourceWrapper;
    }
    @Override
    public void onInited() {
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // Rocket records this screen as a settings page.
        return RocketUiFactory.justType(UIType.settings_page);
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> zip) {
        return new Observable[]{
                zip.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                zip.ofType(QualityItemClickEvent.class)
                        .map(this::setSelected)
                        .doOnNext(quality -> {
                            // rocket name of the chosen quality
                            final String qualityName;
                            // For example, choosing HIGH sends "standart_quality". Any value
                            // outside the five listed cases sends "undefined_quality".
                            switch (quality) {
                                case HD_1080:
                                    qualityName = "1080_quality";
                                    break;
                                case HD_720:
                                    qualityName = "720_quality";
                                    break;
                                case SUPER_HIGH:
                                    qualityName = "high_quality";
                                    break;
                                case HIGH:
                                    qualityName = "standart_quality";
                                    break;
                                case LOW:
                                    qualityName = "low_quality";
                                    break;
                                default:
                                    qualityName = "undefined_quality";
                                    break;
                            }
                            mClickRocketInteractor.clickPrimaryButton(qualityName);
                        })
                        .doOnNext(this::fireScreenState),
                zip.ofType(AddSubscriptionClickEvent.class)
                        .doOnNext(event -> mClickRocketInteractor.clickPrimaryButton("subscription_button"))
                        .doOnNext(mNavigationInteractor::doBusinessLogic)
        };
    }


    @Override
    public void onEnter() {
        // This listener is removed in onLeave, so it stays registered only while the screen is
        // shown.
        mUserController.addSubscriptionOptionsUpdateListener(this);
        // The loaded state is published as a QualityRecyclerState, which is the type the screen
        // binds to its layout.
        fireUseCase(loadStorageData(), QualityRecyclerState.class);
    }

    @Override
    public void onLeave() {
        mUserController.removeSubscriptionOptionsUpdateListener(this);
    }

    private void fireScreenState(final ContentQuality quality) {
        // The quality argument is not read here. The rows are rebuilt from mInitData, which
        // setSelected has already updated.
        fireState(new QualityRecyclerState(createQualityItemStates()));
    }

    private ContentQuality setSelected(final QualityItemClickEvent event) {

        // position indexes availableQualities in the same order that createQualityItemStates built
        // the rows, so row 2 maps to availableQualities[2]. A position outside the array throws
        // ArrayIndexOutOfBoundsException.
        mInitData.selectedQuality = mInitData.availableQualities[event.position];
        ContentSettingsController.saveCurrentQuality(mInitData.selectedQuality);
        return mInitData.selectedQuality;
    }

    private Observable<QualityRecyclerState> loadStorageData() {
        // The interactor starts from the stored quality, lowered to HD_720 when Full HD is not
        // allowed. mInitData is replaced only when a result is emitted, so rows built before then
        // still use the old values.
        return mQualityInteractor.doBusinessLogic(new QualityInteractor.Parameters(getSelectedQuality()))
                .map(result -> {
                    mInitData.selectedQuality = result.selectedQuality;
                    mInitData.availableQualities = result.availableQualities;
                    return new QualityRecyclerState(createQualityItemStates());
                });
    }

    private QualityItemState[] createQualityItemStates() {
        final List<QualityItemState> qualityItemStates = new ArrayList<>();
        for (ContentQuality quality : mInitData.availableQualities) {
            QualityItemState qualityItemState = new QualityItemState();
            qualityItemState.title = mStringResourceWrapper.getString(ContentSettingsController.getQualityNameResId(quality));
            // ContentQuality is an enum, so == marks only the row equal to the selected value. If
            // the selected value is not among the available ones, no row is checked.
            qualityItemState.isSelected = mInitData.selectedQuality == quality;
            // Without an active subscription the Full HD row gets an explanatory subtitle, cannot
            // be chosen, and shows a subscribe button. Every other row leaves subTitle unset and
            // stays enabled.
            if (quality == ContentQuality.HD_1080 && !mUserController.hasActiveSubscription()) {
                qualityItemState.subTitle = mStringResourceWrapper.getString(R.string.player_video_quality_selection_full_hd_1080_description);
                qualityItemState.isEnabled = false;
                qualityItemState.showSubscribeButton = true;
            } else {
                qualityItemState.isEnabled = true;
                qualityItemState.showSubscribeButton = false;
            }
            qualityItemStates.add(qualityItemState);
        }
        // The array has one state for each available quality, in the same order.
        return qualityItemStates.toArray(new QualityItemState[mInitData.availableQualities.length]);
    }

    private ContentQuality getSelectedQuality() {
        final ContentQuality contentQuality = ContentSettingsController.readOrInitUserQuality();
        // For example, a stored HD_1080 with no active subscription gives HD_720 as the starting
        // choice. The stored value itself is not changed here.
        if (contentQuality == ContentQuality.HD_1080 && !mUserController.hasActiveSubscription()) {
            return ContentQuality.HD_720;
        }
        return contentQuality;
    }

    @Override
    public final void onSubscriptionOptionsUpdated() {
        // The reload reads the new subscription state. The Full HD row unlocks or locks again, and
        // a stored Full HD choice falls back to HD_720 when it is no longer allowed.
        fireUseCase(loadStorageData(), QualityRecyclerState.class);
    }
}
