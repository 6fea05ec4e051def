/*
 * Shows one poll question with checkable answers and an "other" option, and reports the user's
 * choice back as a screen result under UNSUBSCRIBE_SURVEY_POPUP. onEnter loads the poll through
 * the poll interactor and keeps its first question in mQuestion. If the poll has no questions, it
 * sets an empty-answer result and closes instead. Check events update mCheckedAnswerIds,
 * mIsOtherAnswerChecked and the cached mUnsubscribePollState, then fire states that enable the
 * next step and hide the keyboard. The confirm button writes the question id, the checked ids and
 * the other text into the init data before closing, while the cancel button only notifies the
 * rocket interactor and closes.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribePollAnswerCheckChangeEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribePollDefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribePollOtherAnswerCheckChangeEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribeSurveyAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSurveyRocketInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.polls.PollAnswer;
import ru.valvonex.models.polls.PollQuestion;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.models.screen.state.UnsubscribePollNextStepState;
import ru.valvonex.models.screen.state.UnsubscribePollState;
import ru.valvonex.models.screen.state.UnsubscribeSurveyHideKeyboardState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

@BasePresenterScope
public class UnsubscribePollScreenPresenter extends BaseScreenPresenter<PollScreenInitData> {

    public final UnsubscribePollNavigationInteractor mNavigationInteractor;
    public final UnsubscribePollInteractor mGetPollInteractor;
    public final StringResourceWrapper mStrings;
    public final UnsubscribeSurveyRocketInteractor mRocketInteractor;
    /**
     * The question being shown; it stays null until onEnter's poll load yields at least one
     * question, and every event handler below checks it before use.
     */
    public volatile PollQuestion mQuestion;
    /**
     * Last state built by createPollState while mQuestion was set; the answer handler flips
     * isChecked on its entries in place so they match mCheckedAnswerIds.
     */
    public volatile UnsubscribePollState mUnsubscribePollState;
    /**
     * Ids of the answers the user has checked, in the order they were checked; prepareAnswers
     * reads it to restore check marks, and the confirm handler sends it as the result's answer
     * ids.
     */
    public final ArrayList mCheckedAnswerIds = new ArrayList<Integer>();
    /**
     * Text typed for the other answer, taken from the confirm event; it is sent only when
     * mIsOtherAnswerChecked is true, otherwise an empty string is sent.
     */
    public volatile String mOtherAnswerText;
    public volatile boolean mIsOtherAnswerChecked;

    @Inject
    public UnsubscribePollScreenPresenter(Rocket rocket,
                                          ScreenResultProvider screenResultProvider,
                                          BaseScreenDependencies baseScreenDependencies,
                                          UnsubscribePollNavigationInteractor navigationInteractor,
                                          UnsubscribePollInteractor getPollInteractor,
                                          StringResourceWrapper stringResourceWrapper,
                                          UnsubscribeSurveyRocketInteractor rocketInteractor) {
        // The first three dependencies go to the base presenter; the rest are kept for the poll
        // load, navigation, string lookup and rocket work.
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mGetPollInteractor = getPollInteractor;
        mStrings = stringResourceWrapper;
        mRocketInteractor = rocketInteractor;
    }


    @Override
    public final void onInited() {

    }


    @Override
    public final void onEnter() {
        // The poll id and randomize flag come from the init data and are passed unchanged to the
        // poll interactor.
        final int pollId = mInitData.pollId;
        final boolean randomize = mInitData.randomize;

        final UnsubscribePollInteractor.Parameters parameters =
                new UnsubscribePollInteractor.Parameters(pollId, randomize);
        // The chain emits at most one UnsubscribePollState; when the poll has no questions,
        // Observable.empty() completes it before map runs, so no state is fired.
        fireUseCase(mGetPollInteractor
                        .doBusinessLogic(parameters)
                        .flatMap(poll -> {
                            Observable<PollQuestion> observable;
                            if (ArrayUtils.isEmpty(poll.getQuestions())) {
                                // No questions: report an empty answer set and close the screen
                                mInitData.answerIds = new int[0];
                                setResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_POPUP, mInitData);
                                mNavigationInteractor.close();
                                observable = Observable.empty();
                            } else {
                                // Only the first question is used; any further questions in the
                                // poll are ignored.
                                mQuestion = poll.getQuestions()[0];
                                observable = Observable.just(mQuestion);
                            }
                            return observable;
                        })
                        .map(pollquestion -> createPollState())
                , UnsubscribePollState.class
        );
    }

    /**
     * Rebuilds the full screen state from mQuestion, the checked ids and the other flag, so it can
     * be called again after any change. With no question, it returns a placeholder with an empty
     * title, an empty other label and no answers, and leaves mUnsubscribePollState unchanged.
     */
    public final UnsubscribePollState createPollState() {
        UnsubscribePollState pollState;
        final PollQuestion pollQuestion = mQuestion;
        if (pollQuestion != null) {
            final String pollTitle = mQuestion.getQuestion();
            // The label for the other option is looked up by resource id.
            final String otherAnswerTitle = mStrings.getString(2131954801);
            final UnsubscribePollAnswerState[] unsubscribePollAnswerStates = prepareAnswers(mQuestion.getAnswers());
            pollState = new UnsubscribePollState(pollTitle, otherAnswerTitle, unsubscribePollAnswerStates);
            // Restores the other-answer check so that a rebuilt state keeps the user's choice.
            if (mIsOtherAnswerChecked){
                pollState.isOtherAnswerChecked = true;
            }
            // Cached so that the event handlers can adjust single answer states without
            // rebuilding.
            mUnsubscribePollState = pollState;
        } else {
            UnsubscribePollAnswerState[] array = new UnsubscribePollAnswerState[0];
            pollState = new UnsubscribePollState("", "", array);
        }
        return pollState;
    }

    /**
     * Maps each poll answer to an answer state in the same order, marking it checked when its id
     * is in mCheckedAnswerIds. For example, answers with ids 3 and 7 and a checked list of [7]
     * give (3, unchecked) and (7, checked). An empty input yields an empty array.
     */
    private UnsubscribePollAnswerState[] prepareAnswers(PollAnswer[] answers) {
        final ArrayList<UnsubscribePollAnswerState> list = new ArrayList<>();
        UnsubscribePollAnswerState[] preparedAnswers;
        if (ArrayUtils.isEmpty(answers)) {
            Assert.assertNotNull("prepareAnswers", answers);

            preparedAnswers = list.toArray(new UnsubscribePollAnswerState[0]);
        } else {
            for (PollAnswer answer : answers) {
                final int id = answer.getId();
                final String text = answer.getAnswer();
                // The int id is autoboxed to Integer, so contains compares by value against the
                // stored Integers.
                final boolean isChecked = mCheckedAnswerIds.contains(id);
                final UnsubscribePollAnswerState answerState = new UnsubscribePollAnswerState(id, text);
                answerState.isChecked = isChecked;
                list.add(answerState);
            }
            preparedAnswers = list.toArray(new UnsubscribePollAnswerState[answers.length]);
        }
        return preparedAnswers;
    }

    @Override
    public final void onLeave() {

    }

    /**
     * Returns one observable per handled event type: back, other-answer toggle, answer toggle,
     * accent (cancel) button and default (confirm) button. Each chain's doOnNext steps run in
     * order for every event.
     */
    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        return new Observable[]{
                session.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(toolBarBackClickEvent -> mNavigationInteractor.close()),


                session.ofType(UnsubscribePollOtherAnswerCheckChangeEvent.class)
                        .doOnNext(unsubscribePollOtherAnswerCheckChangeEvent -> {
                            if (mQuestion != null) {
                                // The flag is stored both on the presenter and on the cached
                                // state, and then a full state is rebuilt and fired.
                                mIsOtherAnswerChecked = unsubscribePollOtherAnswerCheckChangeEvent.isChecked;
                                mUnsubscribePollState.isOtherAnswerChecked = mIsOtherAnswerChecked;
                                fireState(createPollState());
                            } else {
                                Assert.assertNotNull("UnsubscribePollOtherAnswerCheckChangeEvent", mQuestion);
                            }
                        })
                        .doOnNext(unsubscribePollOtherAnswerCheckChangeEvent -> fireState(new UnsubscribePollNextStepState(mCheckedAnswerIds.size() > 0 || mIsOtherAnswerChecked)))
                        .doOnNext(unsubscribePollOtherAnswerCheckChangeEvent -> {
                            // Runs after the next-step state, which is enabled when at least one
                            // listed answer or the other option is checked; for example, no
                            // checked ids with other unchecked disables it.
                            fireState(new UnsubscribeSurveyHideKeyboardState());
                        }),

                session.ofType(UnsubscribePollAnswerCheckChangeEvent.class)
                        .doOnNext(unsubscribePollAnswerCheckChangeEvent -> {
                            if (mQuestion != null) {
                                // The event carries the answer's position in
                                // mQuestion.getAnswers(). That order matches prepareAnswers, so
                                // the position maps to the right answer id.
                                PollAnswer answer = mQuestion.getAnswers()[unsubscribePollAnswerCheckChangeEvent.position];
                                if (mUnsubscribePollState != null) {
                                    // Each branch acts only when the change differs from the
                                    // current list, so a repeated check or uncheck neither
                                    // duplicates an id nor removes a missing one. The list and the
                                    // cached state are updated together.
                                    if (!unsubscribePollAnswerCheckChangeEvent.isChecked && mCheckedAnswerIds.contains(answer.getId())) {
                                        mUnsubscribePollState.getUnsubscribePollAnswerStateById(answer.getId()).isChecked = false;
                                        // The cast to Integer makes remove delete by value;
                                        // remove(int) would treat the id as a list position.
                                        mCheckedAnswerIds.remove((Integer) answer.getId());
                                    } if (unsubscribePollAnswerCheckChangeEvent.isChecked && !mCheckedAnswerIds.contains(answer.getId())) {
                                        mUnsubscribePollState.getUnsubscribePollAnswerStateById(answer.getId()).isChecked = true;
                                        mCheckedAnswerIds.add(answer.getId());
                                    }
                                }
                            } else {
                                Assert.assertNotNull("UnsubscribePollAnswerCheckChangeEvent", mQuestion);
                            }
                        })
                        .doOnNext(unsubscribePollAnswerCheckChangeEvent -> fireState(new UnsubscribePollNextStepState(mCheckedAnswerIds.size() > 0 || mIsOtherAnswerChecked)))
                        .doOnNext(unsubscribePollAnswerCheckChangeEvent -> {
                            // The answer toggle ends the same way as the other toggle: next-step
                            // state first, then the keyboard is hidden.
                            fireState(new UnsubscribeSurveyHideKeyboardState());
                        }),


                session.ofType(UnsubscribeSurveyAccentButtonClickEvent.class)
                        .doOnNext(unsubscribeSurveyAccentButtonClickEvent -> mRocketInteractor.handleCancelButtonClick())
                        .doOnNext(unsubscribeSurveyAccentButtonClickEvent -> mNavigationInteractor.close()),

                session.ofType(UnsubscribePollDefaultButtonClickEvent.class)
                        .doOnNext(unsubscribePollDefaultButtonClickEvent -> fireState(new UnsubscribeSurveyHideKeyboardState()))
                        .doOnNext(unsubscribePollDefaultButtonClickEvent -> mOtherAnswerText = unsubscribePollDefaultButtonClickEvent.otherAnswerText)
                        .doOnNext(unsubscribePollDefaultButtonClickEvent -> mRocketInteractor.handleConfirmButtonClick())
                        .doOnNext(unsubscribePollDefaultButtonClickEvent -> {
                            // By this step, the keyboard is hidden, the other text is stored and
                            // the rocket interactor is notified. The close at the end runs whether
                            // or not a question was loaded.
                            if (mQuestion != null) {
                                // Checked ids become an int array in check order. The other text
                                // is sent only when the other option is checked, so text typed
                                // with the option unchecked is sent as an empty string.
                                mInitData.withPollData(mQuestion.getId(), ArrayUtils.toPrimitive(mCheckedAnswerIds),
                                        mIsOtherAnswerChecked ? mOtherAnswerText : "");
                                // Uses the same result key as the no-questions path in onEnter, so
                                // the caller reads both outcomes under one key.
                                setResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_POPUP, mInitData);
                            } else {
                                Assert.assertNotNull("handleDefaultButtonClick", mQuestion);
                            }
                            mNavigationInteractor.close();
                        })
        };
    }

    @Override
    public final void prepareRocket() {
        // Passes the subscription id from the init data and two resource strings to the rocket
        // interactor.
        mRocketInteractor.init(mInitData.subscriptionId, mStrings.getString(2131954806),
                mStrings.getString(2131954802));
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        // The popup and page elements both come from the rocket interactor set up in
        // prepareRocket.
        return mRocketInteractor.popup();
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }
}
