/*
 * Process-wide MediaAdapterProvider singleton that hands out adapter factories and caches media
 * filters. getInstance creates it lazily with double-checked locking on INSTANCE_LOCK, and the
 * volatile sInstance makes the published object visible to other threads. getMediaFilter keeps one
 * filter per factory, created on the first request and returned as the same object afterwards.
 * getFactory builds a fresh AdvancedMediaAdapterFactory on every call from the merged provider
 * maps.
 */
package ru.valvonex.player.adapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.factory.AdvancedMediaAdapterFactory;
import ru.valvonex.player.adapter.factory.MediaAdapterFactory;
import ru.valvonex.player.adapter.factory.BaseMediaFilter;
import ru.valvonex.player.adapter.factory.MediaFilter;
import ru.valvonex.player.adapter.factory.SimpleMediaAdapterFactory;
import ru.valvonex.player.cast.RemoteDeviceController;

public class MediaAdapterRegistry implements MediaAdapterProvider {
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Static and shared by every instance; it is wrapped as a synchronized map because it can be
     * written from any thread.
     */
    public static final Map DEFAULT_PREFERRED_PLAYER_PROVIDERS = Collections.synchronizedMap(new HashMap());
    public static volatile MediaAdapterRegistry sInstance;
    /** The player adapter class the developer options put first (CUSTOM_CONTENT_PRIORITY); null: none. */
    public static volatile String sSelectedPriorityClassName;
    /**
     * Maps each factory to an inner map keyed by MediaFile.class; both levels are guarded by
     * locking this outer HashMap.
     */
    public final HashMap mFilters = new HashMap();
    public final Map mPreferredPlayerProviders = Collections.synchronizedMap(new HashMap());

    public static MediaAdapterProvider getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new MediaAdapterRegistry();
                }
            }
        }
        return sInstance;
    }

    @Override
    public final MediaFilter getMediaFilter(MediaAdapterFactory mediaAdapterFactory) {
        MediaFilter mediaFilter = null;
        // A null factory returns null and never touches the cache.
        if (mediaAdapterFactory != null) {
            synchronized (this.mFilters) {
                HashMap hashMap = this.mFilters;
                Map map = (Map) hashMap.get(mediaAdapterFactory);
                if (map != null) {
                    mediaFilter = (MediaFilter) map.get(MediaFile.class);
                }
                // A lookup miss creates the filter and inserts it under the lock, so two
                // concurrent callers for one factory get the same object.
                if (mediaFilter == null) {
                    mediaFilter = new BaseMediaFilter(new MediaAdapterRegistry$1(this), mediaAdapterFactory);
                    if (map == null) {
                        map = new HashMap();
                        hashMap.put(mediaAdapterFactory, map);
                    }
                    map.put(MediaFile.class, mediaFilter);
                }
            }
            return mediaFilter;
        }
        return null;
    }

    @Override
    public final AdvancedMediaAdapterFactory getFactory(PlayerSettings playerSettings, RemotePlayerAdapterProvider remotePlayerAdapterProvider, RemoteDeviceController remoteDeviceController, AbTestsManager abTestsManager) {
        Map preferredProviders = this.mPreferredPlayerProviders;
        Map providers = DEFAULT_PREFERRED_PLAYER_PROVIDERS;
        if (preferredProviders != null) {
            if (providers == null) {
                providers = preferredProviders;
            } else {
                // The defaults are copied first and the instance entries are put over them, so on
                // an equal key the instance's provider wins. Example: default {A→x, B→y} and
                // instance {B→z} give {A→x, B→z}.
                HashMap mergedProviders = new HashMap(providers);
                mergedProviders.putAll(preferredProviders);
                providers = mergedProviders;
            }
        }
        // A new factory and a new SimpleMediaAdapterFactory are built on each call; nothing here
        // caches them.
        return new AdvancedMediaAdapterFactory(providers, new SimpleMediaAdapterFactory(remotePlayerAdapterProvider, remoteDeviceController, playerSettings), playerSettings, abTestsManager);
    }
}
