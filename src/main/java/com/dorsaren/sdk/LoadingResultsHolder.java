/*
 * Keeps a map from request tag to a shared Future and a count of its users; getResult and
 * putResult increment the count, and ClosableResponseDecorator.close decrements it and removes the
 * entry at zero. Every access locks on the holder instance, which close also synchronizes on,
 * because HashMap is not thread-safe.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;

import java.util.HashMap;
import java.util.concurrent.Future;

/**
 * Shares a pending Future<PlayerResponse> between requests with the same tag,
 * counting how many requests use it.
 */
public class LoadingResultsHolder {

    public static class Result {
        public final Future<PlayerResponse> future;
        public int refCount = 0;

        public Result(Future<PlayerResponse> future) {
            this.future = future;
        }
    }
    public final HashMap<String, Result> results;

    public LoadingResultsHolder() {
        results = new HashMap<>();
    }

    /**
     * Returns the shared Future and counts one more user, or returns null and changes nothing when
     * the tag is unknown.
     */
    public final synchronized Future<PlayerResponse> getResult(PlayerRequest request) {
        Result result = results.get(request.getTag());
        if (result != null) {
            ++result.refCount;
            results.put(request.getTag(), result);
            return result.future;
        }
        return null;
    }

    /**
     * If an entry already exists, the given future is ignored and the existing entry gains a user;
     * otherwise a new entry starts at count 1. E.g. two puts for one tag leave count 2 and the
     * first future.
     */
    public final synchronized void putResult(PlayerRequest request, Future<PlayerResponse> result) {
        Result value = results.get(request.getTag());
        if (value != null) {
            ++value.refCount;
            results.put(request.getTag(), value);
        } else {
            Result v = new Result(result);
            ++v.refCount;
            results.put(request.getTag(), v);
        }
    }
}
