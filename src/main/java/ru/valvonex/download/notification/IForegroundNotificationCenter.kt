package ru.valvonex.download.notification

/**
 * The download notifications' centre as the content downloader is given it
 * (IContentDownloader.setForegroundNotificationCenter); DownloadNotificationCenter is the one the
 * app makes.
 */
interface IForegroundNotificationCenter
