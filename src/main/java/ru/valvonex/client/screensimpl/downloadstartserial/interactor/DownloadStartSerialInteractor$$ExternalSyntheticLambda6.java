package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;

/**
 * For each serial card it receives, requests subscription product options and hands every result,
 * along with all the captured download values, to the next step.
 */
public final class DownloadStartSerialInteractor$$ExternalSyntheticLambda6 implements Function {
    public final DownloadStartSerialInteractor f$0;
    public final Video[] f$1;
    public final ArrayList f$2;
    public final int f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;
    public final Season f$7;
    public final DownloadStartSerialInteractor.DownloadParameters f$8;

    public DownloadStartSerialInteractor$$ExternalSyntheticLambda6(DownloadStartSerialInteractor interactor, Video[] videos, ArrayList downloadList, int seasonPosition, String firstArg, String secondArg, String thirdArg, Season season, DownloadStartSerialInteractor.DownloadParameters downloadParameters) {
        this.f$0 = interactor;
        this.f$1 = videos;
        this.f$2 = downloadList;
        this.f$3 = seasonPosition;
        this.f$4 = firstArg;
        this.f$5 = secondArg;
        this.f$6 = thirdArg;
        this.f$7 = season;
        this.f$8 = downloadParameters;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        FilmSerialCardContent content = (FilmSerialCardContent) obj;
        DownloadStartSerialInteractor interactor = this.f$0;
        // A new product-options request is made for every card received, so several cards mean
        // several requests and several download batches.
        Observable subscriptionProductOptions = interactor.mBillingRepository.getSubscriptionProductOptions(false, true, false);
        ArrayList downloadList = this.f$2;
        Season season = this.f$7;
        DownloadStartSerialInteractor.DownloadParameters downloadParameters = this.f$8;
        Video[] videos = this.f$1;
        int seasonPosition = this.f$3;
        String firstArg = this.f$4;
        String secondArg = this.f$5;
        String thirdArg = this.f$6;
        return subscriptionProductOptions.flatMap(new DownloadStartSerialInteractor$$ExternalSyntheticLambda8(interactor,
                videos, content, downloadList, seasonPosition, firstArg, secondArg, thirdArg, season, downloadParameters));
    }
}
