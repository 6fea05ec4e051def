/*
 * Runnable that performs one player-view action on the cast mini controller presenter. The integer
 * given at construction chooses the action, and the instance holds nothing else, so it repeats the
 * same action each time it runs.
 */
package valvovia.ru.ivi.client.material.presenterimpl.cast.minicontroller;

import androidx.fragment.app.Fragment;

import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl;
import ru.valvonex.player.view.IPlayerView;

public final class CastMiniControllerPlayerViewActions implements Runnable {
    /**
     * Selects the action. 0 sets view mode NONE, 1 shows the loader, 2 applies a title from a
     * string resource, 3 shows the end screen or system UI, 4 hides the loader, and any other
     * value sets view mode ADV.
     */
    public final int classId;
    public final CastMiniControllerPresenterImpl presenter;

    public CastMiniControllerPlayerViewActions(CastMiniControllerPresenterImpl presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ((IPlayerView) this.presenter.mPlayerView).setViewMode(IPlayerView.ViewMode.NONE, true);
                return;
            case 1:
                ((IPlayerView) this.presenter.mPlayerView).showLoader();
                return;
            case 2:
                CastMiniControllerPresenterImpl castMiniControllerPresenterImpl = this.presenter;
                ((IPlayerView) castMiniControllerPresenterImpl.mPlayerView).applyVideoTitle(castMiniControllerPresenterImpl.mContext.getString(2131952012));
                return;
            case 3:
                // Only this branch tolerates a missing player view. The other branches cast
                // mPlayerView directly and expect it to be set.
                Fragment fragment = this.presenter.mPlayerView;
                if (fragment != null) {
                    ((IPlayerView) fragment).showEndScreenOrSystemUi();
                    return;
                }
                return;
            case 4:
                ((IPlayerView) this.presenter.mPlayerView).hideLoader();
                return;
            default:
                ((IPlayerView) this.presenter.mPlayerView).setViewMode(IPlayerView.ViewMode.ADV, true);
                return;
        }
    }
}
