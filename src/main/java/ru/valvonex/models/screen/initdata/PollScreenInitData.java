package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.billing.IviPurchase;

/**
 * PollScreenInitData as its object map (ru.valvonex.processor.PollScreenInitDataObjectMap) reads and writes it.
 */
public class PollScreenInitData extends ScreenInitData {
    public int[] answerIds;
    public int campaignId;
    public boolean isInstantUnsubscribe;
    public boolean isRebilling;
    public int orderId;
    public String otherAnswerText;
    public String pageTitle;
    public int pollId;
    public String popupTitle;
    public IviPurchase purchase;
    public int questionId;
    public boolean randomize;
    public int slide;
    public String subscriptionFinishTime;
    public int subscriptionId;
    public boolean trimSubscriptionTime;
    public String type;

    /** The survey's answer: the question, the ids of the answers checked and the free text of "other". */
    public PollScreenInitData withPollData(int questionId, int[] answerIds, String otherAnswerText) {
        this.questionId = questionId;
        this.answerIds = answerIds;
        this.otherAnswerText = otherAnswerText;
        return this;
    }
}
