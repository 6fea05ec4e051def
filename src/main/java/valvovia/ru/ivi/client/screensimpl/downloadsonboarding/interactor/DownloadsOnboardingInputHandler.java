/*
 * Runs one of three navigation actions for the downloads onboarding flow and ignores the handled
 * object, with classId picking the action. The actions are closing through the interactor, closing
 * the current screen together with the previous one through the navigator, or opening a genres
 * catalog for downloadable content.
 */
package valvovia.ru.ivi.client.screensimpl.downloadsonboarding.interactor;

import ru.valvonex.client.R;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor;
import ru.valvonex.models.content.CatalogInfo;

public final class DownloadsOnboardingInputHandler implements BaseNavigationInteractor.InputHandler {
    // selects which of the bundled handlers this instance runs
    public final int classId;
    public final DownloadsOnboardingNavigationInteractor interactor;

    public DownloadsOnboardingInputHandler(DownloadsOnboardingNavigationInteractor downloadsOnboardingNavigationInteractor, int i) {
        this.classId = i;
        this.interactor = downloadsOnboardingNavigationInteractor;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        switch (this.classId) {
            case 0:
                this.interactor.close();
                break;
            case 1:
                this.interactor.mNavigator.closeCurrentWithPrevious();
                break;
            default:
                // Any classId other than 0 or 1 builds this catalog filter: allowDownload set,
                // sorted by "pop", category -1 and an empty genres array, titled with the
                // downloads-available header string.
                CatalogInfo catalogInfo = new CatalogInfo();
                catalogInfo.allowDownload = true;
                catalogInfo.sort = "pop";
                catalogInfo.category = -1;
                catalogInfo.genres = new int[0];
                catalogInfo.title = this.interactor.mStrings.getString(R.string.downloads_available_header);
                this.interactor.mNavigator.showGenres(catalogInfo);
                break;
        }
    }
}
