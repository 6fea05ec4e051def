/*
 * Runs a fixed set of Runnable objects one after another on the calling thread, in the order they
 * were given, each time execute is called.
 */
package ru.valvonex.client.model.runnables;

import java.util.Collection;

public class LinearExecutor {
    private Runnable[] mRunnables = null;

    public LinearExecutor(Runnable... runnables) {
        this.mRunnables = runnables;
    }

    public LinearExecutor(Collection<Runnable> runnables) {
        this(runnables.toArray(new Runnable[runnables.size()]));
    }

    public void execute() {
        // If one runnable throws, the loop stops and the later ones do not run.
        for (int i = 0; i < this.mRunnables.length; i++) {
            this.mRunnables[i].run();
        }
    }
}
