package ru.valvonex.player.adapter;

import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.timedtext.SrtParser;
import ru.valvonex.utils.Assert;

public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda19 implements SrtParser.SrtParserErrorHandler {
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ Subtitle f$1;

    public /* synthetic */ BaseMediaAdapter$$ExternalSyntheticLambda19(BaseMediaAdapter baseMediaAdapter, Subtitle subtitle) {
        this.f$0 = baseMediaAdapter;
        this.f$1 = subtitle;
    }

    @Override // ru.valvonex.player.timedtext.SrtParser.SrtParserErrorHandler
    public final void onParserError(SrtParser.ErrorType errorType, String str) {
        BaseMediaAdapter baseMediaAdapter = this.f$0;
        Subtitle subtitle = this.f$1;
        int[] iArr = BaseMediaAdapter.WORKAROUND_WRONG_POSITIONS;
        Assert.fail("Exception while parsing subtitles.\nContentId: " + baseMediaAdapter.mContentId + "\nSubtitle: " + subtitle.url + "\nErrorType: " + errorType + "\nErrorMessage: " + str);
    }
}
