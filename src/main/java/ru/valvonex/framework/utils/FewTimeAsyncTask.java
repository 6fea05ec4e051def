/*
 * AsyncTask that calls load up to maxTime times in the background, sleeping period milliseconds
 * after each failure, and passes the first result, or null, to onPostExecute.
 */
package ru.valvonex.framework.utils;

import android.os.AsyncTask;

public abstract class FewTimeAsyncTask<T> extends AsyncTask<Void, Void, T> {

	private final int maxTime;
	private final int period;
	
	public FewTimeAsyncTask (int period, int maxTime) {
		this.period = period;
		this.maxTime = maxTime;
	}
	
	@Override
	public T doInBackground(Void... params) {
		// A zero or negative maxTime returns null without calling load.
		for (int i = 0; i < maxTime; i++) {
			T result;
			try {
				result = load();
				return result;
			} catch (Exception e) {
				L.e(e);
			}
			try {
				Thread.sleep(period);
            } catch (InterruptedException e) {
				// Interruption is logged and stops the retries.
				L.e(e);
				Thread.currentThread().interrupt();
				return null;
            }
		}
		return null;
	}
	
	public abstract T load() throws Exception;

	@Override
	public abstract void onPostExecute(T result);
}
