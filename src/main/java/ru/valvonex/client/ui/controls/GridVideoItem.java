/*
 * Grid cell for a video or other content. The constructor picks a tablet or handset layout, and
 * bindData fills whichever views that layout provides, then loads the thumbnail through the
 * UiContext's image loader. Title, info and rating views are looked up only for the tablet layout,
 * so on handsets those fields stay null and only the thumbnail is bound. The priority id set
 * before binding is passed with each thumbnail request.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.IBindable;

public class GridVideoItem extends LinearLayout implements IBindable {
	private TextView mTitle, mInfo;
	private ImageView mThumb;
	private StaticRatingBar mRating;
	/**
	 * Passed to the image loader as the request's priority id; it is 0 until setPriorityId is
	 * called.
	 */
	private int priorityId;
	
	public GridVideoItem(Context context) {
		this(context, null);
	}

	public GridVideoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (UiHelper.isTablet(context)) {
			layoutInflater.inflate(R.layout.tablet_video_grid_item, this);
			mTitle = (TextView)findViewById(R.id.video_item_title);
			mInfo = (TextView)findViewById(R.id.video_item_info);
			mRating = (StaticRatingBar)findViewById(R.id.video_item_rating_bar);
		} else {
			layoutInflater.inflate(R.layout.handset_video_grid_item, this);
		}
		mThumb = (ImageView)findViewById(R.id.video_item_thumb);
	}
	
	public void setPriorityId(final int priorityId) {
		this.priorityId = priorityId;
	}

	/**
	 * With no loader or no thumbnail, the default preview image is shown instead.
	 */
	protected void loadThumbnail(BaseContent video, ImageLoader imageLoader) {
		if (imageLoader != null) {
			Thumbnail thumb = video.getThumb();
			if (thumb != null) {
				imageLoader.bind(mThumb, thumb.path, ImageLoader.BindPriority.NORMAL, priorityId, null);
				return;
			}
		}
		
		mThumb.setImageResource(R.drawable.default_preview);
	}
	
	@Override
	public void bindData(BaseEntity entity, UiContext uiContext) {
		final BaseContent video = (BaseContent) entity;
		if (mTitle != null) {
			mTitle.setText(video.Title);
		}
		if (mRating != null) {
			// A rating at or below Double.MIN_VALUE hides the bar instead of showing it.
			if (video.iviRating10 > Double.MIN_VALUE) {
				mRating.setVisibility(View.VISIBLE);
				mRating.setRating(video.iviRating10);
			} else {
				mRating.setVisibility(GONE);
			}
		}
		if (mInfo != null) {
			// Info is built as years, then country, then genres. A single year gives "2005, ", and
			// several years use the first and last entries, so [2005, 2006, 2008] gives
			// "2005-2008, ".
			final StringBuilder videoInfoBuilder = new StringBuilder();
			if (video.years != null) {
				final int size = video.years.size();
				if (size == 1) {
					videoInfoBuilder.append(video.years.get(0));
					videoInfoBuilder.append(", ");
				} else if (size > 1) {
					videoInfoBuilder.append(video.years.get(0));
					videoInfoBuilder.append('-');
					videoInfoBuilder.append(video.years.get(size - 1));
					videoInfoBuilder.append(", ");
				}
			}
			// Country and genre lookups need the data loader, so without a UiContext the info
			// holds only the years.
			if (uiContext != null) {
				if (video.country > Integer.MIN_VALUE) {
					final Country country = uiContext.dataLoader.getCountryById(video.country);
					if (country != null) {
						videoInfoBuilder.append(country.Title);
						videoInfoBuilder.append(", ");
					}
				}
				final String genre = uiContext.dataLoader.getGenresStringByIds(video.categories, video.genres);
				if (genre.length() > 0) {
					videoInfoBuilder.append(genre);
				}
			}
			mInfo.setText(videoInfoBuilder.toString());
		}
		
		loadThumbnail(video, uiContext != null ? uiContext.imageLoader : null);
	}	
}
