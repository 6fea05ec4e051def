/*
 * Reduces a video's file list to the files to play from.
 */
package ru.valvonex.client.media.base;

import ru.valvonex.framework.model.value.IviFile;

public interface FileFilter {
    public IviFile[] filter(IviFile[] files);
}
