/*
 * Builds the list of loaders that fill one MainPageInfo and hands it to a LinearExecutor, with a
 * final runnable that posts view message 1043 carrying the info's category, genre and the info
 * itself. Each loader writes its own fields of the shared info. The sender is added last so it
 * follows all of them in the list. Category and genre both zero mark the main page, which adds the
 * promo and collections loaders and changes the recommendations page name.
 */
package ru.valvonex.client.model.runnables;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.VersionInfo;

public class LoaderMainPageInfo implements Runnable {
    private final Resources mResources;
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final MainPageInfo mInfo;

    public LoaderMainPageInfo(Resources resources, int appVersion, VersionInfo versionInfo, MainPageInfo info) {
        mResources = resources;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mInfo = info;
    }

    @Override
    public void run() {
        final LinearExecutor linearExecutor = new LinearExecutor(getLoaders());
        linearExecutor.execute();
        // canLoadElse is cleared only after execute returns.
        mInfo.canLoadElse = false;
    }

    /**
     * Kept as a field, so every getLoaders call appends this same instance.
     */
    private final Runnable mSender = new Runnable() {
        @Override
        public void run() {
            Presenter.getInst().sendViewMessage(1043, mInfo.categoryId, mInfo.genreId, mInfo);
        }
    };

    private Collection<Runnable> getLoaders() {
        final Collection<Runnable> result = new ArrayList<Runnable>();
        // Example: category 0 with genre 0 yields 10 runnables including the sender; any other
        // pair yields 8.
        final boolean isMainPage = mInfo.categoryId == 0 && mInfo.genreId == 0;
        if (isMainPage) {
            result.add(new LoaderPromo(mAppVersion, mVersionInfo, mInfo));
        }
        result.add(new LoaderGenreInfoNew(mAppVersion, mInfo));
        result.add(new LoaderGenreInfoPopular(mAppVersion, mInfo));
        result.add(new LoaderIviPlusBlock(mAppVersion, mInfo));
        result.add(new LoaderRecommendations(mAppVersion, mInfo, isMainPage ? "MAIN_PAGE" : "CATEGORY_PAGE"));
        result.add(new LoaderGenreInfoRating(mResources, mAppVersion, mInfo));
        if (isMainPage) {
            result.add(new LoaderGenreInfoCollections(mAppVersion, mInfo));
        }
        result.add(new LoaderGenreInfoCass(mResources, mAppVersion, mInfo));
        result.add(new LoaderGenreInfoAwards(mAppVersion, mInfo));
        result.add(mSender);
        return result;
    }
}
