package ru.valvonex.client.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

import ru.valvonex.download.notification.IForegroundNotificationCenter;
import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.tools.EventBus;

/**
 * Слой загрузки контента.
 *
 */
public interface IContentDownloader extends EventBus.ModelLayerInterface {

	/**
	 * Скачать фильм, основной справочник берется из video
	 */
	boolean download(Video video, @Nullable final VideoDescriptor pDescription, int seasonId, int episodeId, SeasonExtraInfo extra, boolean delIfExist, int skipQualityIfError, int skipDownloadType);

	/**
	 * Скачать несколько фильмов одновременно
	 */
	void downloadAll(List<Video> video, @Nullable List<VideoDescriptor> pDescription,	int seasonId, int episodeId, SeasonExtraInfo extra, boolean delIfExist, int skipQualityIfError, int skipDownloadType);

	/**
	 * Удалить медиафайл с устройства, с очисткой ресурсов в сервисе
	 *
	 * @param mediafileid адйди файла
	 */
	void remove(@NonNull String mediafileid);

	/**
	 *  Удалить медиафайл с устройства
	 *
	 * @param mediafileid адйди файла
	 * @param needDeleteInDb простое удаление файла с полной очисткой информации в сервисе
	 */
	void remove(@NonNull String mediafileid, boolean needDeleteInDb);

	/**
	 * Удалить список задач загрузки
	 *
	 * @param mediafileids список медифайлов
	 * @param files        записи в базе
	 */
	void remove(@NonNull Collection<String> mediafileids, Iterable<OfflineFile> files);

	/**
	 * Удалить все
	 */
	void removeAll();

	/**
	 * Скрыть все нотификации бывшие или крутящиеся
	 */
	void hideAllNotifications();

	/**
	 * Установить параметры текущего приложения в сервис скачивания
	 *
	 * @param currentAppId      - идентификатор текущего приложения
	 * @param currentVersionInfo currently installed
	 */
	void setAppVersion(int currentAppId, VersionInfo currentVersionInfo);

	/**
	 * Обновить информацию о скачанном файле (таймкоды)
	 *
	 * @param mediafileid адйди файла
	 */
	boolean reload(@NonNull String mediafileid);

	/**
	 * Перезагрузить скачивание с удалением последнего скачанного куска
	 *
	 * @param mediafileid адйди файла
	 */
	@SuppressLint("CheckResult")
	boolean fullReload(@NonNull String mediafileid);

	/**
	 * Возобновить скачивание файла с планировщика
	 *
	 * @param mediafileid адйди файла
	 */
	boolean resumeDownload(String mediafileid, boolean prepareDownload);

	/** Приостановить скачивание */
	void pauseAll();

	/**
	 * Приостановить скачивание файла с планировщика
	 * @param pMediafileid адйди файла
	 * @return есть ли что приостанавливать
	 */
	boolean pauseDownload(String pMediafileid);

	/**
	 * Возобновить скачивание всех файлов с ошибкой NETWORK_FAIL
	 */
	void restartOnNetworkErrors();

	/** Установить интерфейс слушателя, который будет получать уведомления о загрузке видеоконтента */
	void addGlobalListener(@NonNull DownloadTaskListener pListener);

	/** Удалить интерфейс слушателя, который будет получать уведомления о загрузке видеоконтента */
	void removeGlobalListener(@NonNull DownloadTaskListener pListener);

	/** Установить интерфейс слушателя, будет получать уведомления от контент-провайдера */
	void addListener(String mediafileId, ContentDownloaderListener pListener);
	/**
	 * Same as the single-id form, but one listener is registered for several media files at once.
	 */
	void addListener(String[] mediafileId, ContentDownloaderListener pListener);

	/** Удалить слушателя */
	void removeListener(ContentDownloaderListener pListener);

	/** Сброс флага ошибок для сброса загрузки контента */
	void resetDownloadLoopCancellation();

	/**
	 * @return Вернуть старый и сбросить посчитанный флаг ошибок для сброса загрузки контента.
	 */
	boolean checkAndResetDownloadLoopCancellation();


	/**
	 * The error type may be null.
	 */
	void setOfflineFileException(OfflineFile offlineFile, @Nullable DownloadErrorType errorType);

	/**
	 * Both flags of the pair describe the new network state; implementations decide how each is
	 * used.
	 */
	void connectionChanged(Pair<Boolean, Boolean> networkState);

	/**
	 * Per-file listener: besides the task callbacks it inherits, it learns when a file is ready or
	 * has failed, with the error type and the server error object.
	 */
	interface ContentDownloaderListener extends DownloadTaskListener {
		void onFileReady(OfflineFile offlineFile);
		/**
		 * The error object carries server error details alongside the download error type.
		 */
		void onError(String mediafileid, DownloadErrorType downloadErrorType, ErrorObject errorObject);
	}

	void addOfflineFileChangeListener(@NonNull OfflineFileChangeListener listener);
	void removeOfflineFileChangeListener(@NonNull OfflineFileChangeListener listener);

	/**
	 * Gives the downloader the offline catalog that backs the file records.
	 */
	void initCatalog(IOfflineCatalogManager manager);

	void setForegroundNotificationCenter(IForegroundNotificationCenter notificationCenter);

	void putSession(String session);

	void release();

	/**
	 * Notified about changes in the set of offline files, each file identified by its string id.
	 */
	interface OfflineFileChangeListener {
		void onOfflineFileAdded(final String id);

		void onOfflineFileRemoved(final String id);

		/**
		 * Sent once when all files are gone, instead of one removal per id.
		 */
		void onOfflineFilesCleared();
	}


	/**
	 * Interface fields are implicitly static and final, so this one stateless instance is shared
	 * by every caller that needs a downloader doing nothing.
	 */
	IContentDownloader EMPTY = new EmptyContentDownloader();
}
