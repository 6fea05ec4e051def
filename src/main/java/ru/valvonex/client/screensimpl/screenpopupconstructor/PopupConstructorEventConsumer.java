/*
 * Routes popup events and states to their handlers through a single RxJava Consumer, where classId
 * chooses the branch of accept. Branch 0 pushes a PopupConstructorState into the layout binding.
 * The other branches act on the screen presenter, reading its init data, rocket interactor,
 * navigation interactor and intent starter. Accent and default clicks first record the answer in
 * the shared init data and publish it as the SIMPLE_QUESTION_POPUP result, then navigate. Close
 * events either adjust a close action or cancel rocket elements.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.AccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenAction;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.DefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.GoToMainEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.GoToSetPincodeEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.state.PopupConstructorState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorScreenLayoutBinding;
import ru.valvonex.utils.Assert;

/**
 * One Consumer serves several handlers. classId picks the handler, and target is cast to that
 * handler's target type.
 */
public final class PopupConstructorEventConsumer implements Consumer {
    /**
     * Selects the branch of accept; any value other than 0 to 3 falls through to the
     * default-button branch.
     */
    public final int classId;
    /**
     * This is the binding for branch 0 and the presenter for every other branch; accept casts it
     * without checks, so a mismatched pair throws ClassCastException on the first value.
     */
    public final Object target;

    /**
     * Takes the target first and then classId, the reverse of the field order.
     */
    public PopupConstructorEventConsumer(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        switch (classId) {
            case 0:
                ((PopupConstructorScreenLayoutBinding) target).setState((PopupConstructorState) value);
                return;
            case 1:
                PopupConstructorScreenPresenter popupConstructorScreenPresenter = (PopupConstructorScreenPresenter) target;
                CloseScreenAction closeScreenAction = (CloseScreenAction) value;
                // Only DOWNSALE_UNSUCCESS_POPUP changes the action, asking navigation to also
                // close the previous screen; a null popupType makes this enum switch throw
                // NullPointerException.
                switch (((PopupConstructorInitData) popupConstructorScreenPresenter.mInitData).popupType) {
                    case DOWNSALE_UNSUCCESS_POPUP:
                        closeScreenAction.closePrevious = true;
                        break;
                    default:
                        break;
                }
                // The action is forwarded after the flag is set, so navigation sees the adjusted
                // value.
                popupConstructorScreenPresenter.mNavigationInteractor.doBusinessLogic(closeScreenAction);
                return;
            case 2:
                PopupConstructorScreenPresenter popupConstructorScreenPresenter2 = (PopupConstructorScreenPresenter) target;
                AccentButtonClickEvent accentButtonClickEvent = (AccentButtonClickEvent) value;
                PopupConstructorInitData popupConstructorInitData = (PopupConstructorInitData) popupConstructorScreenPresenter2.mInitData;
                PopupConstructorRocketInteractor popupConstructorRocketInteractor = popupConstructorScreenPresenter2.mRocketInteractor;
                // The rocket interactor learns of the click before the result is set and before
                // any navigation starts.
                popupConstructorRocketInteractor.handleAccentButtonClick();
                // The answer is written into the presenter's own init data before setResult, so
                // the published result carries 1; the default branch writes -1 the same way.
                popupConstructorInitData.selectedAnswer = 1;
                popupConstructorScreenPresenter2.setResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP, popupConstructorInitData);
                // Navigation depends on the popup type's ordinal: 0 opens pincode setup, 4, 8 and
                // 11 close and then start an intent, 7 passes player content on, 13 goes to main,
                // and any other ordinal just closes.
                int popupOrdinal = popupConstructorInitData.popupType.ordinal();
                BaseNavigationInteractor baseNavigationInteractor = popupConstructorScreenPresenter2.mNavigationInteractor;
                if (popupOrdinal == 0) {
                    // For ordinal 0, data must be a Long, or the cast throws ClassCastException.
                    baseNavigationInteractor.doBusinessLogic(new GoToSetPincodeEvent(((Long) popupConstructorInitData.data).longValue()));
                    return;
                }
                IntentStarter intentStarter = popupConstructorScreenPresenter2.mIntentStarter;
                if (popupOrdinal == 4) {
                    // In each intent branch the screen is closed before the intent is started.
                    baseNavigationInteractor.close();
                    intentStarter.openNotificationsSettings();
                    return;
                }
                if (popupOrdinal != 7) {
                    if (popupOrdinal == 8) {
                        baseNavigationInteractor.close();
                        intentStarter.addGoogleAccount();
                        return;
                    } else if (popupOrdinal != 11) {
                        if (popupOrdinal != 13) {
                            baseNavigationInteractor.close();
                            return;
                        } else {
                            baseNavigationInteractor.doBusinessLogic(new GoToMainEvent());
                            return;
                        }
                    } else {
                        baseNavigationInteractor.close();
                        intentStarter.solveProblemWithPlayServices();
                        return;
                    }
                }
                // Only ordinal 7 reaches this point; data goes to navigation only when it is
                // ContentForPlayer.
                Object data = popupConstructorInitData.data;
                if (data instanceof ContentForPlayer) {
                    baseNavigationInteractor.doBusinessLogic((ContentForPlayer) data);
                    return;
                } else {
                    Assert.fail();
                    baseNavigationInteractor.close();
                    return;
                }
            case 3:
                CloseScreenEvent closeScreenEvent = (CloseScreenEvent) value;
                PopupConstructorRocketInteractor rocketInteractor = ((PopupConstructorScreenPresenter) target).mRocketInteractor;
                // popupSection is cancelled together with the parent page when one exists, and
                // alone otherwise.
                RocketUIElement parentPage = rocketInteractor.parentPage();
                RocketUIElement popupSection = rocketInteractor.popupSection();
                Rocket rocket = rocketInteractor.mRocket;
                if (parentPage != null) {
                    rocket.cancel(popupSection, parentPage);
                } else {
                    rocket.cancel(popupSection);
                }
                return;
            default:
                // Handles a default button click for classId 4 and any other unmatched id.
                PopupConstructorScreenPresenter popupConstructorScreenPresenter3 = (PopupConstructorScreenPresenter) target;
                DefaultButtonClickEvent defaultButtonClickEvent = (DefaultButtonClickEvent) value;
                PopupConstructorInitData popupConstructorInitData2 = (PopupConstructorInitData) popupConstructorScreenPresenter3.mInitData;
                popupConstructorScreenPresenter3.mRocketInteractor.handleDefaultButtonClick();
                popupConstructorInitData2.selectedAnswer = -1;
                popupConstructorScreenPresenter3.setResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP, popupConstructorInitData2);
                // Unlike the accent branch, this branch closes the screen whatever the popup type.
                popupConstructorScreenPresenter3.mNavigationInteractor.close();
                return;
        }
    }
}
