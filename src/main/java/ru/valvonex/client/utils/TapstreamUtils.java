/*
 * Helpers around the Tapstream SDK: forwarding a conversion-data request to the SDK singleton, and
 * picking the newest hit from a JSON array of hits. The key constants name fields that callers
 * read from that data.
 */
package ru.valvonex.client.utils;

import com.tapstream.sdk.ConversionListener;
import com.tapstream.sdk.Tapstream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TapstreamUtils {

	public static final String CUSTOM_PARAMETERS = "custom_parameters";
	public static final String HITS = "hits";
	public static final String KEY_CREATED = "created";
	/**
	 * 30 × 60 × 1000 = 1,800,000 ms.
	 */
	public static final long HIT_LIFE_TIME = 30 * 60 * 1000;//30 mins
	
	public static final String G_SOURCE = "g_source";
	public static final String G_MEDIUM = "g_medium";
	public static final String G_CAMPAIGN = "g_campaign";
	public static final String UTM_SOURCE = "utm_source";
	public static final String UTM_MEDIUM = "utm_medium";
	public static final String UTM_CAMPAIGN = "utm_campaign";
	public static final String UTM_TERM = "utm_term";
	public static final String UTM_CONTENT = "utm_content";
	
	
	public static void getConversionData(ConversionListener listener){
		Tapstream.getInstance().getConversionData(listener);
	}
	
	/**
	 * Scans linearly and keeps the hit with the largest "created" value, where a missing value
	 * reads as 0 and ties keep the earlier hit. For created values 100, 300 and 200, the second
	 * hit is returned. A null or empty array gives null.
	 */
	public static JSONObject getLastHit(JSONArray hits) throws JSONException{
		JSONObject lastHit = null;
		int count = 0;
		if (hits != null){
			count = hits.length();
		}
		if (count <= 0) return null;
		lastHit = hits.optJSONObject(0);
		for (int pos=1;pos<count;pos++){
			JSONObject hit = hits.optJSONObject(pos);
			if (hit.optLong(KEY_CREATED) > lastHit.optLong(KEY_CREATED)){
				lastHit = hit;
			}
		}
		return lastHit;
	}
	
}
