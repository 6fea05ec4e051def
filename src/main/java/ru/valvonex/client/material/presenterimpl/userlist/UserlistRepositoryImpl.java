/*
 * Turns the purchases request into a stream of content lists for the purchases presenter. Each
 * emission first passes through RxUtils.checkErrors. Only SuccessResult values whose purchase
 * array has not been seen before reach the mapping. There, purchases are parsed by object type
 * into content, checked for download rights and given product options. Each resulting content is
 * also announced on the event bus with message 12001.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.presenter.userlist.UserlistRepository;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedCollection;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;

@SuppressWarnings("JavaDoc")
public final class UserlistRepositoryImpl implements UserlistRepository {
    @Override
	public Observable<RequestResult<Collection<IContent>>> getPurchaseHistory$6921572a(final int appVersion) {
		// One flag per call, shared by every emission of this stream and passed to checkErrors.
		final AtomicBoolean isFirstError = new AtomicBoolean(false);
		return Requester.getIviPurchasesRx(appVersion, PersistCache.getInstance())
				.doOnNext(r -> RxUtils.checkErrors(r, isFirstError))
				.filter(r -> r instanceof SuccessResult)
				// Проверяем, если мы уже получали такое значение, больше это делать не нужно
                .distinct(r -> Arrays.hashCode(r.get()))
				.map(requestResult -> {
					final IviPurchase[] iviPurchases = requestResult.get();
					final ArrayList<IContent> newContents = new ArrayList<>();
					for (IviPurchase iviPurchase : iviPurchases) {
						final String object_info = iviPurchase.object_info;
						final ObjectType object_type = iviPurchase.object_type;
						// Stays null for any object type other than COLLECTION, SEASON or CONTENT,
						// and those purchases are skipped below.
						IContent content = null;
						if (object_type == ObjectType.COLLECTION) {//todo сделать через фабрику
							content = JacksonJsoner.read(object_info, PurchasedCollection.class);
						} else if (object_type == ObjectType.SEASON) {
							content = JacksonJsoner.read(object_info, PurchasedSeason.class);
						} else if (object_type == ObjectType.CONTENT) {
							content = JacksonJsoner.read(object_info, DownloadableContent.class);
						}
						// Skips unparsed entries and entries equal to one already added, so only
						// the first purchase of a given content is kept.
						if (content == null || newContents.contains(content)) {
							continue;
						}
						// If the content download call returns files, the content is marked
						// light-allowed. Any exception is swallowed and leaves the flag unchanged.
						if (content.isEnableDownload()) {
							try {
								final RpcContext rpcContext = RpcContextFactory.create(AppConfiguration.getBaseAppVersion(), UserController.getInstance().getCurrentUser(), content.getId());
								Database.getInstance();
								final VideoFull response = ((IviJsonRpc) BaseIviJsonRpc.getInstance(IviJsonRpc.class)).contentDownload(rpcContext, content.getId(), AbTestsManager.getUserAbBucket(), RequestSignatureKeysHolder.getKeys(rpcContext.baseAppVersion));
								if (response != null && !ArrayUtils.isEmpty(response.files)) {
									content.setLightAllowedDownload(true);
								}
							} catch (Exception ignored) {}
							// Falls back to fetching purchase options only for EST-only
							// downloadable content whose purchase is not a SEASON. Failures are
							// ignored and the options stay as they were.
							if (!content.isLightAllowedDownload()){
								if (content.isOnlyForESTEnableDownload() && iviPurchase.object_type != ObjectType.SEASON) {
									try {
										PersistCache.getInstance();
										content.setProductOptions(Requester.getContentPurchaseOptions(appVersion, content.getId(), true));
									} catch (Exception ignored) {
									}
								}
							}
						}
						// If the checks left no product options, the content gets options built
						// from this purchase, plus the active subscription when there is one.
						final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
						if (content.getProductOptions() == null){
							final ProductOptions productOptions = new ProductOptions();
							if (subscription != null) {
								productOptions.purchases = new IviPurchase[]{iviPurchase, subscription};
							} else {
								productOptions.purchases = new IviPurchase[]{iviPurchase};
							}
							content.setProductOptions(productOptions);
						}
						newContents.add(content);
						// Posts 12001 with the content's offline key and product options, once for
						// each content added.
						EventBus.getInst().sendModelMessage(12001, new Pair<>(OfflineFile.getKey(new Video(content)), content.getProductOptions()));
					}
					// Wraps the new list in a result of the same type as the source result.
					return Requester.getSameTypeRequestResult(requestResult, newContents);
				});
	}
}
