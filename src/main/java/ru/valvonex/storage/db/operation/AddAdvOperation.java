/*
 * Records one ad event as a row in the avd table, combining the ad's id, campaign, order and type
 * with the caller's watched id and site. The constructor only stores the values, and the insert
 * happens when doModifyOperations runs.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class AddAdvOperation extends SimpleModifyOperations {
    public final Adv mAdv;
    public final String mWatchedId;
    public final String mSite;

    public AddAdvOperation(Adv adv, String watchedId, String site) {
        mAdv = adv;
        mWatchedId = watchedId;
        mSite = site;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        // Wall-clock milliseconds at insert time. ReadAdvIdsOperation sorts on this linux_time
        // column and ReadAdvsMapOperations filters on it.
        final long timestamp = System.currentTimeMillis();
        final String adv_type = mAdv.type;

        ContentValues values = new ContentValues();
        values.put("id", mAdv.id);
        values.put("campaign_id", mAdv.campaign_id);
        values.put("order_id", mAdv.order_id);
        values.put("watched_id", mWatchedId);
        values.put("linux_time", timestamp);
        values.put("site", mSite);
        values.put("type", adv_type);
        db.insert("avd", null, values);
    }
}
