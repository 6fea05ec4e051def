/*
 * Runnable that dispatches on kind. Kind 0 sets a WebView to billing_3ds_height and is posted by
 * CardPurchaser.on3ds. Kind 1 completes a task source with the result of a blocking image
 * download. Any other kind deletes a persisted task through the database storage.
 */
package ru.valvonex.billing.card;

import android.content.res.Resources;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ru.valvonex.client.R;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.storage.db.operation.DeletePersistTaskOperation;
import ru.valvonex.tools.persisttask.PersistTask;

public final class CardPurchaserJob implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Assumes the WebView sits in a FrameLayout; otherwise the cast of its layout
                // params fails.
                WebView webView = (WebView)target;
                Resources resources = (Resources)argument;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)webView.getLayoutParams();
                lp.height = resources.getDimensionPixelSize(R.dimen.billing_3ds_height);
                webView.setLayoutParams(lp);
                return;
            case 1:
                ImageDownload imageDownload = (ImageDownload)target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)argument;
                Objects.requireNonNull(imageDownload);
                // Any exception from the download goes to the task instead of escaping run, so the
                // task finishes with either the result or the error.
                try {
                    taskCompletionSource.setResult(imageDownload.blockingDownload());
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                return;
            default:
                // Every kind other than 0 and 1 lands here, including negative values.
                DatabaseStorageSqliteImpl databaseStorageSqliteImpl = (DatabaseStorageSqliteImpl)target;
                PersistTask persistTask = (PersistTask)argument;
                ExecutorService executorService = DatabaseStorageSqliteImpl.DB_EXECUTOR;
                Objects.requireNonNull(databaseStorageSqliteImpl);
                databaseStorageSqliteImpl.doModifyOperations(new DeletePersistTaskOperation(persistTask));
        }
    }

    /**
     * Arguments come as target, argument, kind.
     */
    public CardPurchaserJob(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        argument = obj2;
    }
}
