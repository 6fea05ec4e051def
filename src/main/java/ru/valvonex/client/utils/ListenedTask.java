/*
 * AsyncTask that forwards its start, result and cancel callbacks, which run on the UI thread, to
 * each registered listener in the order the listeners were added.
 */
package ru.valvonex.client.utils;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

public abstract class ListenedTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * A plain ArrayList iterated by the callbacks: changing it from inside a callback throws
     * ConcurrentModificationException, and a listener added twice is notified twice.
     */
    private final List<TaskListener> listeners = new ArrayList<TaskListener>();

    public interface TaskListener extends EventListener {
        public void onPreExecute(ListenedTask<?, ?, ?> task);

        public void onPostExecute(ListenedTask<?, ?, ?> task, Object result);

        public void onCancelled(ListenedTask<?, ?, ?> task);
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onPreExecute() {
        for (TaskListener listener : listeners)
            listener.onPreExecute(this);
    }

    @Override
    protected void onPostExecute(Result result) {
        for (TaskListener listener : listeners)
            listener.onPostExecute(this, result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        for (TaskListener listener : listeners)
            listener.onCancelled(this);
    }
}
