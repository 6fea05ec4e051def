/*
 * Builds statistics model objects from the JSON the core reports for uploaded and downloaded
 * segments. parseResult and parseTimings each read one nested object, result and timings, and
 * downloadStatFromJSON combines both with a request object and a top-level timestamp. Every getter
 * throws JSONException on a missing or mistyped key, so callers get either a complete object or an
 * exception.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.Request;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.Timings;

import org.json.JSONException;
import org.json.JSONObject;

public class StatSegmentFactory
{
    public static Result parseResult(JSONObject jsonObject) throws JSONException
    {
        JSONObject resultObj = jsonObject.getJSONObject("result");
        String sourceId = resultObj.getString("sourceId");
        String targetId;

        // targetId is read only when sourceId is exactly PDN; the check is case-sensitive, so a
        // sourceId of pdn leaves targetId empty yet upper-cases to the same Source name below.
        if (sourceId.equals("PDN"))
        {
            targetId = resultObj.getString("targetId");
        }
        else
        {
            targetId = "";
        }

        // Upper-cased before lookup; a name matching no Source constant throws
        // IllegalArgumentException, which is not a JSONException.
        Source source = Source.valueOf(sourceId.toUpperCase());
        String segmentId = resultObj.getString("segmentId");
        int size = resultObj.getInt("size");
        int waitTimeout = resultObj.getInt("waitTimeout");
        int flags = resultObj.getInt("flags");
        int downloadTimeout = resultObj.getInt("downloadTimeout");
        int haves = resultObj.getInt("haves");
        boolean sourceIsConnected = resultObj.getBoolean("connected");
        // Always false here; the JSON carries no field for it.
        boolean isManif = false;
        int swarmSize = resultObj.getInt("swarmSize");
        int peeringModeNum = resultObj.getInt("mode");
        // mode indexes PeeringMode by ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        PeeringMode peeringMode = PeeringMode.values()[peeringModeNum];
        return new Result(targetId, waitTimeout, flags, downloadTimeout, haves, segmentId,
                sourceIsConnected, isManif, swarmSize, peeringMode, size, source);
    }

    public static Timings parseTimings(JSONObject jsonObject) throws JSONException
    {
        JSONObject timingsObj = jsonObject.getJSONObject("timings");
        // req_start is read as a long, the durations as ints.
        long reqStart = timingsObj.getLong("req_start");
        int ttfinish = timingsObj.getInt("ttfinish");
        int tthave = timingsObj.getInt("tthave");
        int ttlb = timingsObj.getInt("ttlb");
        int ttsent = timingsObj.getInt("ttsent");
        int ttfb = timingsObj.getInt("ttfb");
        return new Timings(reqStart, ttfinish, tthave, ttlb, ttsent, ttfb);
    }

    public static DownloadStatSegment downloadStatFromJSON(JSONObject jsonObject) throws JSONException
    {
        long timeStamp = jsonObject.getLong("timestamp");
        Result result = parseResult(jsonObject);
        JSONObject requestObj = jsonObject.getJSONObject("request");
        String requestUrl = requestObj.getString("url");
        String requestUri = requestObj.getString("uri");
        int requestQuality = requestObj.getInt("quality");
        int requestDuration = requestObj.getInt("duration");
        int requestTypeNum = requestObj.getInt("type");
        int requestBufferSize = requestObj.getInt("bufferSize");
        // type is a numeric code resolved through SegmentType.fromNum, unlike mode, which is
        // indexed by ordinal.
        SegmentType type = SegmentType.fromNum(requestTypeNum);
        Request request = new Request(requestBufferSize, requestDuration, requestQuality, type, requestUri, requestUrl);
        Timings timings = parseTimings(jsonObject);
        return new DownloadStatSegment(timeStamp, result, timings, request);
    }


}
