/*
 * Holds the per-version step that the preorder and recommendations repositories pass to flatMap.
 * apply takes a VersionData, reads its first field as the version for DefaultParams, and returns
 * an Observable for one request. The mode number picks which request is made. The content is fixed
 * when the function is built, and each repository request call builds a new instance.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.version.VersionData;

public final class CancelPreorderRepositoryFunction implements Function {
    // 0: cancels the content's preorder, otherwise loads recommendations for the content
    public final int classId;
    public final IContent content;

    public CancelPreorderRepositoryFunction(IContent iContent, int i) {
        this.classId = i;
        this.content = iContent;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        // The cast assumes the upstream emits VersionData; any other value throws
        // ClassCastException before any request is built.
        VersionData versionData = (VersionData) obj;
        // Only 0 selects the cancel branch; 1, as the recommendations repository passes, and every
        // other number fall to default.
        switch (i) {
            case 0:
                int appVersion = versionData.first;
                // The purchase from getPurchase() is dereferenced directly, so content without a
                // purchase throws NullPointerException here.
                return MapiRequestShapes.withCallerFrames(IviHttpRequester.getWithRx(new MapiRetrofitPostRequest<>(BillingRequester.BILLING_API.cancelPreorder(this.content.getPurchase().id, new DefaultParams(appVersion)), IviPurchase.class)));
            default:
                int version = versionData.first;
                IContent iContent = this.content;
                int id = iContent.getId();
                boolean isVideo = iContent.isVideo();
                boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
                // Content type sent with the recommendations call: 1 for video content, otherwise
                // 2; for example a non-video item sends 2.
                int contentType = 2;
                if (isVideo) {
                    contentType = 1;
                }
                // A non-positive id is sent as null instead of the number, so id 0 asks without an
                // item id. The call asks for 24 items for ITEM_PAGE, with the field list taken
                // from CardlistContent, then filters the stream and drops duplicates.
                return MapiRequestShapes.requestArray(Requester.GENERAL_API.getHydraRecommendations("ITEM_PAGE", 24, contentType, JacksonJsoner.getFieldsParameter(CardlistContent.class), id > 0 ? Integer.valueOf(id) : null, null, new DefaultParams(version)), null, CardlistContent.class).filter(new VideoLayerHelper(12)).distinct(new AuthImplLambda7(28));
        }
    }
}
