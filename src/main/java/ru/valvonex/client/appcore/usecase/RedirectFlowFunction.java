/*
 * Kotlin callback that takes a Boolean and runs a RedirectRetryRunnable built from the handler and
 * the three ints. RedirectVersionInfoListener creates it and passes it to startWithAnotherScreen.
 */
package ru.valvonex.client.appcore.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedirectFlowFunction implements Function1 { // NOSONAR
    public final UseCaseRedirect.RedirectHandler handler;
    public final int first;
    public final int second;
    public final int third;

    public RedirectFlowFunction(UseCaseRedirect.RedirectHandler handler, int first, int second, int third) {
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object o) {
        final UseCaseRedirect.RedirectHandler handler = this.handler;
        final int first = this.first;
        final int second = this.second;
        final int third = this.third;
        final RedirectRetryRunnable redirectRunnable = new RedirectRetryRunnable(handler, first, second, third);
        // A null argument throws NullPointerException on unboxing. True runs the retry at once on
        // the calling thread. False queues it inside one navigator transaction, wrapped in
        // RedirectFlowTransaction with id 9. Unit is returned either way.
        if ((Boolean) o) {
            redirectRunnable.run();
        } else {
            handler.mNavigator.doInOneTransaction(new RedirectFlowTransaction(redirectRunnable, 9));
        }
        return Unit.INSTANCE;
    }
}
