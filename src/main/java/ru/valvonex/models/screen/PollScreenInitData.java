/*
 * Popup input for a poll. It holds the question and answer ids, other-answer text, a slide and
 * randomize flag, and the campaign, poll and order ids. It also holds paywall, Google Play
 * subscription and rebilling flags, a subscription finish time and an action.
 */
package ru.valvonex.models.screen;

import ru.valvonex.constants.GupActions;
import ru.valvonex.processor.Value;

public class PollScreenInitData extends PopupScreenInitData {
    @Value
    public int[] answerIds;
    @Value
    public String otherAnswerText;
    @Value
    public int questionId;
    @Value
    public String type;
    @Value
    public int slide;
    @Value
    public boolean randomize;
    @Value
    public int campaignId;
    @Value
    public int pollId;
    @Value
    public int orderId;
    @Value
    public boolean isPayWall;
    @Value
    public boolean isGooglePlaySubscription;
    @Value
    public GupActions gupAction;
    @Value
    public String subscriptionFinishTime;
    @Value
    public boolean isRebilling;
}
