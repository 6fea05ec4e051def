/*
 * File task for a subtitle, using its url and localPath; it is neither dash nor main.
 */
package ru.valvonex.download.task

import ru.valvonex.models.content.Subtitle

public class SubtitlesDownloadTask(
        contentTask: ContentDownloadTask,
        key: String,
        isOnSdCard: Boolean,
        subtitle: Subtitle) : FileDownloadTask(contentTask, key, subtitle.url, subtitle.localPath, isOnSdCard, false, false)
