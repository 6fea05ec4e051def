/*
 * Handles four audience-measurement message codes, and each sends a request in its own way. 10800
 * builds a start-event counter URL and queues it through PersistTasksManager. 10801 fills
 * placeholders in a pixel-audit link and fires it on a worker thread. 10802 sends a POST or a GET
 * whose details come from a Bundle. 10803 passes a link and elapsed time to
 * TnsHelper.sendMediascope. handleMessage returns false for every code, handled or not.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.security.SecureRandom;
import java.util.Date;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.TnsHelper;
import ru.valvonex.statistics.tasks.TnsEventAction;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public class TnsStatisticsLayer implements EventBus.ModelLayerInterface {

    /**
     * One SecureRandom shared by all messages. nextInt(1000000000) gives a value from 0 to
     * 999,999,999, used by 10800 as the final URL segment and by 10803 as the random argument to
     * sendMediascope.
     */
    public static final SecureRandom RANDOM_GEN = new SecureRandom();

    @Override
    public void init() {

    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 10800: {
                int rand = RANDOM_GEN.nextInt(1000000000);
                Context context = EventBus.sInstance.mContext;
                // A device whose smallest side is 600dp or more is labelled "ivi_android-tab", any
                // other device "ivi_android-phone".
                boolean isTablet = ScreenUtils.smallestSide600dp(context);
                String url = new StringBuilder("https://www.tns-counter.ru/V13a")
                        .append("**ivi")
                        .append(TnsHelper.getIdent())
                        .append("**ivi_ru")
                        .append("/ru/UTF-8/tmsec=")
                        .append(isTablet ? "ivi_android-tab" : "ivi_android-phone")
                        .append("-start/")
                        .append(rand)
                        .toString();
                // Hands the URL to PersistTasksManager as a TnsEventAction, not to the plain
                // worker used by 10801.
                PersistTasksManager.execute(new TnsEventAction(url));
                break;
            }
            case 10801: {
                Bundle bundle = (Bundle) msg.obj;
                // A missing Bundle ends handling with no request.
                if (bundle == null) {
                    break;
                }
                final int fts = bundle.getInt("fts");
                final String link = bundle.getString("link");
                // Each key in PIXEL_AUDITS_LINK_KEYS is replaced, by position, with the matching
                // value: fts, the timestamp divided by 1000, then "m". For example, a timestamp of
                // 12,345 becomes "12".
                String resultedUrl = StringUtils.replaceEachNonNull(link,
                        TnsHelper.PIXEL_AUDITS_LINK_KEYS,
                        new String[] {
                                String.valueOf(fts),
                                String.valueOf(DateUtils.getTimestamp(new Date()) / 1000L),
                                "m"
                        });
                ThreadUtils.runOnWorker(new NoErrorsRunnable(resultedUrl), true);
                break;
            }
            case 10802: {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle == null) {
                    break;
                }
                String featureLink = bundle.getString("link");
                String requestString = bundle.getString("request_string");
                String requestMethod = bundle.getString("request_method");
                // request_method must be present, since equals is called on it. Only the exact
                // string "POST" takes this branch.
                if (requestMethod.equals("POST")) {
                    RequestBuilder builder = new RequestBuilder(featureLink);
                    builder.mBody = requestString;
                    // For POST the URL is "link" and the JSON body is "request_string".
                    builder.mContentType = "application/json; charset=utf-8";
                    IviHttpRequester.requestPost(builder, null);
                } else {
                    // Any other method is a GET whose URL is request_string, so "link" is not used
                    // on this path.
                    IviHttpRequester.requestGetStream(new RequestBuilder(requestString), null);
                }
                break;
            }
            case 10803: {
                Bundle bundle = (Bundle) msg.obj;
                // Unlike 10801 and 10802, this case does not check for a null Bundle, so the
                // sender must always attach one.
                String featureLink = bundle.getString("link");
                int ms = bundle.getInt("fromstart");
                TnsHelper.sendMediascope(EventBus.sInstance.mContext, featureLink, RANDOM_GEN.nextInt(1000000000), ms, -1L);
                break;
            }
            default:
                break;
        }
        // Returns false even for the four codes this layer acts on.
        return false;
    }

    // Fires the pixel audit request for the prepared link.
    private static final class NoErrorsRunnable implements Runnable {
        private final String mUrl;

        NoErrorsRunnable(final String url) {
            mUrl = url;
        }

        @Override
        public void run() {
            IviHttpRequester.requestGetStream(new RequestBuilder(mUrl), null);
        }
    }
}
