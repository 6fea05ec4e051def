/*
 * Gates download-start events on whether the presenter holds a download choice. Both branches
 * ignore the event itself and pass only when mDownloadChoose is non-null, which matches the
 * asserts in DownloadStartScreenPresenterConsumer that expect the choice to be set.
 */
package valvovia.ru.ivi.client.screensimpl.downloadstart;

import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent;
import ru.valvonex.client.screens.event.ChooseDownloadEvent;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;

public final class DownloadStartScreenPresenterPredicate implements Predicate {
    // selects which of the bundled predicates this instance runs
    public final int classId;
    public final DownloadStartScreenPresenter presenter;

    public DownloadStartScreenPresenterPredicate(DownloadStartScreenPresenter downloadStartScreenPresenter, int i) {
        this.classId = i;
        this.presenter = downloadStartScreenPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                ChooseDownloadEvent chooseDownloadEvent = (ChooseDownloadEvent) obj;
                // Case 0 casts to ChooseDownloadEvent and any other classId casts to
                // GoDownloadEvent, so an input of another type makes the cast throw.
                return this.presenter.mDownloadChoose != null;
            default:
                GoDownloadEvent goDownloadEvent = (GoDownloadEvent) obj;
                return this.presenter.mDownloadChoose != null;
        }
    }
}
