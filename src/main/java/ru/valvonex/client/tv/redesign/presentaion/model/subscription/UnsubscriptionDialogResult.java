/*
 * Carries the outcome of an unsubscribe dialog: whether the user confirmed, plus the poll
 * question, chosen answers, free-text answer and completion flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.subscription;

public class UnsubscriptionDialogResult {
    @ru.valvonex.processor.Value
    public boolean confirmed;

    @ru.valvonex.processor.Value
    public int pollQuestionId;
    @ru.valvonex.processor.Value
    public int[] pollAnswers;
    @ru.valvonex.processor.Value
    public String pollCustomAnswer;
    @ru.valvonex.processor.Value
    public boolean pollCompleted;
}
