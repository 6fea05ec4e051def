/*
 * Implements every IContentDownloader method as a no-op: void methods ignore their arguments and
 * every boolean method returns false, without touching listeners, notifications, the catalog or
 * any stored state. IContentDownloader exposes one shared instance as EMPTY. The class holds no
 * fields, so that instance can be used from any thread and in any call order, with no need to call
 * init before download or release afterwards.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Message;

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

public class EmptyContentDownloader implements IContentDownloader {
	@Override
	public void initCatalog(IOfflineCatalogManager aOfflineCatalogManager) {
	}

	@Override
	public void setForegroundNotificationCenter(IForegroundNotificationCenter aNotificationCenter) {

	}

	@Override
	public void init() {
	}

	@Override
	public void putSession(String session) {
	}

	@Override
	public void release() {
	}

	@Override
	public boolean download(Video video, @Nullable VideoDescriptor videoDescriptor, int quality, int season, SeasonExtraInfo extra, boolean delIfExist, int skipQualityIfError, int skipDownloadType) {
		// Returns false for any input, including a null descriptor; no download is queued and no
		// listener is ever told about it.
		return false;
	}

	@Override
	public void downloadAll(List<Video> video, @Nullable List<VideoDescriptor> videoDescriptor, int quality, int season, SeasonExtraInfo extra, boolean delIfExist, int skipQualityIfError, int skipDownloadType) {
	}

	@Override
	public void remove(@NonNull String mediafileid) {
	}

	@Override
	public void remove(@NonNull String mediafileid, boolean needDeleteInDb) {
	}

	/**
	 * Neither the ids nor the offline files are iterated, so empty or even null arguments pass
	 * without effect.
	 */
	@Override
	public void remove(@NonNull Collection<String> mediafileids, Iterable<OfflineFile> offFiles) {
	}

	@Override
	public void removeAll() {
	}

	@Override
	public void hideAllNotifications() {
	}

	@Override
	public void setAppVersion(int currentAppId, VersionInfo currentVersionInfo) {
	}

	@Override
	public boolean reload(@NonNull String mediafileid) {
		return false;
	}

	@Override
	public boolean fullReload(@NonNull String mediafileid) {
		return false;
	}

	@Override
	public boolean resumeDownload(String mediafileid, boolean delIfExist) {
		return false;
	}

	@Override
	public void pauseAll() {
	}

	@Override
	public boolean pauseDownload(String mediafileid) {
		// Per the interface contract, false means there is nothing to pause, which holds here
		// because nothing is ever downloading.
		return false;
	}

	@Override
	public void restartOnNetworkErrors() {
	}

	@Override
	public void addGlobalListener(@NonNull DownloadTaskListener listener) {
	}

	@Override
	public void removeGlobalListener(@NonNull DownloadTaskListener listener) {
	}

	/**
	 * Listeners are not kept, so a later removeListener or removeGlobalListener call with the same
	 * object is also harmless.
	 */
	@Override
	public void addListener(String mediafileId, ContentDownloaderListener listener) {
	}

	@Override
	public void addListener(String[] mediafileId, ContentDownloaderListener listener) {
	}

	@Override
	public void removeListener(ContentDownloaderListener listener) {
	}

	@Override
	public boolean handleMessage(Message message) {
		return false;
	}

	@Override
	public void resetDownloadLoopCancellation() {
	}

	@Override
	public boolean checkAndResetDownloadLoopCancellation() {
		// No cancellation flag exists to read or reset, so the old value reported is always false.
		return false;
	}

	@Override
	public void setOfflineFileException(OfflineFile offlineFile, @Nullable DownloadErrorType downloadErrorType) {
	}

	@Override
	public void connectionChanged(Pair<Boolean, Boolean> networkState) {
	}

	@Override
	public void addOfflineFileChangeListener(@NonNull OfflineFileChangeListener listener) {
	}

	@Override
	public void removeOfflineFileChangeListener(@NonNull OfflineFileChangeListener listener) {
	}
}
