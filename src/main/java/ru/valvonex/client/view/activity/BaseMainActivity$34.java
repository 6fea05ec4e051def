/*
 * Reads an integer from the database on a background thread, then back on the main thread shows
 * the rate dialog when the result is positive and the activity is active.
 */
package ru.valvonex.client.view.activity;

import android.os.AsyncTask;

import ru.valvonex.db.Database;
import ru.valvonex.db.Database$23;
import ru.valvonex.tools.PreferencesManager;

public final class BaseMainActivity$34 extends AsyncTask {
    final BaseMainActivity activity;

    public BaseMainActivity$34(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        // Watches longer than 300 seconds since the start of the current (UTC) day
        String[] args = {"300", String.valueOf(System.currentTimeMillis() / 86400000L * 86400000L)};
        Database database = Database.getInstance();
        // The two placeholders in the selection are filled from args in order, and a null result
        // becomes 0.
        Integer watchingTime = database.doReadOperations(new Database$23(database, "watch_duration>? AND watch_date>?", args));
        return watchingTime != null ? watchingTime.intValue() : 0;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Integer watchingTime = (Integer) obj;
        if (this.activity.isActive() && watchingTime != null && watchingTime.intValue() > 0) {
            // The time of showing is stored before the dialog opens.
            PreferencesManager.getInst().put("pref_showed_time", System.currentTimeMillis());
            this.activity.showRateDialog();
        }
    }
}
