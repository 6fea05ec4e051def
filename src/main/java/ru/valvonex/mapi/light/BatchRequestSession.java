package ru.valvonex.mapi.light;

import androidx.core.util.Pair;

import java.util.Map;
import java.util.TreeMap;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.utils.Assert;

/**
 * Collects several JSON-RPC requests and sends them as one batch request.
 * Results are passed to the custom parser given in addRequest(), or, if there is none,
 * stored by key in the shared parser given in the constructor.
 */
public class BatchRequestSession {
    public static final int ITEMS_PER_REQUEST = 30;
    /**
     * The TreeMap keeps requests sorted by key, so the batch array goes out in ascending key
     * order. Adding the same key again replaces the earlier request.
     */
    public final TreeMap<Integer, Pair<JSONObject, JsonResultParser>> mRequests = new TreeMap<>();

    /**
     * Built once on first use, so requests added after that are never sent.
     */
    public String mBatchRequestJson = null;
    public final SharedJsonResultParser mSharedResultParser;

    /**
     * @param sharedResultParser - если указан, то в нём по ключу сохраняются ответы запросов без custom-парсера,
     *                           разобрать их можно вызовом его parseResult() с ключом.
     *                           Shared-парсер удобен если результат у всех запросов имеет общий формат.
     */
    public BatchRequestSession(SharedJsonResultParser sharedResultParser) {
        mSharedResultParser = sharedResultParser;
    }

    public BatchRequestSession() {
        mSharedResultParser = null;
    }

    public void addRequest(int key, final JSONObject json) {
        addRequest(key, json, null);
    }

    /**
     * Use this method w/o customResultParser and specify sharedResultParser in the constructor to use it.
     *
     * @param key                - id в батч-запросе и id в ответе соответственно, по которому устанавливается соответствие запросов и результатов.
     *                           если используется sharedResultParser, то этот ключ нужно передать в SharedJsonResultParser.parseResult()
     * @param customResultParser - если указан, то именно ему через setResultJson() будет передан ответ батч-запроса (данные по ключу).
     */
    public void addRequest(int key, final JSONObject json, final JsonResultParser customResultParser) {
        Assert.assertFalse("don't reuse JSONObject requests cause id will be overridden", json.has("id"));
        // Each request needs a parser, either its own or the shared one.
        Assert.assertFalse("sharedResultParser or custom resultParser should be defined", mSharedResultParser == null && customResultParser == null);
        JSONObject copyOfJson = null;
        try {
            // put changes and returns the caller's own object, not a copy. This is why a
            // JSONObject that already has an id is rejected above.
            copyOfJson = json.put("id", key);
            mRequests.put(key, new Pair<>(copyOfJson, customResultParser));
        } catch (JSONException e) {
            Assert.fail(e);
        }
    }

    /**
     * Сериализует добавленные запросы пакетного запроса в json.
     * После вызова запросов добавлять нельзя.
     *
     * @return if no requests added returns empty string
     */
    public String getBatchRequestJsonString() {
        if (mRequests.size() == 0) {
            Assert.fail("getBatchRequestJsonString called without adding any requests");
            return "";
        }
        if (mBatchRequestJson == null) {
            // A single request is sent as a bare object, several as a JSON array.
            if (mRequests.size() > 1) {
                JSONArray jsonArray = new JSONArray();
                for (Pair<JSONObject, JsonResultParser> request : mRequests.values()) {
                    jsonArray.put(request.first);
                }
                mBatchRequestJson = jsonArray.toString();
            } else {
                mBatchRequestJson = mRequests.firstEntry().getValue().first.toString();
            }
        }
        return mBatchRequestJson;
    }

    /**
     * Выполняет запрос. После вызова запросов добавлять нельзя.
     * Раскладывает ответы по соответствующим парсерам, если они указаны. Результаты запросов с shared-парсером не разбираются.
     * Для их разбора нужно вызвать parseResult() shared-парсера с ключом.
     */
    public void callBatchRequest(final JSONRPCClient client) throws Exception {
        if (mRequests.size() == 0) {
            Assert.fail("callBatchRequest called without adding any requests");
            return;
        }
        // ITEMS_PER_REQUEST (30) caps one call, so larger sets need several sessions.
        Assert.assertTrue("don't call batch request for more than " + ITEMS_PER_REQUEST + " requests", mRequests.size() <= ITEMS_PER_REQUEST);
        String jsonRequestString = getBatchRequestJsonString();
        if (mRequests.size() > 1) {
            JSONArray resultArray = client.callJSONArray(jsonRequestString);
            for (int i = 0, size = resultArray.length(); i < size; i++) {
                JSONObject resultJson = (JSONObject) resultArray.get(i);
                // Responses are matched by id, not by position. Ids not in mRequests are skipped,
                // and a missing result field gives the parser null.
                int resultKey = resultJson.getInt("id");
                JSONObject resultData = resultJson.has("result") ? resultJson.getJSONObject("result") : null;
                Pair<JSONObject, JsonResultParser> request = mRequests.get(resultKey);
                if (request != null) {
                    handleResultJson(resultKey, resultData, request.second);
                }
            }
        } else {
            JSONObject resultJson = null;
            try {
                // Only the single-request path swallows JSONRPCException. In the array path it
                // propagates to the caller.
                resultJson = client.callJSONObject(jsonRequestString);
            } catch (JSONRPCException ignore) {// при ошибке парсер получит null
            }
            Map.Entry<Integer, Pair<JSONObject, JsonResultParser>> firstEntry = mRequests.firstEntry();
            handleResultJson(firstEntry.getKey(), resultJson, firstEntry.getValue().second);
        }
    }

    /**
     * A custom parser takes precedence. The shared parser is used only when none was given.
     */
    public final void handleResultJson(int resultKey, final JSONObject resultData, final JsonResultParser customResultParser) {
        if (customResultParser != null) {
            customResultParser.setResultJson(resultData);
        } else if (mSharedResultParser != null) {
            mSharedResultParser.addResultJson(resultKey, resultData);
        } else {
            Assert.fail("result parser not found, skipped result " + resultData);
        }
    }
}
