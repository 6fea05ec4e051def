/*
 * Player control contract: start an episode or a content item, or move to the next.
 */
package ru.valvonex.client.media;

import ru.valvonex.framework.model.value.ShortContentInfo;

public interface IVideoPlayerController {
	public void playEpisode(ShortContentInfo parameters);
	public void playContent(ShortContentInfo parameters);
	public boolean playNext();
}
