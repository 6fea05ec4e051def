/*
 * License step of a content task; the key comes fourth, after url and manifestPath.
 */
package ru.valvonex.download.task

public class LicenseDownloadTask(
        contentTask: ContentDownloadTask,
        public val url: String,
        public final val manifestPath: String,
        key: String,
        public val id: Int) : DownloadTask(contentTask, key);
