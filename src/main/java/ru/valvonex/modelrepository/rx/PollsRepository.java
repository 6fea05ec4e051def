/*
 * Declares the poll operations: sending the answers of a subscription auto-renewal poll and
 * loading a poll, each returned as a mapped observable.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public interface PollsRepository {
    ObservableMap sendDisableSubscriptionAutoRenewalPollResult(int message_id, int[] answers, String text, int promocode,
                                                               int content_id, String ver, int version);
    ObservableMap getPoll(int ver, int pollId, boolean webp);
}
