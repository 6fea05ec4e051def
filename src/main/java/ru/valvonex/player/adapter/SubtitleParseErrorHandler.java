/*
 * Turns an SRT parse error for one subtitle of a BaseMediaAdapter into a failed assertion whose
 * message names the content id, the subtitle url, the error type and the parser's message.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.timedtext.SrtParser;
import ru.valvonex.utils.Assert;

public final /* synthetic */ class SubtitleParseErrorHandler implements SrtParser.SrtParserErrorHandler {
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ Subtitle subtitle;

    public /* synthetic */ SubtitleParseErrorHandler(BaseMediaAdapter baseMediaAdapter, Subtitle subtitle) {
        this.adapter = baseMediaAdapter;
        this.subtitle = subtitle;
    }

    @Override // ru.valvonex.player.timedtext.SrtParser.SrtParserErrorHandler
    public final void onParserError(SrtParser.ErrorType errorType, String message) {
        // The adapter's content id is read when the error arrives, not when this handler was
        // built.
        Assert.fail("Exception while parsing subtitles.\nContentId: " + this.adapter.mContentId + "\nSubtitle: " + this.subtitle.url + "\nErrorType: " + errorType + "\nErrorMessage: " + message);
    }
}
