/*
 * Holds a UserController and defines Parameters, a mutable bundle describing one survey answer:
 * the question, the chosen answer ids, any free-text answer, and the campaign, order, type and
 * slide it belongs to. Only the constructor sets the controller, and no method here reads it.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.repository;

import ru.valvonex.auth.UserController;

public final class SetSurveyResultRepository {
    public final UserController mUserController;

    public SetSurveyResultRepository(UserController userController) {
        mUserController = userController;
    }

    /**
     * Plain holder with public mutable fields; answerIds is stored as the array passed in, so
     * later changes by the caller show through.
     */
    public static final class Parameters {
        public int questionId;
        public int[] answerIds;
        public String otherAnswerText;
        public int campaignId;
        public int orderId;
        public String type;
        public int slide;

        public Parameters(int questionId, int[] answerIds, String otherAnswerText, int campaignId, int orderId,
                          String type, int slide) {
            this.questionId = questionId;
            this.answerIds = answerIds;
            this.otherAnswerText = otherAnswerText;
            this.campaignId = campaignId;
            this.orderId = orderId;
            this.type = type;
            this.slide = slide;
        }
    }
}
