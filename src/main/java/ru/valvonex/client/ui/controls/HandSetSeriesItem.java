/*
 * Handset list row for one episode, the non-section counterpart of HandSetSeriesSection in the
 * series adapter. bindData sets the title and thumbnail and builds a meta line. It marks the
 * last-watched episode with an icon that is inflated from a view stub the first time it is needed
 * and only shown or hidden afterwards.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.CompilationListEntity;
import ru.valvonex.client.ui.adapters.HandSetCompilationsAdapter;

/**
 * Рядовой элемент списка серий
 */
public class HandSetSeriesItem extends RelativeLayout implements HandSetCompilationsAdapter.IHandSetSeries {
	private ImageView mWatchedThumb, mThumb;
	private TextView mTitle, mMeta;

	public HandSetSeriesItem(Context context) {
		this(context, null);
	}

	public HandSetSeriesItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.handset_series_item, this);

		mThumb = (ImageView)findViewById(R.id.handset_series_item_thumb);
		mTitle = (TextView)findViewById(R.id.handset_series_item_title);
		mMeta = (TextView)findViewById(R.id.handset_series_item_meta);
	}

	@Override
	public boolean isSection() {
		return false;
	}

	@Override
	public void bindData(CompilationListEntity video, ImageLoader imageLoader, boolean watched) {
		mTitle.setText(video.Title);
		if(video.thumb != null) {
			imageLoader.bind(mThumb, video.thumb, null);
		} else {
			mThumb.setImageDrawable(null);
		}

		StringBuilder meta = new StringBuilder();
		// meta is skipped when the title already names the episode
		if(!video.Title.startsWith("Серия ") && !video.Title.endsWith(" серия")) {
			meta.append(video.meta);
		}
		// Watched rows get the last-watched text appended, separated by " - " only when meta text
		// is already present.
		if(watched) {
			if(meta.length() > 0)
				meta.append(" - ");
			meta.append("смотрели последней");
			// A ViewStub can be inflated only once, so later binds of a reused row just toggle the
			// inflated view's visibility.
			if(mWatchedThumb == null) {
				mWatchedThumb = (ImageView)((ViewStub)findViewById(R.id.handset_series_item_watched_stub)).inflate();
			} else {
				mWatchedThumb.setVisibility(View.VISIBLE);
			}
		} else {
			if(mWatchedThumb != null)
				mWatchedThumb.setVisibility(View.INVISIBLE);
		}
		mMeta.setText(meta.toString());
	}
}
