/*
 * Shows one episode row of a compilation list. The constructor inflates the tablet layout and
 * caches its child views. bindData then sets the title, season labels, watched markers and
 * backgrounds from a Video, and finishes by loading the video's frame image. The tag set on the
 * row is copied onto the watch button, so a listener given to setOnWatchListener can read from the
 * clicked button which item it belongs to. bindData must run before loadThumbnail, because it
 * stores the loader that call reads.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.data.Video;

public class CompilationListItem extends RelativeLayout {
	private TextView mTitle, mTitleInfo;
	private TextView mSeason;
	private TextView mWatchedLbl;
	private ImageView mThumb;
	private ImageButton mWatchBtn;
	private ImageView mWatchedImg;
	private ImageLoader mImageLoader;
	private RelativeLayout mInfoLauoyt;

	public CompilationListItem(Context context, ImageLoader imageLoader) {
		this(context, null, imageLoader);
	}

	public CompilationListItem(Context context, AttributeSet attrs, ImageLoader imageLoader) {
		super(context, attrs);
		inflate(context, R.layout.tablet_compilation_list_item, this);

		mSeason = (TextView) findViewById(R.id.compilation_list_item_season);
		mThumb = (ImageView) findViewById(R.id.compilation_list_item_thumb);
		mTitle = (TextView) findViewById(R.id.compilation_list_item_title);
		mTitleInfo=(TextView)findViewById(R.id.compilation_list_item_title_info);
		
		mWatchBtn = (ImageButton) findViewById(R.id.compilation_list_item_watch);
		mWatchedImg = (ImageView) findViewById(R.id.compilation_list_item_watched);
		mInfoLauoyt=(RelativeLayout)findViewById(R.id.compilation_list_item_second);
		mWatchedLbl=(TextView)findViewById(R.id.compilation_list_item_watched_label);
	}

	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		mWatchBtn.setTag(tag);
	}
	
	public void setOnWatchListener(View.OnClickListener listener){
		mWatchBtn.setOnClickListener(listener);
	}

	/**
	 * The two flags pick the backgrounds: the last episode gets a transparent info background
	 * instead of the item background, and the first episode of a season shows the season header.
	 */
	public void bindData(Video video, boolean watched, ImageLoader imageloader,boolean isLastSeriea,boolean isFirstSeria) {		
		mImageLoader = imageloader;
		mTitle.setText(video.Title);
		
		if (isLastSeriea) {			
			// fully transparent white
			mInfoLauoyt.setBackgroundColor(0x00FFFFFF);
		} else {
			mInfoLauoyt.setBackgroundResource(R.drawable.compilation_list_item_bg);
		}

		// Integer.MIN_VALUE marks a video without a season. The stored season counts from zero, so
		// season 0 is shown as "Сезон 1".
		if (video.season > Integer.MIN_VALUE) {
			if (isFirstSeria) {
				mSeason.setText("Сезон " + String.valueOf(video.season + 1));				
				mSeason.setVisibility(View.VISIBLE);
				setBackgroundResource(R.drawable.compilation_list_top_item_bg);
				
			} else {
				// Rows are reused, so a header background set earlier for a first episode has to
				// be cleared here.
				setBackgroundDrawable(null);
				mSeason.setVisibility(View.INVISIBLE);
			}
			mTitleInfo.setText("Сезон " + (video.season + 1));
			mTitleInfo.setVisibility(View.VISIBLE);

		} else {
			mSeason.setVisibility(View.INVISIBLE);
			mTitleInfo.setVisibility(GONE);
		}

		if (watched) {
			mWatchedImg.setVisibility(View.VISIBLE);
			mWatchedLbl.setVisibility(View.VISIBLE);
		} else{
			
			mWatchedLbl.setVisibility(View.GONE);
			mWatchedImg.setVisibility(View.INVISIBLE);
		}

		loadThumbnail(video);

	}

	/**
	 * With no stored loader or no frame image, the image is cleared, so a reused row does not keep
	 * an old picture.
	 */
	private void loadThumbnail(Video video) {
		if (mImageLoader != null) {
			Thumbnail thumb = video.getFrameImage();
			if (thumb != null) {
				mImageLoader.bind(mThumb, thumb.path, null);
				return;
			}
		}

		mThumb.setImageDrawable(null);
	}
}
