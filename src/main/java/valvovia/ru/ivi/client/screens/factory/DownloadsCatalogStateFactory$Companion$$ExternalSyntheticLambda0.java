/*
 * Turns one group of downloaded OfflineFile entries into a DownloadsCatalogItemState card for the
 * downloads catalog. The first file of the list decides the shape. A compilation yields one card
 * for the whole group, and any other file yields a card for that file alone, with availability and
 * a promo footer. The captured string wrapper, user and subscription controllers and flag supply
 * the text and availability inputs. A null list or a null first file gives a default state.
 */
package valvovia.ru.ivi.client.screens.factory;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import com.google.android.gms.cast.internal.zzd$$ExternalSyntheticOutline0;

import java.util.List;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.factory.DownloadsCatalogItemStateFactory;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.screen.state.DownloadsCatalogItemState;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Transform;

public final /* synthetic */ class DownloadsCatalogStateFactory$Companion$$ExternalSyntheticLambda0 implements Transform {
    public final /* synthetic */ StringResourceWrapper f$0;
    public final /* synthetic */ UserController f$1;
    public final /* synthetic */ SubscriptionController f$2;
    public final /* synthetic */ boolean f$3;

    public /* synthetic */ DownloadsCatalogStateFactory$Companion$$ExternalSyntheticLambda0(StringResourceWrapper stringResourceWrapper, UserController userController, SubscriptionController subscriptionController, boolean z) {
        this.f$0 = stringResourceWrapper;
        this.f$1 = userController;
        this.f$2 = subscriptionController;
        this.f$3 = z;
    }

    @Override // ru.valvonex.utils.Transform
    public final Object transform(Object obj) {
        String posterUrl;
        OfflineFile offlineFile;
        List list = (List) obj;
        StringResourceWrapper wrapper = this.f$0;
        String imageUrl = null;
        if (list != null) {
            offlineFile = (OfflineFile) list.get(0);
        } else {
            offlineFile = null;
        }
        if (offlineFile != null) {
            String text = "";
            // Compilation card: the unique id is the compilation id, which must be positive, and
            // the subtitle is built from all files. The details text is a plural count; e.g. three
            // files pass list.size() 3 both as the quantity and as the format argument.
            if (offlineFile.isCompilation()) {
                DownloadsCatalogItemState downloadsCatalogItemState = new DownloadsCatalogItemState();
                Assert.assertFalse("[CollectionUtils.isEmpty(files)] должно равняться False", CollectionUtils.isEmpty(list));
                OfflineFile firstFile = (OfflineFile) list.get(0);
                Assert.assertTrue("[file.compilation] не соответствует условию [> 0]", firstFile.compilation > 0);
                downloadsCatalogItemState.uniqueId = firstFile.compilation;
                downloadsCatalogItemState.title = firstFile.getContentTitle() != null ? firstFile.getContentTitle().toString() : text;
                String compilationPoster = firstFile.posterOriginal;
                // The poster URL is derived from posterOriginal with the "/210x323/" segment; a
                // missing poster leaves imageUrl null.
                if (compilationPoster != null) {
                    imageUrl = zzd$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m_3(compilationPoster, "/210x323/"), true);
                }
                downloadsCatalogItemState.imageUrl = imageUrl;
                downloadsCatalogItemState.subtitle = DownloadsCatalogItemStateFactory.subtitle(wrapper, (Iterable) list);
                downloadsCatalogItemState.details = wrapper.getQuantityString(R.plurals.catalog_downloads_item_subtitle, list.size(), Integer.valueOf(list.size()));
                downloadsCatalogItemState.enabled = true;
                return downloadsCatalogItemState;
            }
            DownloadsCatalogItemState downloadsCatalogItemState2 = new DownloadsCatalogItemState();
            downloadsCatalogItemState2.uniqueId = offlineFile.id;
            downloadsCatalogItemState2.title = offlineFile.getContentTitle() != null ? offlineFile.getContentTitle().toString() : text;
            String posterOriginal = offlineFile.posterOriginal;
            if (posterOriginal != null) {
                posterUrl = zzd$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m_3(posterOriginal, "/210x323/"), true);
            } else {
                posterUrl = null;
            }
            downloadsCatalogItemState2.imageUrl = posterUrl;
            // The subtitle joins the size text, built from total megabytes and megabytes already
            // loaded, with the file language, separated by ", ".
            downloadsCatalogItemState2.subtitle = StringUtils.concat(", ", DownloadsCatalogItemStateFactory.getSizeStr(StorageUtils.megabytes(offlineFile.getSizeBytes()), offlineFile.loadedMegabytes(), wrapper), offlineFile.lang);
            downloadsCatalogItemState2.details = wrapper.getString(R.string.catalog_downloads_item_subtitle_compilation, Integer.valueOf(offlineFile.duration_minutes), Integer.valueOf(offlineFile.restrict));
            // A restrict of -1 selects the unrestricted format, which takes only the duration in
            // minutes; e.g. 90 minutes with restrict 16 use the restricted format with both
            // values.
            if (offlineFile.restrict != -1) {
                text = wrapper.getString(R.string.catalog_downloads_item_subtitle_compilation, Integer.valueOf(offlineFile.duration_minutes), Integer.valueOf(offlineFile.restrict));
            } else {
                text = wrapper.getString(R.string.catalog_downloads_item_subtitle_compilation_unrestricted, Integer.valueOf(offlineFile.duration_minutes));
            }
            downloadsCatalogItemState2.details = text;
            UserController userController = this.f$1;
            boolean isCurrentUserIvi = userController.isCurrentUserIvi();
            userController.getCurrentUserId();
            SubscriptionController subscriptionController = this.f$2;
            boolean hasAnyActiveSubscription = subscriptionController.hasAnyActiveSubscription();
            // OfflineUtils.isAvailable decides enabled from four inputs: the file, whether the
            // current user is ivi, the captured flag f$3, and whether any subscription is active.
            downloadsCatalogItemState2.enabled = OfflineUtils.isAvailable(offlineFile, isCurrentUserIvi, this.f$3, hasAnyActiveSubscription);
            // The promo hint shows only for a disabled file that is managed by subscription while
            // the user has no active ivi subscription; in every other case the footer is empty.
            if (subscriptionController.hasAnyIviActiveSubscription() || !offlineFile.isManagedBySubscription() || downloadsCatalogItemState2.enabled) {
                downloadsCatalogItemState2.footer = "";
            } else {
                downloadsCatalogItemState2.footer = wrapper.getString(R.string.catalog_downloads_unavailable_hint_promo);
            }
            return downloadsCatalogItemState2;
        }
        // A null list or a null first file yields a state with only its default field values.
        return new DownloadsCatalogItemState();
    }
}
