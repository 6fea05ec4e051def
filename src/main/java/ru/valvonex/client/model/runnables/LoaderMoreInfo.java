/*
 * Loads the next page of a MoreInfo list. run works out the page after the last loaded one and
 * requests it once per sort key chosen by the info's type. It appends the results to up to three
 * of the info's lists and then posts view message 1091 with the info. The info's isLoading flag
 * makes a run that starts while another is marked in progress return at once.
 */
package ru.valvonex.client.model.runnables;

import android.content.res.Resources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.json.JSONException;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.MoreInfo;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderMoreInfo implements Runnable {
    private final Resources mResources;
    private final int mAppVersion;
    private final MoreInfo mInfo;

    public LoaderMoreInfo(Resources resources, int appVersion, MoreInfo info) {
        mResources = resources;
        mAppVersion = appVersion;
        mInfo = info;
    }

    /**
     * Returns the same MoreInfo given to the constructor, which run updates in place.
     */
    public MoreInfo getInfo() {
        return mInfo;
    }

    /**
     * Requests items from..to, inclusive, for the info's category, genre, year range and country
     * across all paid classes, rewrites their title strings and appends them to items. Returns the
     * number added; a null response adds nothing and returns 0.
     */
    private int requestNewItems(int from, int to, String sortKey, Collection<ShortContentInfo> items) throws IOException, JSONException {
        ShortContentInfo[] result = Requester.getCatalog(mAppVersion, from, to, sortKey, mInfo.category, mInfo.genre, mInfo.startYear, mInfo.endYear, mInfo.countryId, ShortContentInfo.PaidClass.ALL);
        final int count;
        if (result != null) {
            ContentUtils.updateContentTitleStrings(mResources, result);
            Collections.addAll(items, result);
            count = result.length;
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public void run() {
        // The early return posts no message and leaves every field as it was.
        if (mInfo.isLoading) {
            return;
        }
        try {
            mInfo.isLoading = true;
            mInfo.loadingPage = mInfo.lastLoadedPage + 1;

            final int pageSize = MoreInfo.getPageSize();
            // Example: with a page size of 20 and lastLoadedPage 1, loadingPage is 2, from is 40
            // and to is 59.
            final int from = mInfo.loadingPage * pageSize;
            final int to = from + pageSize - 1;
            int newItemCount = 0;
            // Results are collected here first, so an exception in a later request leaves all
            // three info lists untouched.
            final Collection<ShortContentInfo> newItems1 = new ArrayList<>();
            final Collection<ShortContentInfo> newItems2 = new ArrayList<>();
            final Collection<ShortContentInfo> newItems3 = new ArrayList<>();
            // Type 2 fills three lists by "kp", "imdb" and "ivi", and type 3 fills two by
            // "boxoffice" and "budget". Any other type requests nothing, so the count stays 0 and
            // canLoadingElse becomes false.
            switch (mInfo.type) {
                case 2:
                    newItemCount += requestNewItems(from, to, "kp", newItems1);
                    newItemCount += requestNewItems(from, to, "imdb", newItems2);
                    newItemCount += requestNewItems(from, to, "ivi", newItems3);
                    break;
                case 3:
                    newItemCount += requestNewItems(from, to, "boxoffice", newItems1);
                    newItemCount += requestNewItems(from, to, "budget", newItems2);
                    break;
            }
            mInfo.contentInfos1.addAll(newItems1);
            mInfo.contentInfos2.addAll(newItems2);
            mInfo.contentInfos3.addAll(newItems3);
            // One item in any list counts as progress. lastLoadedPage moves on only when something
            // came back, so an empty page is asked for again at the same index.
            mInfo.canLoadingElse = newItemCount > 0;
            mInfo.lastLoadedPage += mInfo.canLoadingElse ? 1 : 0;
        } catch (Exception e) {
            // On failure lastLoadedPage stays where it was, so the next run requests the same page
            // again.
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            // Every run that passes the guard clears the flag and posts 1091 here, whether it
            // succeeded or failed.
            mInfo.isLoading = false;
            Presenter.getInst().sendViewMessage(1091, mInfo);
        }
    }
}
