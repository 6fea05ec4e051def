/*
 * Holds the string keys used to put and read values in intents and bundles, plus three int codes.
 * Each key carries the package path as a prefix, so it does not clash with extras from other
 * sources. A key is matched by its string value, not by its field name, so a sender and a reader
 * only agree when both use the same constant. Some values differ from their field names; for
 * example, VideoIsFirst uses a dotted form.
 */
package ru.valvonex.client.ui;

public class Params {
    public static final String Category = "ru.valvonex.client.Params.Category";
    public static final String CategoryFilter = "ru.valvonex.client.Params.CategoryFilter";
    public static final String CategoryId = "ru.valvonex.client.Params.CategoryId";
    public static final String CategorySort = "ru.valvonex.client.Params.CategorySort";
    public static final String CategoryPopFilter = "ru.valvonex.client.Params.CategoryPopFilter";
    public static final String CategoryNewFilter = "ru.valvonex.client.Params.CategoryNewFilter";
    public static final String CategoryViewType = "ru.valvonex.client.Params.CategoryViewType";
    public static final String CurrentTab = "ru.valvonex.client.Params.CurrentTab";
    public static final String CurrentCategoryTab = "ru.valvonex.client.Params.CurrentCategoryTab";
    public static final String CurrentPromotionIndex = "ru.valvonex.client.Params.CurrentPromotionIndex";
    public static final String CurrentCategory = "ru.valvonex.client.Params.CurrentCategory";
    public static final String Video = "ru.valvonex.client.Params.Video";
    public static final String VideoId = "ru.valvonex.client.Params.VideoId";
    public static final String VideoIsFirst = "ru.valvonex.client.Params.Video.IsFirst";
    public static final String VideoIsLast = "ru.valvonex.client.Params.Video.IsLast";
    public static final String Promotions = "ru.valvonex.client.Params.Promotions";
    public static final String PromotionInfoIsVisible = "ru.valvonex.client.Params.PromotionInfoIsVisible";
    public static final String Episodes = "ru.valvonex.client.Params.Episodes";
    public static final String Compilation = "ru.valvonex.client.Params.Compilation";
    public static final String Season = "ru.valvonex.client.Params.Season";
    public static final String CompilationName = "ru.valvonex.client.Params.CompilationName";
    public static final String SelectedTab = "ru.valvonex.client.Params.SelectedTab";
    public static final String Mode = "ru.valvonex.client.Params.Mode";
    public static final String VideoTitle = "ru.valvonex.client.Params.VideoTitle";
    /**
     * One of the three int codes mixed in among the keys; they are compared as numbers and never
     * used as extra names.
     */
    public static final int ShowVideoPlayerRequest = 0;
    public static final String NewVideos = "ru.valvonex.client.Params.NewVideo";
    public static final String PopVideos = "ru.valvonex.client.Params.PopVideos";
    public static final String VideoPlayerPosition = "ru.valvonex.client.Params.VideoPlayerPosition";
    public static final String VideoPlayerDuration = "ru.valvonex.client.Params.VideoPlayerDuration";
    public static final String VideoPlayerIsPlaying = "ru.valvonex.client.Params.VideoPlayerIsPlaying";
    public static final String VideoPlayerIsWatched = "ru.valvonex.client.Params.VideoPlayerIswatched";
    /**
     * 5000 and 10000 differ from each other and from Android's RESULT_OK (-1) and RESULT_CANCELED
     * (0), so a receiver comparing result codes can tell all four apart.
     */
    public static final int VideoPlayerVideoInCompilationFinishedResult = 5000;
    public static final int VideoPlayerVideoInCompilationFinishedResultPlayBack = 10000;
    public static final String VideoPlayerQuality = "ru.valvonex.client.Params.VideoPlayerQuality";
    /**
     * The three year-dialog keys share one stem with distinct suffixes, so the start, end and
     * period values never overwrite one another in the same bundle.
     */
    public static final String YEAR_DILAOG_START_YEAR = "ru.valvonex.client.Params.YearStart";
    public static final String YEAR_DILAOG_END_YEAR = "ru.valvonex.client.Params.YearEnd";
    public static final String YEAR_DILAOG_PERIOD = "ru.valvonex.client.Params.YearPeriod";
    public static final String DIALOG_TITLE = "ru.valvonex.client.Params.DialogTitle";
    public static final String DIALOG_MESSAGE = "ru.valvonex.client.Params.DialogMessage";
    /**
     * HandSetVideoInfoActivity.runActivity writes these two keys along with CategoryId, and its
     * initArgs reads these two back.
     */
    public static final String CONTENT_ID = "ru.valvonex.client.Params.ContentId";
    public static final String CONTENT_IS_SERIAL = "ru.valvonex.client.Params.ContentIsSerial";
    
}
