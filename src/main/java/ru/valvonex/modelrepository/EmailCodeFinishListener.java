/*
 * Runs when an email code countdown ends. It removes the email's entry so a new code can be
 * requested, flags it in CODE_SENT_STATUS and posts message 1125 with the email.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public class EmailCodeFinishListener implements Retrier.OnFinishListener {
    public final RequestBindEmailBegin begin;

    public EmailCodeFinishListener(RequestBindEmailBegin begin) {
        this.begin = begin;
    }

    @Override
    public void onFinish(Retrier retrier) {
        synchronized (RequestBindEmailBegin.EMAILS_MAP) {
            RequestBindEmailBegin.EMAILS_MAP.remove(begin.mEmail);
            RequestBindEmailBegin.CODE_SENT_STATUS.add(begin.mEmail);
        }
        EventBus.getInst().sendViewMessage(1125, begin.mEmail);
    }
}
