/*
 * Visits cookie-sync URLs and posts each one with a non-blank title and URL on the event bus as
 * message 7016 when the stored sync list has no entry with that title, or that entry has expired.
 */
package ru.valvonex.player.flow;

import java.util.List;

import ru.valvonex.models.CookieSync;
import ru.valvonex.models.content.CookieSyncUrl;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Each;
import ru.valvonex.utils.StringUtils;

public final class CookieSyncChecker implements Each<CookieSyncUrl> {
    public final List<CookieSync> cookieSyncs;
    public final EventBus eventBus;

    public CookieSyncChecker(List<CookieSync> cookieSyncs, EventBus eventBus) {
        this.cookieSyncs = cookieSyncs;
        this.eventBus = eventBus;
    }

    @Override
    public final void visit(Object obj) {
        final CookieSyncUrl csurl = (CookieSyncUrl) obj;
        if (StringUtils.nonBlank(csurl.title) && StringUtils.nonBlank(csurl.url)) {
            final CookieSync cookieSync = find(cookieSyncs, csurl.title);
            // Expired means the clock is past expireTimestamp: with expireTimestamp 1000 and now
            // 1001 the URL is posted again, while at exactly 1000 it is not.
            final boolean expired = cookieSync != null && System.currentTimeMillis() > cookieSync.expireTimestamp;
            if ((null == cookieSync || expired) && eventBus != null) {
                this.eventBus.sendModelMessage(7016, csurl);
            }
        }
    }

    /**
     * The first entry with an equal title wins, null entries are skipped, and a null list finds
     * nothing.
     */
    private static CookieSync find(List<CookieSync> cookieSyncs, String title) {
        if (cookieSyncs != null) {
            for (CookieSync cookieSync : cookieSyncs) {
                if (cookieSync != null && cookieSync.title.equals(title)) {
                    return cookieSync;
                }
            }
        }
        return null;
    }
}
