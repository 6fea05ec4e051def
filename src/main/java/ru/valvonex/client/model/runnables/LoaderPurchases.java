/*
 * Loads the user's purchases into a PagerContainer for a given page, guarding against duplicate or
 * stale loads with the container's own lock. Each purchase's content info is detached, checked for
 * download availability, given product options, added to the container and announced to listeners.
 * The request takes no page argument, so any non-null reply ends further paging. Errors send view
 * message 1092. Once past the guard, the finally block clears isLoading and sends view message
 * 1164 with the page and the container.
 */
package ru.valvonex.client.model.runnables;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.Database;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ShortContentInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;

public class LoaderPurchases implements Runnable {

    /**
     * Версия правил, соответствующие спецификации правил
     */
    private final int mAppVersion;
    private final PagerContainer mContainer;
    private final int mPage;

    public LoaderPurchases(int appVersion, PagerContainer container, int page) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
    }

    @Override
    public void run() {
        // The check and the flag updates happen under the container's lock, so two runs for the
        // same page cannot both start. For example, with lastLoadedPage 2, a run for page 2
        // returns at once, while a run for page 3 proceeds if nothing is loading.
        synchronized (mContainer) {
            // если через дополнительные проверки - загружать уже нечего, то обрываем вполнение дальшейшего кода
            if (mContainer.isLoading || mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage) {
                return;
            }

            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }

        try {

            // RequestRetrier wraps the purchases call, and its error listener reports failures to
            // the view as 1092. start() returns the result, which is checked for null below.
            final IviPurchase[] purchases = new RequestRetrier<IviPurchase[]>() {
                @Override
                @Nullable
                protected IviPurchase[] doTrying(@NonNull MapiErrorContainer errorContainer) throws Exception {
                    return Requester.getIviPurchases(mAppVersion, null, errorContainer, Database.getInstance());
                }
            }.setOnErrorListener(errorContainer ->
                    EventBus.getInst().sendViewMessage(1092))
                    .start();

            if (purchases != null) {

                for (IviPurchase purchase : purchases) {
                    final ShortContentInfo contentInfo = purchase.object_info;
                    // The content info is detached here, so the purchase keeps no reference to it.
                    // The purchase is later linked back through the product options built below.
                    purchase.object_info = null;

                    // Content already in the container is skipped, so the same item bought twice
                    // is added only once.
                    if (contentInfo != null && !mContainer.hasContentInfo(contentInfo)) {
                        if (contentInfo.video != null) {
                            contentInfo.video.lightAllowedDownload = false;
                        }
                        // Product options from the server copy are dropped. They are rebuilt
                        // below, either from an options request or from the purchase itself.
                        contentInfo.productOptions = null;
                        if (contentInfo.video != null && contentInfo.isEnableDownload()) {
                            try {
                                final RpcContext rpcContext = RpcContextFactory.create(
                                        AppConfiguration.getBaseAppVersion(),
                                        2182,
                                        923,
                                        UserController.getInstance().getCurrentUser(),
                                        contentInfo.video.id);

                                final IviJsonRpc jsonRpc = BaseIviJsonRpc.getInstance(IviJsonRpc.class);
                                final VideoFull videoFull = jsonRpc.contentDownload(
                                        rpcContext,
                                        Database.getInstance(),
                                        contentInfo.video.id,
                                        AbTestsManager.getUserAbBucket(),
                                        RequestSignatureKeysHolder.getKeys(rpcContext.baseAppVersion));
                                if (videoFull != null && !ArrayUtils.isEmpty(videoFull.files)) {
                                    // фиксируем доступность скачивания для текущего пользователя.
                                    contentInfo.video.lightAllowedDownload = true;
                                }
                            } catch (Exception ignore) {
                            }

                            // When no downloadable files were found, content for which
                            // isOnlyForESTEnableDownload() holds, and that was not bought as a
                            // season, gets its purchase options fetched. Errors leave the options
                            // null.
                            if (!contentInfo.video.lightAllowedDownload) {
                                if (contentInfo.isOnlyForESTEnableDownload() && purchase.object_type != ObjectType.SEASON) {
                                    try {
                                        contentInfo.productOptions = Requester.getContentPurchaseOptions(
                                                mAppVersion, contentInfo.id, null, Database.getInstance(), true);
                                    } catch (Exception ignore) {
                                    }

                                }
                            }
                        }

                        IviPurchase iviSubscription = UserController.getInstance().getActiveSubscription();

                        // When no options were fetched, a new ProductOptions lists this purchase
                        // plus the active subscription if there is one. For example, with a
                        // subscription the array has two entries, and without one it has a single
                        // entry.
                        if (contentInfo.productOptions == null) {
                            contentInfo.productOptions = new ProductOptions();
                            if (iviSubscription != null) {
                                contentInfo.productOptions.purchases = new IviPurchase[]{purchase, iviSubscription};
                            } else {
                                contentInfo.productOptions.purchases = new IviPurchase[]{purchase};
                            }
                        }
                        if (contentInfo.video != null) {
                            // The video shares the same options object, so a change made through
                            // either reference is seen by both.
                            contentInfo.video.productOptions = contentInfo.productOptions;
                        }
                        mContainer.addContentInfo(contentInfo);
                        if (contentInfo.video != null) {
                            // Listeners receive the video's offline-file key paired with its
                            // options, and only for content that has a video.
                            EventBus.getInst().sendModelMessage(12001, new Pair<>(OfflineFile.getKey(contentInfo.video), contentInfo.productOptions));
                        }
                    }

                }
                // Set after the loop whenever the reply was non-null, regardless of mPage. A null
                // reply leaves it unchanged.
                mContainer.canLoadingElse = false;
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            // Cleared after the work, outside the lock, so a later run can pass the guard again.
            mContainer.isLoading = false;
            EventBus.getInst().sendViewMessage(1164, mPage, 0, mContainer);
        }
    }
}
