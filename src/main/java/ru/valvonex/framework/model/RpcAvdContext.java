/*
 * Extends the request context with ad-specific data: shown campaign, order and video ids, excluded
 * orders, previous-data objects, and the current ad video and watch ids. toJsonObject starts from
 * RpcContext's JSON and adds these under their own keys. CREATOR lets the annotated fields travel
 * through a Parcel.
 */
package ru.valvonex.framework.model;

import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.processor.Value;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.PreviousData;

public class RpcAvdContext extends RpcContext {
    @Value
    public String[] campaignIds;
    @Value
    public String[] orderIds;
    public static final Parcelable.Creator<RpcAvdContext> CREATOR = GrandValue.getCreator(RpcAvdContext.class);
    /**
     * -1 means no video, and advid is then left out of the JSON.
     */
    @Value
    public int avdVideoId = -1;
    @Value
    public int[] excludeOrders = new int[0];
    @Value
    public String avdWatchId;
    @Value
    public PreviousData sitesPrev;
    @Value
    public PreviousData camplationsPrev;
    @Value
    public PreviousData ordersPrev;
    @Value
    public String[] ids;
    @Value
    public PreviousData idsPrev;

    @Override
    public JSONObject toJsonObject(IAppInfo appInfo, long lastAdvTime) throws JSONException {
        JSONObject json = super.toJsonObject(appInfo, lastAdvTime);

        final JSONArray excludeOrders = new JSONArray();
        for (int i = 0; i < this.excludeOrders.length; ++i) {
            excludeOrders.put(this.excludeOrders[i]);
        }
        // exclude_orders is written only when at least one id is present, although the array is
        // always built.
        if (this.excludeOrders.length > 0) {
            json.put("exclude_orders", excludeOrders);
        }

        if (avdVideoId != -1) {
            json.put("advid", avdVideoId);
        }
        // A null avdWatchId leaves advwatchid out, since JSONObject.put with a null value drops
        // the mapping.
        json.put("advwatchid", avdWatchId);
        final JSONArray campaignIds = new JSONArray();
        for (String id : this.campaignIds) {
            campaignIds.put(id);
        }
        json.put("shown_campaign_ids", campaignIds);
        final JSONArray orderIds = new JSONArray();
        for (String id : this.orderIds) {
            orderIds.put(id);
        }
        json.put("shown_order_ids", orderIds);


        final JSONArray shownVideoIds = new JSONArray();
        for (String id : ids) {
            shownVideoIds.put(id);
        }

        json.put("shown_video_ids", shownVideoIds);

        json.put("previous_sites", Jsoner.write(sitesPrev, true));
        json.put("previous_campaigns", Jsoner.write(camplationsPrev, true));
        json.put("previous_orders", Jsoner.write(ordersPrev, true));
        json.put("previous_videos", Jsoner.write(idsPrev, true));

        // Elapsed milliseconds since lastAdvTime, clamped at 0 for a time in the future and sent
        // as whole seconds, so 2500 ms gives 2.
        long full = System.currentTimeMillis() - lastAdvTime;
        if (full < 0) {
            full = 0;
        }
        json.put("last_adv", full / 1000);
        if (GeneralConstants.PARTNER_ID != null) {
            json.put("partner_id", GeneralConstants.PARTNER_ID);
        }

        return json;
    }
}
