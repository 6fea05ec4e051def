/*
 * Runnable that dispatches on kind. Kind 0 sets a view inside a FrameLayout to
 * billing_template_height. Kind 1 shows a loaded cover bitmap on the movie detail screen. Any
 * other kind runs a persisted-task modification on the database storage.
 */
package ru.valvonex.billing.card;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ru.valvonex.billing.interactors.AccountPurchaser$$ExternalSyntheticLambda2;
import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailRocketSender;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.persisttask.PersistTask;

public final class CardPurchaserRender implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // CardPurchaserScroll posts this branch for the loader, mirroring
                // CardPurchaserLayout for the WebView, so both views return to the template
                // height.
                View view = (View)target;
                Resources resources = (Resources)argument;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
                lp.height = resources.getDimensionPixelSize(R.dimen.billing_template_height);
                view.setLayoutParams(lp);
                return;
            case 1:
                MovieDetailPresenterImpl movieDetailPresenterImpl = (MovieDetailPresenterImpl)target;
                Bitmap bitmap = (Bitmap)argument;
                // Nothing happens once the presenter is unbound, so a bitmap that arrives after
                // unbinding is dropped.
                if (movieDetailPresenterImpl.mIsBinded) {
                    MovieDetailRocketSender movieDetailRocketSender = movieDetailPresenterImpl.mRocketSender;
                    // The impression is sent only when content is set, and before the cover is
                    // applied; while the presenter is bound, the bitmap is shown either way.
                    if (movieDetailRocketSender.mIContent != null) {
                        movieDetailRocketSender.mRocket.sectionImpression(RocketUiFactory.contentBackgroundMotivation(-1), RocketUIElement.EMPTY_ARRAY, movieDetailRocketSender.getDetails(), movieDetailRocketSender.getRocketInitiator());
                    }
                    movieDetailPresenterImpl.getView().setCoverBitmap(bitmap);
                }
                return;
            default:
                DatabaseStorageSqliteImpl databaseStorageSqliteImpl = (DatabaseStorageSqliteImpl)target;
                PersistTask persistTask = (PersistTask)argument;
                ExecutorService executorService = DatabaseStorageSqliteImpl.DB_EXECUTOR;
                Objects.requireNonNull(databaseStorageSqliteImpl);
                databaseStorageSqliteImpl.doModifyOperations(new AccountPurchaser$$ExternalSyntheticLambda2(persistTask));
        }
    }

    /**
     * Arguments come as target, argument, kind.
     */
    public CardPurchaserRender(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        argument = obj2;
    }
}
