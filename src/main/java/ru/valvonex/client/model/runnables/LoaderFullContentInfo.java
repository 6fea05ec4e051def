/*
 * Drives the full load of a content page by building a fixed, ordered list of loader runnables
 * over one shared FullContentInfo and handing them to a LinearExecutor. Later steps read what
 * earlier ones write, such as the contentInfo that LoaderContent may replace. The order is:
 * episodes and product options, an optional content reload, queue status, watch progress, awards,
 * recommendations, a download check, and finally a step that marks the main data loaded and, when
 * notify is on, sends view message 1040 with an IviContext. canLoadElse is cleared after execute()
 * is called.
 */
package ru.valvonex.client.model.runnables;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.Database;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class LoaderFullContentInfo implements Runnable {

    /** Объект который полностью описывает контент. */
    private final FullContentInfo mFullContentInfo;
    private final Context mContext;

    /** Текущая версия правил. */
    private final int mAppVersion;

    private final VersionInfo mVersionInfo;

    private final int mEpisodesPageSize;

    private final boolean mIsNotify;

    /**
     * The context, version info and content object are asserted non-null up front, since the final
     * step builds an IviContext from them.
     */
    public LoaderFullContentInfo(Context context, int appVersion, VersionInfo versionInfo, FullContentInfo fullContentInfo, int episodesPageSize, boolean isNotify) {
        Assert.assertNotNull("context == null : 40281A815546A315015546A315AC0000", context);
        Assert.assertNotNull("versionInfo == null : 40281A815546A31501554B0CD9C20003", versionInfo);
        Assert.assertNotNull("fullContentInfo == null : 40281A815546A31501554B0D06AE0004", fullContentInfo);
        mContext         = context;
        mAppVersion      = appVersion;
        mVersionInfo     = versionInfo;
        mFullContentInfo = fullContentInfo;
        mEpisodesPageSize = episodesPageSize;
        mIsNotify = isNotify;
    }

    @Override
    public void run() {
        final LinearExecutor executor = new LinearExecutor(getLoaders());
        executor.execute();

        mFullContentInfo.canLoadElse = false;
    }

    private Collection<Runnable> getLoaders() {
        final Collection<Runnable> loaders = new ArrayList<>();

        loaders.add(new LoaderFirstEpisodeId(mAppVersion, mFullContentInfo));
        loaders.add(new LoaderProductOptions(mAppVersion, mFullContentInfo, mIsNotify));

        // contentInfo must be non-null here. The reload is added only when contentInfo is flagged,
        // and it sits before the loaders that read contentInfo, so they see the refreshed object.
        if (mFullContentInfo.contentInfo.needReload) {
            loaders.add(new LoaderContent(mAppVersion,mFullContentInfo));
        }

        loaders.add(new LoaderInQueue(mAppVersion, mFullContentInfo));
        loaders.add(new LoaderContentWatchtime(mAppVersion, mFullContentInfo));
        loaders.add(new LoaderAwardsCount(mAppVersion, mFullContentInfo));
        loaders.add(new LoaderRecommendations(mAppVersion, mFullContentInfo, "ITEM_PAGE", mIsNotify));

        // This download-check step first resets the flag on the current video. It becomes true
        // only if the download request returns a non-empty file list. For non-video content only
        // the reset happens.
        loaders.add(() -> {
            // лайтова модель не содержит возможности скачивания
            if (mFullContentInfo != null && mFullContentInfo.contentInfo != null && mFullContentInfo.contentInfo.video != null) {
                mFullContentInfo.contentInfo.video.lightAllowedDownload = false;
            }
            // для видео запросим доступные для скачивания файлы
            if (mFullContentInfo.isVideo) {
                final IviJsonRpc jsonRpc = BaseIviJsonRpc.getInstance(IviJsonRpc.class);
                // The RPC context is built from the base app version, two fixed numeric arguments,
                // the current user and the video id. The signature keys are then looked up by that
                // context's base version.
                final RpcContext rpcContext = RpcContextFactory.create(
                        AppConfiguration.getBaseAppVersion(), 2182, 923,
                        UserController.getInstance().getCurrentUser(), mFullContentInfo.contentInfo.video.id);


                try {
                    final VideoFull videoFull = jsonRpc.contentDownload(rpcContext,
                            Database.getInstance(), mFullContentInfo.contentInfo.video.id, AbTestsManager.getUserAbBucket(),
                            RequestSignatureKeysHolder.getKeys(rpcContext.baseAppVersion));
                    if (videoFull != null && !ArrayUtils.isEmpty(videoFull.files)) {
                        // фиксируем доступность скачивания для текущего пользователя.
                        mFullContentInfo.contentInfo.video.lightAllowedDownload = true;
                    }
                } catch (Exception e) {
                    // A failed request only prints the stack trace and leaves the flag false.
                    e.printStackTrace();
                }
            }
        });
        // This is kept as the final entry, so setting mainLoaded and sending message 1040 come
        // after all the other loaders in the list.
        loaders.add(() -> {
            mFullContentInfo.mainLoaded = true;
            if (mIsNotify) {
                EventBus.getInst().sendViewMessage(1040, new IviContext(mContext, mAppVersion, mVersionInfo, mFullContentInfo));
            }
        });
        return loaders;
    }
}
