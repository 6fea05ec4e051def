/*
 * Queues listeners until a result arrives, then hands that result to each of them through the
 * Invoker. applyResult stores the result and takes the queued set under the lock, leaving
 * mListeners null. From then on runWithAwaitResult calls the invoker at once with the stored
 * result instead of queueing.
 */
package ru.valvonex.tools;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class AwaitingResultRunner<Listener, Value> {
    public interface Invoker<Caller, Argument> {
        void invoke(Caller caller, Argument argument);
    }

    public final Object mLock = new Object();
    public final Invoker<Listener, Value> mInvoker;

    public volatile Object mResult;
    /**
     * The identity-based set queues the same listener object only once, while distinct objects
     * that are equal to each other are each kept.
     */
    public volatile Set mListeners = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public AwaitingResultRunner (Invoker<Listener, Value> invoker) {
        mInvoker = invoker;
    }

    public final void applyResult(Object result) {
        // The result is written before the set is nulled, so a caller that sees null listeners
        // reads this value. A second applyResult finds no set and only replaces the stored result.
        mResult = result;
        Set listeners = null;
        synchronized (mLock) {
            listeners = mListeners;
            mListeners = null;
        }
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners) {
            mInvoker.invoke((Listener)listener, (Value) result);
        }
    }

    public final void runWithAwaitResult(Object listener) {
        // This unlocked check lets calls made after the result skip the lock; the check is
        // repeated inside the lock because applyResult may null the set between the two.
        if (mListeners != null) {
            synchronized (mLock) {
                if (mListeners != null) {
                    mListeners.add(listener);
                    return;
                }
            }
        }
        mInvoker.invoke((Listener)listener, (Value)mResult);
    }
}
