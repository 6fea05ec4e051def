/*
 * Loads a range of episode videos off the main thread and hands them to a callback on the main
 * thread. doInBackground first fills in a missing title string from a full content request. It
 * then fetches the videos for the loader's season and index range, and drops watched ones unless
 * showWatched is set. onPostExecute passes the result, together with the showWatched flag, to
 * OnLoadEpisodesVideo.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.runnables.LoaderEpisodes;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class LoaderEpisodesVideo extends AsyncTask<Void, Void, Video[]> {

	private final IEpisodesLoader mEpisodesLoader;
	private final OnLoadEpisodesVideo mOnLoadEpisodesVideo;

	public interface OnLoadEpisodesVideo {
		void onLoad(Video[] videos, boolean showWatched);
	}

	/**
	 * Null arguments are rejected here, so both fields are non-null in the background and
	 * completion methods.
	 */
	public LoaderEpisodesVideo(IEpisodesLoader episodesLoader, OnLoadEpisodesVideo onLoadEpisodesVideo) {
		if (episodesLoader == null) {
			throw new IllegalArgumentException("IEpisodesLoader must not be null");
		}
		if (onLoadEpisodesVideo == null) {
			throw new IllegalArgumentException("OnLoadEpisodesVideo must not be null");
		}
		mEpisodesLoader = episodesLoader;
		mOnLoadEpisodesVideo = onLoadEpisodesVideo;
	}

	@Override
	protected Video[] doInBackground(Void... params) {
		Video[] videos = new Video[0];
		try {
			ShortContentInfo contentInfo = mEpisodesLoader.getContentInfo();
			if (contentInfo.seasons_count == 0 || contentInfo.years == null || TextUtils.isEmpty(contentInfo.titleString)) {
				// данные не были присланы, нужно загрузить полную информацию
				final ShortContentInfo newContentInfo = Requester.getContentInfo(false, contentInfo.id);
				// The rebuilt title is written into the ShortContentInfo object the loader
				// returned, so every holder of that object sees the new title.
				contentInfo.titleString = ContentUtils.createTitleString(Presenter.getInst().getApplicationContext(),
						newContentInfo.years, newContentInfo.genres, newContentInfo.country);
			}
			videos = LoaderEpisodes.getVideosFromCompilation(contentInfo.id, mEpisodesLoader.getSeason(), mEpisodesLoader.getFrom(), mEpisodesLoader.getTo());
		} catch (Exception e) {
			// On any failure, including one in the content request, a view message is sent and the
			// result stays an empty array, so the callback still runs with no videos.
			Presenter.getInst().sendViewMessage(1092);
			L.e(e);
		}
		if (!mEpisodesLoader.isShowWatched()) {
			videos = removeWatched(videos);
		}

		return videos;
	}

	@Override
	protected void onPostExecute(Video[] videos) {
		mOnLoadEpisodesVideo.onLoad(videos, mEpisodesLoader.isShowWatched());
	}

	private static Video[] removeWatched(Video[] videos) {
		// Returns the input itself when it is empty; otherwise it returns a new array of only the
		// unwatched videos, in their original order.
		Video[] result = videos;
		if (!ArrayUtils.isEmpty(videos)) {
			final Collection<Video> unwatchedVideos = new ArrayList<>(videos.length);
			for (Video video : videos) {
				if (!video.isWatched()) {
					unwatchedVideos.add(video);
				}
			}
			result = unwatchedVideos.toArray(new Video[unwatchedVideos.size()]);
		}
		return result;
	}
}
