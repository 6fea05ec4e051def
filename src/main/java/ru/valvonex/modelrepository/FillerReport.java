/*
 * Runs one background thread that takes reports from a blocking queue, completes them and forwards
 * each finished report on the event bus as model message 1004. start and stop flip an atomic flag
 * with compare-and-set, so repeated calls do nothing. stop interrupts the blocked take, and the
 * loop then sees the cleared flag and exits. Binary reports first get their payload loaded from a
 * file, and reports that ask for it get an application log attached.
 */
package ru.valvonex.modelrepository;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.logging.L;
import ru.valvonex.models.LogMode;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.models.report.BinaryReport;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.FasterByteArrayOutputStream;

/**
 * Объект класса заполняет экземпляры класса BaseReport недостающими полями, например данными из БД
 * и т.п. Например заполняет поле appLog для репорта об ошибке. Готовые репорты передаются
 * дальше для отправки в {@link SenderReport}
 */

public class FillerReport implements Runnable {
    /**
     * Filled by whoever built this object; this class only takes from it.
     */
    private final BlockingQueue<BaseReport> mPrepareQueue;//Репорты, которые необходимо заполнить
    private final AtomicBoolean mIsStarted = new AtomicBoolean(false);
    private final Thread mThread;

    public FillerReport(final BlockingQueue<BaseReport> queue) {
        mPrepareQueue = queue;
        mThread = new NamedThreadFactory(FillerReport.class.getName()).slow().newThread(this);
    }

    public void start() {
        if (mIsStarted.compareAndSet(false, true)) {
            mThread.start();
        }
    }

    public void stop() throws InterruptedException {
        if (mIsStarted.compareAndSet(true, false)) {
            mThread.interrupt();
            mThread.join();
        }
    }

    @Override
    public void run() {
        while (mIsStarted.get()) {
            BaseReport report;
            boolean canSend = true;
            try {
                report = mPrepareQueue.take();
                if (report.isCancelled) {
                    continue;
                }
                if (report instanceof BinaryReport) {
                    final BinaryReport binaryReport = (BinaryReport) report;
                    // A binary report whose file could not be read is dropped rather than
                    // forwarded with empty data.
                    canSend = fillBinaryReport(binaryReport);
                }
                if (canSend) {
                    if (report.needToBuildAppLog()) {
                        // Built with a limit argument of 512000, using LogMode.ALL while
                        // L.isLoging is set and LogMode.MAPI otherwise.
                        report.appLog = L.buildAppLog(512000, L.isLoging ? LogMode.ALL : LogMode.MAPI, DatabaseStorageSqliteImpl.getInstance(), "");
                    }
                    EventBus.getInst().sendModelMessage(1004, report);
                }
            } catch (InterruptedException ex) {
                //it's ok
            }
        }
    }

    /**
     * Fill binary report before send. Read data from file.
     *
     * @param binaryReport
     * @return true if data was successfully read. False otherwise
     */
    private static boolean fillBinaryReport(final BinaryReport binaryReport) {
        InputStream in = null;
        // Both fields are cleared up front, so after a failed read data stays null and the report
        // is not sent.
        binaryReport.appLog = null;
        binaryReport.data = null;
        final File file = new File(binaryReport.fileName);
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            final FasterByteArrayOutputStream bos = new FasterByteArrayOutputStream();
            final byte[] buf = new byte[16384];
            int len = in.read(buf, 0, 16384);
            // Reads 16384-byte chunks until read returns -1; a 40000-byte file takes reads of
            // 16384, 16384 and 7232 bytes.
            while (len >= 0) {
                bos.write(buf, 0, len);
                len = in.read(buf, 0, 16384);
            }
            binaryReport.data = bos.toByteArray();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    //it's ok
                }
            }
            // The file is deleted in every outcome, including a missing file or a failed read, so
            // each file is read at most once.
            file.delete();
        }
    }
}
