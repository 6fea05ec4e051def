/*
 * Declares player operations that each take the target IviMediaPleer as an argument; setVideoPath
 * has an overload that also takes a quality.
 */
package ru.valvonex.client.media.base;

public interface VideoPlayerAsyncController
{
  public void setVideoPath(IviMediaPleer iviMediaPlayer, String path, int quality);
  public void setVideoPath(IviMediaPleer iviMediaPlayer, String path);
  public void start(IviMediaPleer iviMediaPlayer);
  public void pause(IviMediaPleer iviMediaPlayer);
  public void stopPlayback(IviMediaPleer iviMediaPlayer);
  public void seekTo(IviMediaPleer iviMediaPlayer, int position);
}
