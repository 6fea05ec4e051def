/*
 * Fetches recommendations for one content item through MovieRecommendationHelper and hands the
 * result either to an owner object or, when there is no owner and notification was requested, to
 * the event bus as a view message. Category and genres are passed to the helper as they stand,
 * null unless set elsewhere. Any failure, including a null result, is only logged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.RecommendationInfoOwner;
import ru.valvonex.tools.EventBus;

public class LoaderRecommendations implements Runnable {

    private static final int MAX_RECOMMENDATION_COUNT = 100;

    private final int mAppVersion;

    private final String mScenarioId;

    private final int mContentId;

    private boolean mIsVideo = false;

    private String[] mGenres = null;

    private String mCategory = null;

    private final int mCount;

    private final RecommendationInfoOwner mRecommendationInfoOwner;

    private final boolean mIsNotify;

    private LoaderRecommendations(int appVersion, String scenarioId, int contentId, boolean defaultCount, RecommendationInfoOwner recommendationInfoOwner, boolean isNotify) {
        mAppVersion = appVersion;
        mScenarioId = scenarioId;
        mContentId = contentId;
        // The default request size is 24, and anything else uses the cap of 100. The public
        // constructor always passes true, so instances built through it ask for 24.
        mCount = defaultCount ? 24 : MAX_RECOMMENDATION_COUNT;
        mRecommendationInfoOwner = recommendationInfoOwner;
        mIsNotify = isNotify;
    }

    public LoaderRecommendations(int appVersion, FullContentInfo fullContentInfo, String scenarioId, boolean isNotify) {
        // The FullContentInfo doubles as the owner, so through this constructor the result is
        // stored on it and the event bus branch is never reached. mIsVideo is set after delegation
        // because the private constructor has no parameter for it.
        this(appVersion, scenarioId, fullContentInfo.id, true, fullContentInfo, isNotify);
        mIsVideo = fullContentInfo.isVideo;
    }

    @Override
    public void run() {
        try {
            final MovieRecommendationHelper helper = MovieRecommendationHelper.Factory.create();
            final BaseRecommendationInfo recommendationInfo = helper.getRecommendations(mAppVersion, mScenarioId, mContentId, mIsVideo, mCount, mCategory, mGenres);
            // A null result from the helper throws here, and the catch below logs it, so nothing
            // is delivered.
            recommendationInfo.scenarioId = mScenarioId;

            // The owner takes priority, and mIsNotify only matters when no owner was given.
            if (mRecommendationInfoOwner != null) {
                mRecommendationInfoOwner.setRecommendationInfo(recommendationInfo);
            } else if (mIsNotify) {
                EventBus.getInst().sendViewMessage(1144, recommendationInfo);
            }
        } catch (Exception ex) {
            L.e(ex);
        }
    }
}
