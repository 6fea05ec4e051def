/*
 * Extends the base RPC context with ad history: lists of shown video, order and campaign ids,
 * previous-item data and excluded orders. Its createJson first builds the base JSON. Unless
 * sAlwaysShowAdv is set, it then adds the seconds since the last ad overall and per roll type,
 * taken from IAdvDatabase. Finally it restores serial_video_ids, which the base method strips.
 */
package ru.valvonex.framework.model.value;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Jsoner;

public class RpcAdvContext extends RpcContext {

    private final static String
            EXCLUDE_ORDERS = "exclude_orders",
            LAST_ADV = "last_adv",
            ADV_LAST_BY_TYPE = "adv_last_by_type",
            PREROLL = "preroll",
            MIDROLL = "midroll",
            PAUSEROLL = "pauseroll",
            POSTROLL = "postroll",
            SHOWN_VIDEO_IDS = "shown_video_ids",
            SHOWN_ORDER_IDS = "shown_order_ids",
            SHOWN_CAMPAIGN_IDS = "shown_campaign_ids",
            PREVIOUS_VIDEOS = "previous_videos",
            PREVIOUS_ORDERS = "previous_orders",
            PREVIOUS_CAMPAIGNS = "previous_campaigns",
            PREVIOUS_SITES = "previous_sites";

    /** всегда показывать ролики: время последних роликов не передаётся */
    public static boolean sAlwaysShowAdv;

    @Value
    public int advVideoId = -1;

    @Value(jsonKey = SHOWN_VIDEO_IDS)
    public String[] videoIds;

    @Value(jsonKey = SHOWN_ORDER_IDS)
    public String[] orderIds;

    @Value(jsonKey = SHOWN_CAMPAIGN_IDS)
    public String[] campaignIds;

    @Value(jsonKey = PREVIOUS_VIDEOS)
    public PreviousData prevVideos;

    @Value(jsonKey = PREVIOUS_ORDERS)
    public PreviousData prevOrders;

    @Value(jsonKey = PREVIOUS_CAMPAIGNS)
    public PreviousData prevCampaigns;

    @Value(jsonKey = PREVIOUS_SITES)
    public PreviousData prevSites;

    @Value(jsonKey = EXCLUDE_ORDERS)
    public int[] excludeOrders = ArrayUtils.INTS;

    @Override
    public JSONObject createJson(boolean cast, IAdvDatabase db) throws JSONException {
        JSONObject json = super.createJson(cast, db);

        if (!sAlwaysShowAdv) {
            putSeconds(json, LAST_ADV, db.lastAdv());
            addAdvLastTimes(json, db);
        }
        // Must follow the super call, because RpcContext.createJson removes this key before
        // returning.
        json.put(SERIAL_VIDEO_IDS, Jsoner.toArray(serialVideoIds));
        return json;
    }

    /**
     * Builds a nested object keyed by roll type. putSeconds skips any type with no recorded time,
     * and the object is still added when all four are skipped and it stays empty.
     */
    private static void addAdvLastTimes(JSONObject json, IAdvDatabase db) throws JSONException {
        JSONObject jib = new JSONObject();

        putSeconds(jib, PREROLL, db.lastAdv(PREROLL));
        putSeconds(jib, MIDROLL, db.lastAdv(MIDROLL));
        putSeconds(jib, PAUSEROLL, db.lastAdv(PAUSEROLL));
        putSeconds(jib, POSTROLL, db.lastAdv(POSTROLL));

        json.put(ADV_LAST_BY_TYPE, jib);
    }

}
