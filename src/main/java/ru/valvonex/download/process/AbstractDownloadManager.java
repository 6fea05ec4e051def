package ru.valvonex.download.process;

import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

/**
 * Файло менеджер сам делает колбеки (пр-ры, пауза, ошибка, заргузка)
 * Остальные сообщения/призрак/смена статуса, мы генерируем сами.
 */

public abstract class AbstractDownloadManager extends FileDownloadLargeFileListener
        implements IDownloadManager, IDownloadsQueue.DownloadsQueueListener, IDownloadsQueue.LoadingListener {
}
