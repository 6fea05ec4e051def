/*
 * Click task that issues the ad click request only for URLs isAdriver accepts and otherwise opens
 * the original URL unchanged.
 */
package ru.valvonex.framework.model;

import android.content.Context;

import ru.valvonex.tools.CookieProcessor;

public final class AdvClickTask extends ClickTask {
    public AdvClickTask(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Skipping the request leaves mRedirectedUrl as the given URL, so onPostExecute still
        // opens it.
        if (!CookieProcessor.AdriverCookieProcessor.isAdriver(mUrlString)) {
            mRedirectedUrl = mUrlString;
            return null;
        }
        return super.doInBackground(params);
    }
}
