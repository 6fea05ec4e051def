/*
 * Loads the ad list for one video and ad type by calling the RPC getAvd, retrying until a response
 * needs no reload or the attempt budget runs out. Each attempt turns VAST entries into playable
 * Avd objects. It drops entries whose VAST chain is empty or whose MRAID cannot run, and records
 * their order ids to exclude on the next request. State shared across attempts lives in the
 * instance: accepted ads gather in avds, rejected orders in excludeOrders and accepted ids in
 * goodAdvIds, while extension URL parts are written into the RpcContext objects. loadAvdCurThread
 * is the entry point and runs on the calling thread.
 */
package ru.valvonex.client.media.base;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.BaseIviJsonRpc;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcAvdContext;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.StatisticLayer;
import ru.valvonex.framework.model.Vast;
import ru.valvonex.framework.model.VastHelper;
import ru.valvonex.framework.model.value.AdvTimeoutParams;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.AvdList;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.MraidUtils;

public class AvdLoader {

    private final RpcContext context;
    private final RpcAvdContextFactory factory;
    private final IAdvDatabase.Factory databaseFactory;
    private final int type;
    private final long videoId;

    /**
     * Accepted ads gathered over all attempts of this loader; getAvdList builds the returned
     * AvdList from them, so a second load on the same instance would include the first load's ads.
     */
    private List<Avd> avds = new ArrayList<>();

    /**
     * Last VAST handled, kept across attempts; an empty vast_vi result forces a reload only when
     * this is null or carries a non-final extension URL.
     */
    private Vast previousVast;
    /**
     * Order ids of rejected ads; the set only grows, and each retry sends all of it as
     * excludeOrders.
     */
    private Set<Integer> excludeOrders = new HashSet<>();
    /**
     * Ids of accepted ads; each retry sends all of them as serialVideoIds.
     */
    private Set<Integer> goodAdvIds = new HashSet<>();

    private AdvTimeoutParams mAdvTimeoutParams;


    public AvdLoader(RpcContext context, int type, long videoId,
                     RpcAvdContextFactory factory, IAdvDatabase.Factory databaseFactory) {
        this.context = context;
        this.type = type;
        this.videoId = videoId;
        avds = new ArrayList<>();
        this.factory = factory;
        this.databaseFactory = databaseFactory;
        // Timeout parameters are read once here, so the wait times and the attempt count stay
        // fixed for the loader's life.
        mAdvTimeoutParams = AppVersionHolder.getAdvTimeoutParams();
    }

    /*
     * Returns true if we need to reload advs.
     */
    private boolean loadAttempt(RpcAvdContext avdBlockContext, int attempt) throws JSONRPCException, JSONException {
        // Runs one request and sorts its entries; the result is true when any entry was rejected.
        // With ads disabled or a null response it reports no reload, so the caller stops retrying.
        if (!BaseBuildConfiguration.isAdvertisementEnable) return false;

        final BaseIviJsonRpc iviJsonRpc = new BaseIviJsonRpc(databaseFactory.create());
        if (BaseBuildConfiguration.useTimeouts) iviJsonRpc.setTimeout(mAdvTimeoutParams.adv_request_wait_time);

        L.dTag("AVD", "{New loading attempt}");
        AvdList avdList = iviJsonRpc.getAvd(String.valueOf(videoId), avdBlockContext, type, attempt);

        if (avdList == null) return false;

        boolean needReload = false;

        // Snapshot of both URL parts taken before any chain processing; when an entry is rejected
        // they are restored, so parts set by a discarded chain do not reach the next request.
        String oldUrlPart = new String(context.urlPart);
        String oldBlockUrlPart = new String(avdBlockContext.urlPart);

        // Index of the current entry in avdList.avds, used to cut the array when a chain ends with
        // a final extension URL.
        int i = 0;

        L.dTag("AVD", "We load ", avdList.avds.length, " avds");
        L.dTag("AVD", "Exclude orders: ", excludeOrders, " Good ids: ", goodAdvIds);

        for (Avd avd : avdList.avds) {

            L.dTag("AVD", "{New advertisement}", " Type: ", avd.content_type, " Order_id: ", avd.order_id);

            if (isVastOrVastvi(avd)) {
                boolean breakFromCycle = false;
                String url = avd.third_party_adv_xml_link;
                // Plain vast entries use their link unchanged; vast_vi links get the global and
                // block URL parts appended by prepareVastUrl.
                if (!isVast(avd)) {
                    url = prepareVastUrl(url, context.urlPart, avdBlockContext.urlPart);
                }

                L.d("Block context urlPart:", avdBlockContext.urlPart);

                Vast nonWrapperVast;
                final Vast vast = VastHelper.getVast(url);
                List<Vast> vasts = VastHelper.collectVasts(vast);

                L.dTag("AVD", "We have collected ", vasts.size(), " vasts");

                // The last collected VAST is taken as the one holding the playable ad; if it is
                // still a wrapper, the chain never reached an inline ad and it counts as missing.
                if (vasts.size() == 0) {
                    nonWrapperVast = null;
                } else {
                    nonWrapperVast = vasts.get(vasts.size() - 1);
                }

                if (nonWrapperVast != null && nonWrapperVast.wrapper) {
                    nonWrapperVast = null;
                    L.dTag("AVD", "Non wrapper is empty");
                }

                sendOnVastEmptyAudits(vasts);

                if (isVastVi(avd)) {

                    L.dTag("AVD", "Non wrapper vast is empty: ", VastHelper.isEmpty(nonWrapperVast));

                    // An empty vast_vi result with no prior VAST, or with a prior one whose
                    // extension URL is not final, rejects this order: URL parts are rolled back,
                    // the order is excluded and the entry is skipped without conversion.
                    if ((previousVast == null || isNotFinalExtensionUrl(previousVast)) && VastHelper.isEmpty(nonWrapperVast)) {
                        needReload = true;
                        context.urlPart = oldUrlPart;
                        avdBlockContext.urlPart = oldBlockUrlPart;
                        excludeOrders.add(avd.order_id);
                        L.dTag("AVD", "We will add ", avd.order_id, " to excludeOrders");
                        previousVast = nonWrapperVast;

                        i++;

                        continue;
                    } else if (processVastChain(vasts, avdBlockContext, context)) {
                        avdList.avds = removeAllAfter(i + 1, avdList.avds);
                        breakFromCycle = true;
                    }
                }

                Avd avdVast = Vast.createFromVastAvd(nonWrapperVast, avd);
                L.dTag("AVD", "Avd from vast: ", avdVast);
                //Если это mraid, но он не поддерживается на устройстве, то скипаем рекламу.
                if (avdVast == null || avdVast.getType() == Avd.AvdType.MRAID && !MraidUtils.needMraid()) {
                    if (!needReload) {
                        needReload = true;
                        context.urlPart = oldUrlPart;
                        avdBlockContext.urlPart = oldBlockUrlPart;
                    }
                    L.dTag("AVD", "We will add ", avd.order_id, " to excludeOrders");
                    excludeOrders.add(avd.order_id);
                } else if (!needReload) {
                    fillAudits(avdVast, avd);
                    goodAdvIds.add(avd.id);
                    avds.add(avdVast);
                }
                if (breakFromCycle) break;

                //Сохраняем текущий
                previousVast = vast;
            } else if (!needReload) {
                goodAdvIds.add(avd.id);
                avds.add(avd);
            }
            i++;
        }

        if (needReload) {
            L.dTag("AVD", "We will reload advs");
        }

        return needReload;
    }

    /**
     * Fires the onVastEmpty tracking links of every VAST in the chain, but only when all of them
     * are empty; returns false for a null or empty list or when any VAST has content.
     */
    private static boolean sendOnVastEmptyAudits(List<Vast> vasts) {
        if (vasts == null || vasts.size() == 0) return false;
        for (Vast v : vasts) {
            if (!VastHelper.isEmpty(v)) {
                return false;
            }
        }

        L.dTag("AVD", "We will be sending onVastEmpty extension");

        for (Vast vast : vasts) {
            if (vast.extensionTracks != null && vast.extensionTracks.onVastEmpty != null) {
                for (String link : vast.extensionTracks.onVastEmpty) {
                    StatisticLayer.loadUrl(link);
                }
            }
        }

        return true;
    }

    /**
     * Merges the original entry's pixel audit arrays into the VAST-derived ad so both sets fire at
     * each progress mark.
     */
    private static void fillAudits(Avd dest, Avd source) {
        dest.px_audit = ArrayUtils.concatenateStringArrays(dest.px_audit, source.px_audit);
        dest.px_audit_25 = ArrayUtils.concatenateStringArrays(dest.px_audit_25, source.px_audit_25);
        dest.px_audit_50 = ArrayUtils.concatenateStringArrays(dest.px_audit_50, source.px_audit_50);
        dest.px_audit_75 = ArrayUtils.concatenateStringArrays(dest.px_audit_75, source.px_audit_75);
        dest.px_audit_100 = ArrayUtils.concatenateStringArrays(dest.px_audit_100, source.px_audit_100);
    }

    /**
     * Runs attempt 0, then while a reload is needed retries with increasing attempt numbers, at
     * most number_of_attempts more times. Example: with number_of_attempts 3 and every response
     * needing a reload, loadAttempt runs four times and ads accepted in all four are returned.
     */
    private AvdList loadAndCheckAdvs(RpcAvdContext avdContext) throws Exception {

        long firstStart = System.currentTimeMillis();
        boolean needReload = loadAttempt(avdContext, 0);
        L.dTag("AVD", "needReload: ", needReload);
        int reloadCount = mAdvTimeoutParams.number_of_attempts; // ограничим число запросов
        int attempt = 0;
        while (reloadCount > 0 && needReload) {
            // разрешим закончить обратку последнего полученного набора реклам, но не запрашивать новых
            if (!BaseBuildConfiguration.testMRAID) {
                // Elapsed time is measured from the first attempt, so adv_wait_time caps the whole
                // retry loop; the check runs before each new request, never during one.
                throwExeptionIfTimeout(firstStart, mAdvTimeoutParams.adv_wait_time);
            }
            // Both sets are copied into int arrays in set iteration order, so each retry sends the
            // full accumulated sets.
            int[] excludeOrdersArr = new int[excludeOrders.size()];
            int j = 0;
            for (Integer i : excludeOrders) {
                excludeOrdersArr[j] = i;
                j++;
            }
            int[] serialBlockIds = new int[goodAdvIds.size()];
            j = 0;
            for (Integer i : goodAdvIds) {
                serialBlockIds[j] = i;
                j++;
            }

            context.serialVideoIds = serialBlockIds;
            avdContext.serialVideoIds = serialBlockIds;

            avdContext.excludeOrders = excludeOrdersArr;

            needReload = loadAttempt(avdContext, ++attempt);

            reloadCount--;
        }

        return getAvdList();
    }

    private void throwExeptionIfTimeout(long startTime, long timeout) throws TimeoutException {
        long dt = System.currentTimeMillis() - startTime;
        if (BaseBuildConfiguration.useTimeouts
                && dt >= timeout)
            throw new TimeoutException();
    }

    public AvdList loadAvdCurThread() throws Exception {
        // videoId is narrowed to int for the block context.
        final RpcAvdContext avdContext = factory.create(context, (int) videoId);
        final AvdList advs = loadAndCheckAdvs(avdContext);

        // Каждой рекламе создаём собственный контекст, по нему отправляется статистика кликов и просмотров
        synchronized (AvdController.sync) {
            // Each per-ad context takes the block's final excludeOrders array; the loop runs under
            // the AvdController.sync lock.
            for (int i = 0; i < advs.avds.length; ++i) {
                advs.avds[i].context = factory.create(context, advs.avds[i].id);
                advs.avds[i].context.excludeOrders = avdContext.excludeOrders;
            }
        }
        L.dTag("AVD", "We have loaded ", advs.avds.length, " advs");
        return advs;
    }

    private AvdList getAvdList() {
        return new AvdList(type, avds.toArray(new Avd[avds.size()]));
    }

    /**
     * Appends the global then the block URL part, skipping null or empty ones, and if the result
     * has no "?" turns the first "&" into "?". Example: "vast.xml" with "&a=1" and "&b=2" gives
     * "vast.xml&a=1&b=2", then "vast.xml?a=1&b=2"; a link already holding "?" is only
     * concatenated.
     */
    public static String prepareVastUrl(String url, String contextUrlMod, String blockUrlMod) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        L.d("Url: ", url, " Context UrlMod: ", contextUrlMod, " BlockUrlMod: ", blockUrlMod);
        if (!TextUtils.isEmpty(contextUrlMod)) {
            builder.append(contextUrlMod);
        }
        if (!TextUtils.isEmpty(blockUrlMod)) {
            builder.append(blockUrlMod);
        }
        String result = builder.toString();
        if (!result.contains("?")) {
            result = result.replaceFirst("&", "?");
        }
        L.d(result);

        return result;
    }

    private static boolean isVastOrVastvi(Avd avd) {
        return isVast(avd) || isVastVi(avd);
    }

    private static boolean isVast(Avd avd) {
        return "vast".equalsIgnoreCase(avd.content_type);
    }

    private static boolean isVastVi(Avd avd) {
        return "vast_vi".equalsIgnoreCase(avd.content_type);
    }

    /**
     * Returns a new array holding the first index entries; index must not exceed the array length.
     * Example: index 2 on five entries keeps entries 0 and 1.
     */
    private static Avd[] removeAllAfter(int index, Avd[] avds) {
        final Avd[] newAvds;
        if (avds == null) {
            newAvds = null;
        } else {
            newAvds = new Avd[index];
            for (int i = 0; i < index; ++i) {
                newAvds[i] = avds[i];
            }
        }
        return newAvds;
    }

    /**
     * Removes elements in place from the end down to index, so elements 0 to index-1 remain.
     */
    private static void removeAllAfter(int index, List<?> vasts) {
        for (int i = vasts.size() - 1; i >= index; --i) {
            vasts.remove(i);
        }
    }

    /**
     * True when the VAST carries an extension URL whose isFinal is null, empty or "false"; any
     * other value, such as "true", counts as final.
     */
    private static boolean isNotFinalExtensionUrl(Vast vast) {
        return vast != null
                && vast.extUrl != null
                && (TextUtils.isEmpty(vast.extUrl.isFinal) || vast.extUrl.isFinal.equals("false"));
    }

    /**
     * Walks the chain in order, applying each extension URL to the contexts. It trims the list and
     * returns true at an empty VAST that follows one with a non-final extension URL, dropping that
     * VAST and all after it, or at a VAST whose isFinal is "true", dropping all after it.
     * Returning right after trimming keeps the for-each loop from touching the modified list.
     */
    private static boolean processVastChain(List<Vast> vasts, RpcContext avdBlockContext, RpcContext context) {
        if (vasts == null || vasts.size() == 0) return false;
        // Counts only non-null VASTs, so nulls in the list make it trail the list position used
        // for trimming.
        int i = 0;
        Vast previousVast = null;
        for (Vast vast : vasts) {
            if (previousVast != null && VastHelper.isEmpty(vast) && isNotFinalExtensionUrl(previousVast)) {
                L.dTag("Urlmod", "Current vast is empty. Previous in chain has non final urlmod");
                removeAllAfter(i, vasts);
                return true;
            }

            if (vast != null) {
                if (vast.extUrl != null) {
                    processExtensionUrl(vast.extUrl, avdBlockContext, context);

                    if ("true".equals(vast.extUrl.isFinal)) {
                        L.dTag("Urlmod", "Vast urlmod is final. Remove all vasts after index ", i);
                        removeAllAfter(i + 1, vasts);
                        return true;
                    }
                }

                previousVast = vast;
                i++;
            }
        }
        L.dTag("Urlmod", "Processing vast chain return false");

        return false;
    }

    /**
     * Scope 0 targets the global context, any other scope the block context; method 0 replaces the
     * URL part, any other method appends to it. Example: block urlPart "&a=1", scope 1, method 1
     * and ext urlPart "&b=2" give "&a=1&b=2".
     */
    private static void processExtensionUrl(Vast.ExtensionUrl ext, RpcContext avdBlockContext, RpcContext context) {
        L.ee("Extension url. Url part: ", ext.urlPart, " Scope: ", ext.scope, " Method: ", ext.method);
        if (ext.scope == 0) {
            if (ext.method == 0) {
                context.urlPart = ext.urlPart;
            } else {
                context.urlPart += ext.urlPart;
            }
        } else {
            if (ext.method == 0) {
                avdBlockContext.urlPart = ext.urlPart;
            } else {
                avdBlockContext.urlPart += ext.urlPart;
            }
        }
    }

    // for tests
    public static void test() {
        // Checks that a global URL part is appended unchanged to a link that already holds "?",
        // throwing RuntimeException otherwise.
        String a, b, r;
        a = "vast.xml?cb=123";
        b = "&a=12";
        r = "vast.xml?cb=123&a=12";
        if (!r.equals(prepareVastUrl(a, b, null))) {
            throw new RuntimeException("Wrong method");
        }
    }
}
