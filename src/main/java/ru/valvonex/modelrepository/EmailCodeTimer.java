/*
 * Countdown retrier for an email code. Each attempt posts message 1121 with the email and the
 * seconds left, and the attempt that brings the count to zero returns true without posting.
 */
package ru.valvonex.modelrepository;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.SimpleRetrier;

public class EmailCodeTimer extends SimpleRetrier {
    public final RequestBindEmailBegin begin;

    public EmailCodeTimer(RequestBindEmailBegin begin, int totalCount, long delay, long interval) {
        super(totalCount, delay, interval);
        this.begin = begin;
    }

    @Nullable
    @Override
    public Object doTrying() throws Exception {
        // Seconds left until the code may be requested again
        final int diff = 60 - getCurrentAttempt();
        // Example: attempt 59 posts 1 and returns false, while attempt 60 gives 0 and returns
        // true.
        if (diff > 0) {
            EventBus.getInst().sendViewMessage(1121, new Pair<>(begin.mEmail, diff));
            return false;
        }
        return true;
    }
}
