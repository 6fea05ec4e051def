/*
 * Runnable that dispatches on kind. Kind 0 shows argument as a long Toast through the
 * CardPurchaser's application context and is used for card errors and warnings. Any other kind
 * saves an AppLog to the database storage.
 */
package ru.valvonex.billing.card;

import android.widget.Toast;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;

public final class CardPurchaserNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Toast needs a thread with a Looper, which is why CardPurchaser routes this
                // branch through ThreadUtils.runOnUiThread.
                CardPurchaser cardPurchaser = (CardPurchaser)target;
                CharSequence charSequence = (CharSequence)argument;
                Toast.makeText(cardPurchaser.mActivity.getApplicationContext(), charSequence, Toast.LENGTH_LONG).show();
                return;
            default:
                DatabaseStorageSqliteImpl databaseStorageSqliteImpl = (DatabaseStorageSqliteImpl)target;
                AppLog appLog = (AppLog)argument;
                ExecutorService executorService = DatabaseStorageSqliteImpl.DB_EXECUTOR;
                Objects.requireNonNull(databaseStorageSqliteImpl);
                // The log entry is written as the storage's app log entry.
                databaseStorageSqliteImpl.saveEntry(new IviAppLog(appLog));
        }
    }

    /**
     * Arguments come as target, argument, kind.
     */
    public CardPurchaserNotifier(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        argument = obj2;
    }
}
