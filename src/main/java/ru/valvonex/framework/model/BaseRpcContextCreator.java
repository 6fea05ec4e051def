/*
 * Builds the context records sent with RPC calls. create(int, IAdvDatabase, ...) fills an
 * RpcContext with the content id, device uid, user id, session, a fresh watch id, site, device
 * model and, when a database is given, the last ad times of each kind. create(RpcContext, int,
 * IAdvDatabase) copies such a record into an RpcAdvContext and adds the ad id, a watch id for the
 * ad and lists of ids read from the database. The shorter overloads fill in the user from
 * UserController and, in the shortest one, the site from APP_INFO.
 */
package ru.valvonex.framework.model;

import ru.valvonex.framework.model.value.RpcAdvContext;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class BaseRpcContextCreator {

    /**
     * Создает запись для отправки RPC.Adv.playback_* методов.
     *
     * @param context      - стандартная запись аддсервера.
     * @param advContentId - id рекламного ролика.
     *                     Если advContentId == -1, то берется id контента из context
     */
    public static RpcAdvContext create(RpcContext context, int advContentId, IAdvDatabase database) {
        // database is used here without a null check, so callers must pass a non-null one.
        RpcAdvContext res = new RpcAdvContext();
        res.contentid = context.contentid;
        res.uid = context.uid;
        res.iviuid = context.iviuid;
        res.session = context.session;
        L.d("iviuid, create(adv):", context.iviuid);
        res.watchid = context.watchid;
        res.prerollTime = context.prerollTime;
        res.midrollTime = context.midrollTime;
        res.pauserollTime = context.pauserollTime;
        res.site = context.site;
        res.advVideoId = advContentId;
        // With advContentId -1 and context.contentid 42, the ad watch id is generated from 42;
        // with advContentId 7 it is generated from 7.
        res.advWatchId = BaseIviJsonRpc.generateWatchId(advContentId == -1 ? context.contentid : advContentId);
        // These ids are looked up by the watch id of the main content, not by the new ad watch id.
        res.campaignIds = database.getIds(context.watchid, "campaign_id");
        res.orderIds = database.getIds(context.watchid, "order_id");
        res.videoIds = database.getIds(context.watchid, "id");
        // Only the getPrevious lookups are guarded; if one throws, the fields not yet set stay
        // unset and the record is still returned.
        try {
            res.prevSites = database.getPrevious("site");
            res.prevCampaigns = database.getPrevious("campaign_id");
            res.prevOrders = database.getPrevious("order_id");
            res.prevVideos = database.getPrevious("id");
        } catch (Exception e) {
            L.e(e);
        }
        return res;
    }

    public static RpcContext create(int contentId, IAdvDatabase database, String site, int userId, String session) {
        RpcContext rpcContext = new RpcContext();
        rpcContext.contentid = contentId;
        rpcContext.uid = BaseUtils.getUid();
        // A userId of 0 stands for no user and gives a null iviuid; userId 1234 gives "1234".
        rpcContext.iviuid = (userId != 0) ? String.valueOf(userId) : null;
        rpcContext.session = session;
        L.d("iviuid, create:", rpcContext.iviuid);

        rpcContext.watchid = BaseIviJsonRpc.generateWatchId(contentId);
        rpcContext.site = site;
        rpcContext.device = BaseUtils.getDeviceModel();

        // A null database leaves the three ad times at whatever RpcContext initialises them to.
        if (database != null) {
            rpcContext.prerollTime = database.lastAdv("preroll");
            rpcContext.midrollTime = database.lastAdv("midroll");
            rpcContext.pauserollTime = database.lastAdv("pauseroll");
        }
        return rpcContext;
    }

    public static RpcContext create(int contentId, IAdvDatabase database, String site) {
        final User user = UserController.getInstance().getCurrentUser();
        // When no user is logged in, the user id is 0 and the session is null, which the main
        // overload turns into a null iviuid.
        return create(contentId, database, site, user != null ? user.id : 0, user != null ? user.session : null);
    }

    public static RpcContext create(int contentId, IAdvDatabase database) {
        final User user = UserController.getInstance().getCurrentUser();
        // The site comes from APP_INFO, whose subsite AppVersionHolder.run() sets after a
        // successful fetch.
        return create(contentId, database,
                BaseConstants.APP_INFO.getSubsite(),
                user != null ? user.id : 0,
                user != null ? user.session : null);
    }
}
