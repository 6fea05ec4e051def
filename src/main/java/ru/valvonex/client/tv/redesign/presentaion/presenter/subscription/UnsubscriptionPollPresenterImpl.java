/*
 * Runs the poll step of unsubscription. initialize shows loading, clears the selection, and waits
 * for app version info before requesting the poll for that version. GetPollObserver keeps the
 * first question, uses its text as the analytics section title, appends a locally built free-text
 * answer and shows the answers. On error it goes straight to the confirmation dialog with
 * pollCompleted false. Checkbox changes keep mSelectedAnswers and the proceed button in step.
 * Proceed packs the selection into an UnsubscriptionDialogResult and opens either the gallery or
 * the confirmation dialog, depending on A/B group and the chosen answer ids.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.polls.GetPollUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionPollView;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.polls.Poll;
import ru.valvonex.models.polls.PollAnswer;
import ru.valvonex.models.polls.PollQuestion;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class UnsubscriptionPollPresenterImpl extends UnsubscriptionPollPresenter {

    private final VersionInfoProvider.Runner mRunner;
    private final AbTestsManager mAbTestsManager;
    final DialogNavigator mDialogNavigator;
    final GetPollUseCase mGetPollUseCase;
    private final Rocket mRocket;
    final StringResourceWrapper mResources;

    /**
     * This stays null until the poll arrives, and onStart checks it so that no impression is sent
     * without a title.
     */
    String mRocketTitle;

    /**
     * This is a list, but onAnswerSelected prevents duplicates, so it acts as an ordered set of
     * checked answers.
     */
    private final Collection<PollAnswer> mSelectedAnswers = new ArrayList<>();

    /**
     * Set by GetPollObserver. onProceedClicked reads its id, so proceeding relies on a poll having
     * loaded.
     */
    PollQuestion mQuestion;

    @Override
    public void initialize(final Void extra) {
        mView.showLoading();

        // Clearing the selection and then syncing the view disables proceed until the user picks
        // an answer.
        mSelectedAnswers.clear();
        onSelectedAnswersChanged();

        // The poll request waits for the current app version, which is passed as the request
        // parameter.
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int currentVersion, VersionInfo versionInfo) {
                mGetPollUseCase.execute(new GetPollObserver(),
                        new GetPollUseCase.Params(currentVersion));
            }
        });
    }

    UnsubscriptionPollPresenterImpl(final VersionInfoProvider.Runner runner,
                                    final DialogNavigator dialogNavigator,
                                    final AbTestsManager abTestsManager,
                                    final GetPollUseCase getPollUseCase,
                                    final StringResourceWrapper resources,
                                    final Rocket rocket) {
        super();
        mRunner = runner;
        mDialogNavigator = dialogNavigator;
        mAbTestsManager = abTestsManager;
        mGetPollUseCase = getPollUseCase;
        mResources = resources;
        mRocket = rocket;
    }

    @Override
    public void onStart() {
        // Before the poll arrives, GetPollObserver sends the impression itself once it loads;
        // after that, every onStart sends it again.
        if (mRocketTitle != null) {
            rocketSectionImpression();
        }
    }

    @Override
    public void dispose() {
        mGetPollUseCase.dispose();
    }

    @Override
    public void onAnswerSelected(final PollAnswer answer,
                                 final boolean checked) {
        // Checking an answer that is already selected, or unchecking one that is not, leaves the
        // list unchanged. Matching uses PollAnswer's equality.
        if (checked && !mSelectedAnswers.contains(answer)) {
            mSelectedAnswers.add(answer);
        } else if (!checked) {
            mSelectedAnswers.remove(answer);
        }
        onSelectedAnswersChanged();
    }

    private void onSelectedAnswersChanged() {
        if (mSelectedAnswers.isEmpty()) {
            mView.disableProceedButton();
        } else {
            mView.enableProceedButton();
        }
    }

    @Override
    public void onProceedClicked(final String fromScreen) {
        mRocket.click(RocketUiFactory.primaryButton("confirm", fromScreen), rocketPage(), rocketSection());

        final UnsubscriptionDialogResult result = new UnsubscriptionDialogResult();
        final List<Integer> answers = new ArrayList<>();
        for (PollAnswer answer : mSelectedAnswers) {
            // An answer with id 0 is treated as the free-text one: its text goes to
            // pollCustomAnswer and its id is left out of pollAnswers.
            if (answer.getId() == 0) {
                result.pollCustomAnswer = answer.getAnswer();
            } else {
                answers.add(answer.getId());
            }
        }
        result.pollQuestionId = mQuestion.getId();
        // For example, selecting ids 2 and 7 plus the free-text answer gives pollAnswers [2, 7],
        // in selection order.
        result.pollAnswers = ArrayUtils.toPrimitive(answers);
        result.pollCompleted = true;

        // The gallery opens only outside the control group and when id 2 or 5 was picked. For
        // example, ids [3, 5] open the gallery, but the same ids in the control group open the
        // confirmation dialog.
        final boolean showGallery = !mAbTestsManager.isAbTestContains(
                AbTestsManager.TestGroup.AB_SVOD_UNSUBSCRIBE_CONTENT_CONTROL) &&
                (answers.contains(2) || answers.contains(5));

        if (showGallery) {
            mDialogNavigator.showUnsubscriptionGalleryDialog(result);
        } else {
            mDialogNavigator.showUnsubscriptionConfirmDialog(result);
        }
    }

    @Override
    public void onCancelClicked(final String fromScreen) {
        // The click is logged before the dialog is dismissed by its "unsubscription" tag.
        mRocket.click(RocketUiFactory.otherButton("cancel", fromScreen), rocketPage(), rocketSection());
        mDialogNavigator.dismissDialog("unsubscription");
    }

    @Override
    public void onBackPressed() {
        mRocket.back(rocketSection(), RocketEvent.Details.EMPTY, rocketPage());
    }

    /**
     * Package-private so that GetPollObserver can call it once the title is known.
     */
    final void rocketSectionImpression() {
        mRocket.sectionImpression(rocketSection(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY,
                rocketPage());
    }

    /**
     * Uses the question text as the section title, which is null until the poll loads.
     */
    private RocketUIElement rocketSection() {
        return RocketUiFactory.subscriptionCancelPopup("questionnaire", mRocketTitle);
    }

    private RocketUIElement rocketPage() {
        return RocketUiFactory.profilePage("gup", mResources.getString(R.string.subscription_screen_title));
    }

    // region observers
    final class GetPollObserver extends DefaultObserver<Poll> {

        @Override
        public void onNext(Poll next) {
            super.onNext(next);

            // only the first question is shown
            mQuestion = next.getQuestions()[0];
            // The title is set before the impression because rocketSection reads it.
            mRocketTitle = mQuestion.getQuestion();

            rocketSectionImpression();

            // A modifiable copy lets the extra free-text answer be appended last, after the
            // server's answers.
            final List<PollAnswer> answers = ArrayUtils.asModifiableList(mQuestion.getAnswers());
            final PollAnswer customAnswer = new PollAnswer();
            customAnswer.setAnswer(mResources.getString(R.string.unsubscribe_poll_custom_answer));
            answers.add(customAnswer);

            ((UnsubscriptionPollView) mView).showQuestion(mRocketTitle, mResources.getString(R.string.unsubscribe_poll_subtitle),
                    answers);

            // Loading is hidden only after the question has been handed to the view.
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // A failed poll load skips the poll: the result carries only pollCompleted false, with
            // no question id or answers.
            super.onError(e);
            final UnsubscriptionDialogResult result = new UnsubscriptionDialogResult();
            result.pollCompleted = false;

            mDialogNavigator.showUnsubscriptionConfirmDialog(result);
        }
    }
    // endregion
}
