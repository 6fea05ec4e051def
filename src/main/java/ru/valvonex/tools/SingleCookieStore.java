/*
 * Sets up cookie handling for the process: a CookieManager over a persistent store that accepts
 * every cookie becomes the default CookieHandler, and each processor's saved cookie string is
 * loaded back into that store. The instance is not created lazily; code must construct one and
 * pass it to set, and getInstance returns null until then.
 */
package ru.valvonex.tools;

import android.content.Context;
import android.text.TextUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;

public class SingleCookieStore {

    public static class InstanceHolder {
        public static SingleCookieStore INSTANCE;

        private InstanceHolder() {
        }
    }

    public static SingleCookieStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void set(SingleCookieStore singleCookieStore) {
        InstanceHolder.INSTANCE = singleCookieStore;
    }

    public final CookieStore mCookieStore;
    /**
     * Field initializers run before the constructor body, so the restore loop already sees both
     * processors.
     */
    public final CookieProcessor[] mCookieProcessors = new CookieProcessor[]{
            new CookieProcessor.AdriverCookieProcessor(),
            new CookieProcessor.AdfoxCookieProcessor()
    };

    public SingleCookieStore(Context context) {
        final CookieManager cookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
        mCookieStore = cookieManager.getCookieStore();
        // Each construction replaces the process-wide default handler.
        CookieHandler.setDefault(cookieManager);

        for (int i = 0; i < mCookieProcessors.length; i++) {
            final CookieProcessor processor = mCookieProcessors[i];
            // Восстанавливаем сохранённые куки процессора в хранилище
            processor.mCookieString = PreferencesManager.sInstance.get(processor.mPreferencesKey, (String) null);
            // PreferencesManager.sInstance must already be set; a null or empty saved string skips
            // the processor.
            if (!TextUtils.isEmpty(processor.mCookieString)) {
                try {
                    final URI uri = new URI(processor.mHostname);
                    for (HttpCookie cookie : HttpCookie.parse(processor.mCookieString)) {
                        // Each cookie is pinned to the processor's hostname with path "/" and
                        // version 0, and stored under a URI built from that hostname.
                        cookie.setDomain(processor.mHostname);
                        cookie.setPath("/");
                        cookie.setVersion(0);
                        mCookieStore.add(uri, cookie);
                    }
                } catch (Exception e) {
                    // A bad hostname or cookie string only prints the trace; cookies already added
                    // stay, and later processors still load.
                    e.printStackTrace();
                }
            }
        }
    }
}
