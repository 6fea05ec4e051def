/*
 * Plays a video from a selection and uses the rest of that selection as the playlist,
 * recommendations and watch-else list. The selection videos arrive as a Parcelable array in the
 * launching intent's extras, along with a title and a reload flag. getSelectionVideos caches these
 * videos minus the current one, while getAllSelectionVideo rereads the full list on each call for
 * relaunching the player. Starting another video, after a confirm dialog, a purchase or the end of
 * playback, goes through VideoPlayerUtils.showSelectionsAll with that full list and the title.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.client.view.widget.SeeAlsoView;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.L;

/**
 * Плеер для подборки: содержит плейлист коллекции.
 */
public class SelectionVideoPlayerActivity extends IviVideoPlayerActivity {
	public static final String SELECTIONS_VIDEO = "selections_video";

	public static final String NEED_RELOAD_RECOMMENDATION = "need_reload_recommendation";
	private boolean mNeedReloadRecommendation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry extras; the title may be absent, in which case it is null, which
		// setHandleButtonText checks for.
		mSelectionTitle = getIntent().getExtras().getString("selection_title");
		mNeedReloadRecommendation = getIntent().getExtras().getBoolean(NEED_RELOAD_RECOMMENDATION, false);
	}

	private String mSelectionTitle;

	private Video[] selectionVideos = null;
	@Override
	public void showPopup(final Video video) {
		final DialogWhite alertDialog = new DialogWhite(this);
		alertDialog.setMessage(getString(R.string.do_you_want_start_watching , video.title));
		alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final ShortContentInfo shortContentInfo = new ShortContentInfo(video);
						VideoPlayerUtils.showSelectionsAll(shortContentInfo, SelectionVideoPlayerActivity.this, getAllSelectionVideo(getIntent()), mSelectionTitle, true);
						dialog.dismiss();
					}
				});
		alertDialog.setNegativeButton(R.string.no);
		alertDialog.show();
	}

	@Override
	protected void setHandleButtonText(final TextView view) {
		Video[] selectionVideos = getSelectionVideos();
		// The button text changes only for a video with a selection list and a title; otherwise
		// the view keeps whatever text it had.
		if(selectionVideos != null && shortContentInfoVideo.isVideo){

			if(mSelectionTitle != null){
				view.setText(mSelectionTitle);
			}
		}
	}

	@Override
	protected SeeAlsoView.EndScreenType getRecommendationType() {
		return SeeAlsoView.EndScreenType.SELECTION;
	}

	@Override
	protected ShortContentInfo[] getRecommendations() {
		Video[] selectionVideos = getSelectionVideos();

		if(selectionVideos != null){
			// Each remaining selection video becomes one recommendation, in array order; the
			// result is null when the intent carries no list.
			ShortContentInfo[] result = new ShortContentInfo[selectionVideos.length];
			for(int i = 0; i < selectionVideos.length; i++){
				result[i] = new ShortContentInfo(selectionVideos[i]);
			}
			return result;
		}else{
			return null;
		}
	}

	@Override
	protected boolean needLoadRecommendation() {
		return mNeedReloadRecommendation;
	}

	private Video[] getSelectionVideos(){
		// The list is built from the extras on the first call and then cached, with the current
		// video removed by ContentUtils.exclude.
		if(selectionVideos == null){
			Parcelable[] parcelableArray = getIntent().getExtras().getParcelableArray(SELECTIONS_VIDEO);
			if(parcelableArray != null){
				selectionVideos = new Video[parcelableArray.length];
				for(int i = 0; i < parcelableArray.length; i++){
					selectionVideos[i] = (Video)parcelableArray[i];
				}
				selectionVideos = ContentUtils.exclude(selectionVideos, shortContentInfoVideo.id);
			}
		}
		return selectionVideos;
	}

	@Override
	protected Video[] getWatchElseVideos() {
		return getSelectionVideos();
	}

	@Override
	public boolean playNext() {
		// For a video, finds the current id in the full list and launches the entry after it, with
		// isLast true when that entry is the final one; for ids [a, b, c], playing b launches c
		// with isLast true, while playing c launches nothing.
		if(shortContentInfoVideo.isVideo){
			Bundle bundle = getIntent().getExtras();
			if(bundle != null){
				final ShortContentInfo shortContentInfo = bundle.getParcelable("short_content_info_video_key");
				Video[] arrSelections = getAllSelectionVideo(getIntent());

				if(shortContentInfo != null && arrSelections != null){
					for(int i = 0; i < arrSelections.length; i++){
						L.d(arrSelections[i].title);
						if(arrSelections[i].id == shortContentInfo.id && i < arrSelections.length - 1){
							boolean isLast = i + 1 == arrSelections.length - 1;
							VideoPlayerUtils.showSelectionsAll(new ShortContentInfo(arrSelections[i + 1]), SelectionVideoPlayerActivity.this, arrSelections, mSelectionTitle, true, isLast);
							// Every path for a video returns false, whether or not a next entry
							// was launched; only non-video content falls through to the parent's
							// playNext.
							return false;
						}
					}
				}else{
					return false;
				}
			}else{
				return false;
			}
			return false;
		}
		return super.playNext();
	}

	@Override
	public void onPurchased(IPurchaseItem item) {
		super.onPurchased(item);
		// After a purchase the player is relaunched for the same content with the full selection
		// list.
		VideoPlayerUtils.showSelectionsAll(shortContentInfoVideo, this, getAllSelectionVideo(getIntent()), mSelectionTitle, true);
	}

	/**
	 * Unlike getSelectionVideos, this neither caches nor removes the current video, so playNext
	 * can find the current id in the result.
	 */
	private Video[] getAllSelectionVideo(Intent intent){
		Parcelable[] parcelableArray = intent.getExtras().getParcelableArray(SELECTIONS_VIDEO);
		Video[] result = null;
		if(parcelableArray != null){
			result = new Video[parcelableArray.length];
			for(int i = 0; i < parcelableArray.length; i++){
				result[i] = (Video)parcelableArray[i];
			}
		}
		return result;
	}

}
