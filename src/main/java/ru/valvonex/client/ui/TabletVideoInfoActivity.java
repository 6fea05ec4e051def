/*
 * Shows details for one video selected by mContentId: title, a line of year, country and genres,
 * ratings, description, artists and related content. onStart requests the video and the related
 * content only when they were not restored. Both are saved in onSaveInstanceState and read back in
 * onRestoreInstanceState, so recreating the activity avoids new requests. updateVideoInfo stops
 * the spinner and renders either the video or the not-found label. Play opens the player only
 * after a video has loaded.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.player.Player;
import ru.valvonex.client.utils.IviConnectException;

public class TabletVideoInfoActivity extends TabletCommonVideoInfoActivity {
	private Video video;
	
	private List<BaseContent> mRelatedContent;
	private static final String RELATED_CONTENT = "RELATED_CONTENT";
	
	public static void runActivity(final Context context, final int videoId, final int categoryId) {
		final Intent intent = new Intent(context, TabletVideoInfoActivity.class);
		intent.putExtra("ru.valvonex.client.Params.VideoId", videoId);
		intent.putExtra("ru.valvonex.client.Params.CategoryId", categoryId);
		context.startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (video != null) {
			outState.putSerializable("ru.valvonex.client.Params.Video", video);
		}
		// Saved even when null; restoring then yields null, and onStart requests the related
		// content again.
		outState.putSerializable(RELATED_CONTENT, (Serializable)mRelatedContent);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("ru.valvonex.client.Params.Video")) {
				video = (Video) savedInstanceState.getSerializable("ru.valvonex.client.Params.Video");
			}
			//noinspection unchecked
			mRelatedContent = (List<BaseContent>) savedInstanceState.getSerializable(RELATED_CONTENT);
		}
	}

	private void updateRelatedContent() {
        manageTask(mDataLoader.requestRelatedContent(mContentId, mListener));
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (video == null) {
			// Null data and errors both clear the video and show the not-found label. Reviews are
			// requested only for a video that loaded.
			mDataLoader.requestVideoInfo(mContentId, new DataService.OnDataRecieved<Video>() {

				@Override
				public void onRecieved(final Video data) {
					if (data != null) {
						video = data;
						updateVideoInfo();
						updateReviews(video.Id);
					}
					else {
						video = null;
						updateVideoInfo();
					}
				}

				@Override
				public void onError(IviConnectException exception) {
					video = null;
					updateVideoInfo();
				}
				
			});
			// Shown after the request starts; updateVideoInfo stops it on every outcome.
			showSpinner();
		}
		else {
			updateVideoInfo();
		}
		if (mRelatedContent != null) {
			mDescrFragment.mDescriptionView.updateRealtedContents(mRelatedContent);
		}
		else {
			updateRelatedContent();
		}
	}
	
	protected void updateVideoInfo() {
		stopSpinner();
		if (video == null) {
			showNotFoundLabel();
		}
		else {
			mTitle.setText(video.Title);
			loadThumbnail();
			final StringBuilder videoInfoBuilder = new StringBuilder();
			final Country country;
			// Builds the info line. For example, years [2010], a known country and a genre string
			// "Drama" give "2010, <country title>, Drama"; with an empty genre string the line
			// ends with ", ".
			if (video.years != null && video.years.size() > 0) {
				videoInfoBuilder.append(video.years.get(0));
				videoInfoBuilder.append(", ");
			}
			// Integer.MIN_VALUE means no country. Any other value is looked up and skipped if it
			// is not found.
			if (video.country > java.lang.Integer.MIN_VALUE) {
				country = mDataLoader.getCountryById(video.country);
				if (country != null) {
					videoInfoBuilder.append(country.Title);
					videoInfoBuilder.append(", ");
				}
			}
			final String genre = mDataLoader.getGenresStringByIds(video.categories, video.genres);
			if (genre.length() > 0) {
				videoInfoBuilder.append(genre);
			}
			mTitleInfo.setText(videoInfoBuilder.toString());
			setRatings();
			String artists = null;
			// artists stays null when the list is empty.
			if (video.artists.size() > 0) {
				artists = join(video.artists, ", ");
			}
			mDescrFragment.mDescriptionView.updateLabels(video.Title, video.description, artists);
			if (mTracker != null) {
                mTracker.trackPageView("/filmdescription/" + video.Id);
            }
			isStarted = true;
		}
	}

	/**
	 * Stores the list so onSaveInstanceState can keep it. An error leaves mRelatedContent
	 * unchanged, so a null value makes the next onStart request it again.
	 */
	private final DataService.OnListDataRecieved<BaseContent> mListener = new DataService.OnListDataRecieved<BaseContent>() {

		@Override
		public void onError(IviConnectException exception) {
		}

		@Override
		public void onRecieved(List<BaseContent> data) {
			mRelatedContent = data;
			mDescrFragment.mDescriptionView.updateRealtedContents(mRelatedContent);
		}
	};
	
	@Override
	protected BaseContent getVideo() {
		return video;
	}

	@Override
	protected void onPlay(final int position) {
		if (video != null) {
			Player.runActivity(mDescrFragment, video, true, true, null);
		}
	}
    
	@Override
	protected int getReviewsId() {
		// Returns -1 until a video has loaded.
		return video == null? -1 : video.Id;
	}
}
