/*
 * Drives the problem-report form. On init it pre-fills the user's nick and email and sets a title.
 * On each entry it restores the description kept in ReportController. It turns view events into
 * navigation, draft saving or a report submission. Submission checks name, email and description,
 * hands the report to ReportController with a callback, and closes screens right away, so the user
 * sees the outcome as an informer instead of on this screen. The error informer can reopen the
 * form, where onEnter brings back the saved description.
 */
package ru.valvonex.client.screensimpl.reportproblem;

import ru.valvonex.client.R;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ReportController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.reportproblem.event.DescriptionChangeEvent;
import ru.valvonex.client.screensimpl.reportproblem.event.SendButtonClickEvent;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ReportProblemInitData;
import ru.valvonex.models.screen.state.DescriptionIsEmptyErrorState;
import ru.valvonex.models.screen.state.DescriptionState;
import ru.valvonex.models.screen.state.EmailIsEmptyErrorState;
import ru.valvonex.models.screen.state.NameIsEmptyErrorState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.models.screen.state.UserNameEmailState;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.informer.InformerModel;

public class ReportProblemScreenPresenter extends BaseScreenPresenter<ReportProblemInitData> {

    public final StringResourceWrapper mStringResourceWrapper;
    public final Navigator mNavigator;
    public final UiKitInformerController mUiKitInformerController;
    /**
     * Kept here as well as passed to the base constructor, because consumeBackPress calls back on
     * it directly.
     */
    public final Rocket mRocket;
    public final ReportProblemNavigationInteractor mNavigationInteractor;
    public final ReportController mReportController;
    public final UserController mUserController;
    public final ResourcesWrapper mResourcesWrapper;

    @Inject
    public ReportProblemScreenPresenter(StringResourceWrapper stringResourceWrapper,
                                        Navigator navigator,
                                        UiKitInformerController uiKitInformerController,
                                        Rocket rocket,
                                        ScreenResultProvider screenResultProvider,
                                        ReportProblemNavigationInteractor reportProblemNavigationInteractor,
                                        ReportController reportController,
                                        UserController userController,
                                        BaseScreenDependencies baseScreenDependencies,
                                        ResourcesWrapper resourcesWrapper) {
        super(rocket, screenResultProvider, baseScreenDependencies);

        mStringResourceWrapper = stringResourceWrapper;
        mNavigator = navigator;
        mUiKitInformerController = uiKitInformerController;
        mNavigationInteractor = reportProblemNavigationInteractor;
        mReportController = reportController;
        mUserController = userController;
        mResourcesWrapper = resourcesWrapper;
        mRocket = rocket;
    }

    @Override
    public final void onInited() {
        // A null user leaves name and email unfilled, and the title state below is still fired.
        final User currentUser = mUserController.getCurrentUser();
        if (currentUser != null) {
            fireState(new UserNameEmailState(
                    currentUser.getActiveProfile().nick,
                    currentUser.email
            ));
        }

        // Falls back to the generic support title when the init data carries no category title.
        fireState(new TitleState(mInitData.categoryTitle == null ? mResourcesWrapper.getString(R.string.support_breadcrumb_title) : mInitData.categoryTitle));
    }

    @Override
    public final boolean consumeBackPress() {
        // Reports the back step against this screen's page before closing one screen; returning
        // true tells the caller the back press was handled here.
        mRocket.back(provideRocketPage());
        mNavigationInteractor.closePreviousScreens(1);
        return true;
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> eventSession) {
        // One stream per event type the view sends; ofType filters the shared event session so
        // each handler sees only its own events.
        return new Observable[]{
                eventSession
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(toolBarBackClickEvent -> mNavigationInteractor.closePreviousScreens(1)),
                eventSession
                        .ofType(SendButtonClickEvent.class)
                        .doOnNext(sendButtonClickEvent -> {
                            sendReport(mStringResourceWrapper, sendButtonClickEvent.name, sendButtonClickEvent.email, sendButtonClickEvent.description, sendButtonClickEvent.categoryTitle, mUiKitInformerController, mNavigator, mReportController, mNavigationInteractor);
                        }),
                eventSession
                        .ofType(DescriptionChangeEvent.class)
                        .doOnNext(descriptionChangeEvent -> mReportController.saveDescription(descriptionChangeEvent.description))
        };
    }

    /**
     * The send-click handler fills these parameters with this presenter's own fields, so they
     * match the fields one for one.
     */
    private void sendReport(StringResourceWrapper stringResourceWrapper,
                            CharSequence name,
                            CharSequence email,
                            CharSequence description,
                            CharSequence categoryTitle,
                            UiKitInformerController informerController,
                            Navigator navigator,
                            ReportController reportController,
                            ReportProblemNavigationInteractor reportProblemNavigationInteractor) {

        // The checks run in the order name, email, description and stop at the first failure, so
        // one click fires at most one error state. TextUtils.isEmpty counts both null and zero
        // length as empty, so whitespace-only text passes.
        if (TextUtils.isEmpty(name)) {
            fireState(new NameIsEmptyErrorState());
            return;
        }
        if (TextUtils.isEmpty(email)) {
            fireState(new EmailIsEmptyErrorState());
            return;
        }
        if (TextUtils.isEmpty(description)) {
            fireState(new DescriptionIsEmptyErrorState());
            return;
        }

        // The callback holds only the informer controller, string wrapper and navigator, not this
        // presenter, so it can still show the result after the screens below are closed.
        reportController.sendReport(
                name,
                email,
                description,
                categoryTitle,
                new ReportSenderCallback(
                        informerController,
                        stringResourceWrapper,
                        navigator
                )
        );

        // Screens are closed at once, without waiting for the callback. A non-null category title
        // closes 3 screens; a null one closes 2.
        if (categoryTitle != null) {
            reportProblemNavigationInteractor.closePreviousScreens(3);
        } else {
            reportProblemNavigationInteractor.closePreviousScreens(2);
        }
    }

    /**
     * Turns the send result reported by ReportController into a UI-kit informer. It needs no
     * reference to the presenter or its screen.
     */
    public static class ReportSenderCallback implements ReportController.ReportSenderCallback {

        public final UiKitInformerController mUiKitInformerController;
        public final StringResourceWrapper mStringResourceWrapper;
        public final Navigator mNavigator;

        public ReportSenderCallback(UiKitInformerController uiKitInformerController,
                                    StringResourceWrapper stringResourceWrapper,
                                    Navigator navigator) {
            mUiKitInformerController = uiKitInformerController;
            mStringResourceWrapper = stringResourceWrapper;
            mNavigator = navigator;
        }

        @Override
        public final void onSuccess() {
            // The tag names this informer to the controller; the success informer has no click
            // action.
            final InformerModel.Builder builder = new InformerModel.Builder("support_send_success_tag");
            builder.mTitle = mStringResourceWrapper.getString(R.string.support_success_informer_title);
            builder.mSubtitle = mStringResourceWrapper.getString(R.string.support_success_informer_subtitle);
            builder.mHasIcon = true;
            builder.mIconId = R.drawable.ic_uikit_check_square_filled;
            final InformerModel informer = builder.build();

            mUiKitInformerController.showInformer(informer);
        }

        @Override
        public final void onError(String errorMessage) {

            // A null message from the controller is replaced by the generic error text, so the
            // subtitle is never null.
            final String subtitle = errorMessage != null
                    ? errorMessage
                    : mStringResourceWrapper.getString(R.string.error_occurred);

            final InformerModel.Builder builder = new InformerModel.Builder("support_send_error_tag");
            builder.mTitle = mStringResourceWrapper.getString(R.string.support_error_informer_title);
            builder.mSubtitle = subtitle;
            builder.mIsOngoing = true;
            builder.mIsError = true;
            builder.mHasIcon = true;
            builder.mIconId = R.drawable.ic_uikit_exclamation_circled_filled;
            builder.withLink(true);
            // Clicking the informer reopens the report form
            builder.mNotificationClickEvent = () -> {
                // Removes the informer by the same tag used in its builder, so the two strings
                // must stay equal. It then opens the form again, where onEnter restores the saved
                // description.
                mUiKitInformerController.removeInformer("support_send_error_tag");
                mNavigator.showReportProblemScreen();
            };
            final InformerModel informer = builder.build();

            mUiKitInformerController.showInformer(informer);
        }
    }

    @Override
    public final void onEnter() {
        // Fired on every entry, not only at init, so text saved through DescriptionChangeEvent
        // reappears when the user returns.
        fireState(new DescriptionState(mReportController.getSavedDescription(), mInitData.categoryTitle));
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // Also used by consumeBackPress as the page the back step is reported from.
        return RocketUiFactory.helpMain(mResourcesWrapper.getString(R.string.support_main_rocket));
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        // String.valueOf turns the category id into the section identifier. The section title is
        // always the generic support title, even when the init data has a category title.
        return RocketUiFactory.reportForm(String.valueOf(mInitData.categoryId), mResourcesWrapper.getString(R.string.support_breadcrumb_title));
    }
}
