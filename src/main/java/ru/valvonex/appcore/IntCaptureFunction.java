/*
 * Holds one int and one object captured when it is built, and applies one of four mappings to each
 * stream item, chosen by an id that is also fixed then. One case unwraps event data for
 * AppStatesGraph streams. Another asks the content repository for a rating. A third turns a
 * challenge request result into a follow-up request stream or an error result, and the last
 * requests billing content options for a downloadable item. Both constructors fill the same three
 * fields and differ only in argument order and in the second taking a Serializable.
 */
package ru.valvonex.appcore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

import java.io.Serializable;

import ru.valvonex.client.appcore.interactor.GetContentRatingInteractor;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix$$ExternalSyntheticLambda1;
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix$$ExternalSyntheticLambda2;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.modelrepository.rx.BlocksRepositoryImpl$$ExternalSyntheticLambda0;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.VerimatrixChallenge;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final /* synthetic */ class IntCaptureFunction implements Function {
    /**
     * Selects the branch of apply: 0, 1 and 2 have their own cases, and any other value runs the
     * content-options branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ IntCaptureFunction(Object obj, int i, int classId) {
        this.$r8$classId = classId;
        this.f$1 = obj;
        this.f$0 = i;
    }

    public /* synthetic */ IntCaptureFunction(int i, Serializable serializable, int classId) {
        this.$r8$classId = classId;
        this.f$0 = i;
        this.f$1 = serializable;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Same check as AppStatesGraph.eventsOfTypeWithData. Here the int is the event
                // type and the object is the event class, and both are used only in the failure
                // message.
                final Object data = ((AppStatesGraph.StateEvent) obj).data();
                if (data == null) {
                    StringBuilder sb = new StringBuilder("attempt to pass and listen to null data, eventType  ");
                    sb.append(this.f$0);
                    sb.append(" event class ");
                    sb.append((Class) this.f$1);
                    Assert.fail(sb.toString(), null);
                }
                return data;
            case 1:
                VersionData versionData = (VersionData) obj;
                // Looks up the rating for the version's first value together with the captured
                // int, through the repository held by the captured interactor.
                return ((GetContentRatingInteractor) this.f$1).mContentRepository.getContentRating(versionData.first, this.f$0);
            case 2:
                RequestResult requestResult = (RequestResult) obj;
                // A non-empty result carries the challenge. It is transformed on the computation
                // scheduler, then the follow-up request, built from the captured int, the original
                // result and the captured string, runs on the IO scheduler.
                if (requestResult.notEmpty()) {
                    return Observable.just(((VerimatrixChallenge) requestResult.get())).observeOn(RxUtils.COMPUTATION_SCHEDULER).map(new RequesterAuthVerimatrix$$ExternalSyntheticLambda1(0)).observeOn(RxUtils.IO_SCHEDULER).flatMap(new RequesterAuthVerimatrix$$ExternalSyntheticLambda2(this.f$0, requestResult, (String) this.f$1));
                }
                // Otherwise emits an error result. It reuses the server's error container when the
                // result is a ServerAnswerError, and uses a new "no challenge" container for any
                // other empty result.
                return Observable.just(new ServerAnswerError(requestResult instanceof ServerAnswerError ? ((ServerAnswerError) requestResult).mErrorContainer : new RequestRetrier.MapiErrorContainer("no challenge")));
            default:
                DownloadableContent item = (DownloadableContent) this.f$1;
                Video[] videoArr = (Video[]) obj;
                boolean isEmpty = ArrayUtils.isEmpty(videoArr);
                int i = this.f$0;
                DownloadableContent downloadableContent = item;
                // The content id falls back to the item's own id when no videos came back;
                // otherwise the first video's id is used, so videos with ids 501 and 502 give 501.
                ObservableDoOnEach contentOptions = BillingRequester.getContentOptions(i, isEmpty ? downloadableContent.getId() : videoArr[0].id, downloadableContent.allow_download);
                // Server errors in the options stream are turned into thrown API exceptions before
                // the final filter runs.
                return Observable.wrap(RxUtils.throwApiExceptionIfServerError().apply(contentOptions)).filter(new BlocksRepositoryImpl$$ExternalSyntheticLambda0(19));
        }
    }
}
