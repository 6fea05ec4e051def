/*
 * Holds the state shared by the movie-detail Groot event builders: the current IContent, a
 * GrootContentContext derived from it, and a VersionInfoProvider.Runner. init must run before
 * favoriteChanger or any listener in this package reads mIContent or mGrootContentContext, because
 * both stay null until then. Each event waits for the runner's version callback. It then builds an
 * event object from the app version, the subsite id, the content flags and the user currency, and
 * passes it to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.tv.GrootAddToFavorite;
import ru.valvonex.models.groot.cardcontent.tv.GrootRemoveFromFavorite;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;

public final class MovieDetailGroot {

    public final VersionInfoProvider.Runner mVersionProvider;

    /**
     * Package-private so the listeners in this package can read it directly; it is rebuilt on each
     * init call.
     */
    GrootContentContext mGrootContentContext;

    public boolean isRecommendationsVisited = false;

    public IContent mIContent;

    /**
     * Package-private; instances come from MovieDetailGroot_Factory in the same package.
     */
    MovieDetailGroot(final VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    public final void init(final IContent iContent) {
        mGrootContentContext = getGrootContentContext(iContent);
        mIContent = iContent;
    }

    /**
     * isAdding picks the event type: true builds GrootAddToFavorite, false builds
     * GrootRemoveFromFavorite, and both take the same arguments. The content flags and currency
     * are read inside the callback, so they reflect the state when the version arrives, not when
     * this method is called.
     */
    public final void favoriteChanger(final boolean isAdding) {
        mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                boolean hasRevies = mIContent.hasReviews();
                boolean hasTrailer = mIContent.hasTrailer();
                String currency = getUserCurrency();

                GrootHelper.trackGroot(isAdding ?
                        new GrootAddToFavorite(appVersion, versionInfo.subsite_id, mGrootContentContext, hasRevies, hasTrailer, currency) :
                        new GrootRemoveFromFavorite(appVersion, versionInfo.subsite_id, mGrootContentContext, hasRevies, hasTrailer, currency));
            }
        });
    }

    static GrootContentContext getGrootContentContext(final IContent content) {
        // Every position is fixed at -1 and the section id at null; only the content and its id
        // vary between calls.
        final int videoPosition = -1;
        final int episodePosition = -1;
        final int contentPosition = -1;
        final String sectionId = null;
        final int contentId = content.getId();
        return new GrootContentContext(content, videoPosition, episodePosition, contentPosition, sectionId, contentId);
    }

    /**
     * Returns null when there is no current user or the user has no Balance, so every event
     * builder here may receive a null currency.
     */
    static String getUserCurrency() {
        String currency = null;
        final User currentUser = UserController.getInstance().getCurrentUser();
        if (currentUser != null) {
            final Balance balance = currentUser.mBalance;
            if (balance != null) {
                currency = balance.currency;
            }
        }
        return currency;
    }

}
