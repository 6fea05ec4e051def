/*
 * Base for components that run player requests asynchronously, returning a Future for plain
 * requests and for playlist requests paired with the tracker for that playlist. Each instance owns
 * a cached thread pool for that work.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ru.valvonex.uikit.tabs.UiKitTabLayout$$ExternalSyntheticLambda2;

public abstract class Dispatcher {

    public final ExecutorService executor;
    public UiKitTabLayout$$ExternalSyntheticLambda2 segmentAcceptor;

    public Dispatcher() {
        segmentAcceptor = null;
        // A cached pool creates threads on demand and reuses idle ones, so concurrent requests are
        // not queued behind one another.
        executor = Executors.newCachedThreadPool();
    }

    public abstract Future execute(PlayerRequest request);
    public abstract Future execute(PlaylistPlayerRequest request, PlaylistTracker playlistTracker);
}
