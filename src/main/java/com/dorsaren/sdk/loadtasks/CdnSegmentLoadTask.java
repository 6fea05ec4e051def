/*
 * Loads a segment directly from its URI over the shared OkHttp client and records the transfer in
 * a StatsAggregator shared across tasks. call builds a GET request with the filtered headers and
 * times the exchange. Under the aggregator's lock it adds the size and time to the running totals,
 * then returns the response with its body unread.
 */
package com.dorsaren.sdk.loadtasks;

import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.model.SegmentLoadStat;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.utils.CalculateUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class CdnSegmentLoadTask implements Callable {

    public final SegmentPlayerRequest request;
    public final StatsAggregator aggregator;

    public CdnSegmentLoadTask(
            SegmentPlayerRequest request, StatsAggregator aggregator) {
        this.request = request;
        this.aggregator = aggregator;
    }

    @Override
    public final Object call() throws IOException {
        Request.Builder builder =
                new Request.Builder().headers(Headers.of(request.headers));
        String url = request.segment.uri.toString();
        builder.get().url(url);
        Request request = builder.build();
        // execute returns once headers arrive and the body is not read here, so the measured
        // duration excludes the body transfer.
        long startTime = System.currentTimeMillis();
        Response response =
                OkHttpProvider.getConnection().newCall(request).execute();

        long contentLength;
        if (response.body() != null) {
            contentLength = response.body().contentLength();
        } else {
            contentLength = 0;
        }
        long duration = System.currentTimeMillis() - startTime;

        SegmentLoadStat stat = new SegmentLoadStat(url, contentLength, duration);
        // Locking the shared aggregator keeps the read-modify-write of count and totals consistent
        // when several tasks finish together. mbs is recomputed from the cumulative totals rather
        // than from this segment alone.
        synchronized (aggregator) {
            stat.toString();
            aggregator.stats.count = aggregator.stats.count + 1;
            aggregator.stats.totalSize = aggregator.stats.totalSize + stat.size;
            aggregator.stats.totalTime = aggregator.stats.totalTime + stat.loadTime;
            aggregator.stats.mbs = CalculateUtils.calculateMbs(aggregator.stats.totalSize, aggregator.stats.totalTime);
        }
        return new NativePlayerResponse(response);
    }
}
