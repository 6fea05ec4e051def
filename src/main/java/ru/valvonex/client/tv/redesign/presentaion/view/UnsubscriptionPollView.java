/*
 * Poll screen contract: a question with a suffix and a PollAnswer list, and an enable/disable pair
 * for the proceed button.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.polls.PollAnswer;

public interface UnsubscriptionPollView extends BaseView {

    void showQuestion(String question, String questionSuffix, List<PollAnswer> answers);

    void enableProceedButton();

    void disableProceedButton();
}
