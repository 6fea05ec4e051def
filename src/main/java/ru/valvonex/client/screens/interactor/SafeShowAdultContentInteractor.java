/*
 * Decides whether content may open directly or must first pass an age-confirmation popup.
 * doBusinessLogic checks the user's stored age flag against the content's restriction and genres,
 * asks the supplied navigation interactor to open either the popup or the content itself, and
 * emits true only when no check was needed.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;

public class SafeShowAdultContentInteractor implements Interactor<Boolean, SafeShowAdultContentInteractor.Parameters> {
    private final UserSettings mUserSettings;

    @Inject
    public SafeShowAdultContentInteractor(UserSettings userSettings) {
        mUserSettings = userSettings;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Parameters parameters) {

        final IContent content = parameters.content;
        // A check is needed only if age is not yet confirmed and the content is rated 18 or more
        // or its genres count as erotic per Genre.isEro; for example restrict 16 with no such
        // genre opens directly.
        final boolean mustBeChecked =
                !mUserSettings.isAgeWasChecked()
                        && (content.getRestrict() >= 18
                        || Genre.isEro(content.getGenres()));

        if (mustBeChecked) {
            parameters.navigationInteractor.doBusinessLogic(PopupConstructorInitData
                    .create(PopupTypes.ASK_18_PLUS_POPUP)
                    .withData(parameters.inPlayer
                            ? new ContentForPlayer(parameters.content)
                            : parameters.content));
        } else {
            parameters.navigationInteractor.doBusinessLogic(parameters.content);
        }

        // Navigation has already been triggered synchronously before this single-item Observable
        // is returned, so subscribing does not start it.
        return Observable.just(!mustBeChecked);
    }

    /**
     * Input bundle; content and navigationInteractor must be non-null, since doBusinessLogic reads
     * content's restriction and both branches call the navigation interactor.
     */
    public static class Parameters {
        public IContent content;
        public boolean inPlayer;
        public BaseNavigationInteractor navigationInteractor;

        public Parameters(IContent content, boolean inPlayer, BaseNavigationInteractor navigationInteractor) {
            this.content = content;
            this.inPlayer = inPlayer;
            this.navigationInteractor = navigationInteractor;
        }
    }
}
