/*
 * Transaction built by RedirectHandlerTransaction.onReady. It closes the player fragment and then
 * calls invokeNavigation on the stored invoker.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;

public final class RedirectInvokerTransaction implements NavigatorTransaction { // NOSONAR
    public final int classId;
    public final Navigator.NavigatorInvoker invoker;

    public RedirectInvokerTransaction(final Navigator.NavigatorInvoker invoker, int classId) {
        this.classId = classId;
        this.invoker = invoker;
    }

    @Override
    public void doAll(final Navigator navigator) {
        final Navigator.NavigatorInvoker invoker = this.invoker;
        // Every classId, including values outside 0 to 2, takes the same two steps in the same
        // order: close the player, then invoke the navigation.
        switch (classId) {
            case 0: {
                navigator.closePlayerFragment();
                invoker.invokeNavigation();
                break;
            }
            case 1: {
                navigator.closePlayerFragment();
                invoker.invokeNavigation();
                break;
            }
            case 2: {
                navigator.closePlayerFragment();
                invoker.invokeNavigation();
                break;
            }
            default: {
                navigator.closePlayerFragment();
                invoker.invokeNavigation();
                break;
            }
        }
    }
}
