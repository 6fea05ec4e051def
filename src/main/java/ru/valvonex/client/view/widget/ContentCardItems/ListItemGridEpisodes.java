/*
 * Shows up to COUNT episodes side by side as one row of a list; each cell has a thumbnail, watch
 * progress, an episode number and a free or paid look. The constructor copies at most COUNT
 * videos. getView builds or reuses an EpisodesLine, points it at this item and fills its cells. A
 * click on a cell is passed to the OnSeriaClickListener with the video and the content id. Rows
 * are spaced by padding, and only the row marked last through setIsLast gets bottom padding.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.BaseHolder;
import ru.valvonex.client.view.widget.ForegroundLinearLayout;
import ru.valvonex.client.view.widget.IListItemVideo;
import ru.valvonex.client.view.widget.ViewLine;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ListItemGridEpisodes implements IListItem {

	public IListItemVideo listItemVideoImpl;

	class Holder {
		View[] views;
	}

	final public static int COUNT_4 = 4;
	final public static int COUNT_8 = 8;
	private final int COUNT ;
	private final Video[] videos;
	/**
	 * This value never changes, so getSelectedItem always returns 0.
	 */
	private final int selectedItem = 0;
	private int leftRightPadding;
	private int topBottomPadding;
	private int mContentId;
	private OnSeriaClickListener mSeriaClickListener;
	private boolean isLast = false;

	public ListItemGridEpisodes(Context context, OnSeriaClickListener listener, Video[] videos, int contentId, int COUNT) {
		mSeriaClickListener = listener;
		mContentId = contentId;
		this.COUNT = COUNT;
		// Example: 6 videos with COUNT 4 keep the first 4; 2 videos keep both and leave two cells
		// empty.
		this.videos = new Video[Math.min(videos.length, this.COUNT)];
		// With no videos the paddings stay at 0, because the dimension reads below are skipped.
		if (this.videos.length == 0)
			return;
		for (int i = 0, max = (videos.length > this.COUNT ? this.COUNT : videos.length); i < max; i++) {
			this.videos[i] = videos[i];
		}
		leftRightPadding = (int) context.getResources().getDimension(R.dimen.series_grid_left_right_padding);
		topBottomPadding = (int) context.getResources().getDimension(R.dimen.series_grid_top_bot_padding);
	}

	public void setIsLast(boolean isLast){
		this.isLast = isLast;
	}

	@Override
	public int getType() {
		return IListItem.ListItemType.VIDEO_FRAGMENT.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
		final Context context = inflater.getContext();
		if (convertView == null) {
			convertView = new EpisodesLine(context, COUNT);
		}
		final EpisodesLine episodesLine = (EpisodesLine) convertView;
		// Rebinding item makes a reused row send its clicks to the item it now shows, not to the
		// one that created it.
		episodesLine.item = this;
		episodesLine.setEpisodes(videos);
		convertView.setPadding(leftRightPadding, topBottomPadding, 0, isLast ? topBottomPadding : 0);
		return convertView;
	}

	public int getSelectedItem() {
		return selectedItem;
	}

	class EpisodesLine extends ViewLine<ListItemGridEpisodes.Tag> implements View.OnClickListener {

		// The item currently bound to this row; it changes when the row is reused.
		ListItemGridEpisodes item = ListItemGridEpisodes.this;

		public EpisodesLine(Context context, int count) {
			super(context, count);
			setBeetwenMargin(leftRightPadding);
			// Cells are built once per row. Each cell's tag holds its views and its fixed
			// position, and onClick uses that position to pick the video.
			for (int i = 0; i < COUNT; i++) {
				Tag h1 = new Tag();
				h1.rootView = (ForegroundLinearLayout)LayoutInflater.from(context).inflate(R.layout.seria_grid_item,  null);
				h1.image = (AsyncImageViewLinear) h1.rootView.findViewById(R.id.image);
				h1.layout = (LinearLayout) h1.rootView.findViewById(R.id.layout);
				h1.seria = (TextView) h1.rootView.findViewById(R.id.seria);
				h1.videoNumber = i;
				views[i] = h1;
				h1.rootView.setTag(h1);
				h1.rootView.setOnClickListener(this);
				addView(h1.rootView);
			}
		}

		@Override
		public void onClick(View v) {
			ListItemGridEpisodes.Tag h = (ListItemGridEpisodes.Tag) v.getTag();
			// A click on a cell beyond the item's videos, or on an empty slot, does nothing.
			if (item.mSeriaClickListener != null && h.videoNumber < item.videos.length && item.videos[h.videoNumber] != null) {
				item.mSeriaClickListener.onSeriaClick(item.videos[h.videoNumber], item.mContentId);
			}
		}

		public void setEpisodes(Video[] videos) {
			Tag h1;
			Video videoInfo;
			for (int i = 0; i < count; i++) {
				h1 = (Tag) views[i];
				// a row may hold fewer videos than cells; the rest stay hidden
				videoInfo = i < videos.length ? videos[i] : null;
				if (videoInfo == null) {
					// INVISIBLE rather than GONE keeps the empty cell's space in the row.
					h1.layout.setVisibility(View.INVISIBLE);
					continue;
				} else {
					if (videos[i].thumb != null) {
						 // Without a thumbnail, the default poster is shown directly instead of
						 // loading a URL.
						 h1.image.setUrl(videos[i].thumb.path + "/160x90/", R.drawable.default_poster);
					} else {
						 h1.image.setResId(R.drawable.default_poster);
					}
					final Context context = getContext();
					final boolean hasFree =videos[i].hasFree();
					// Free episodes get the red selector and the normal background; paid ones get
					// the blue selector and the paid background.
					h1.rootView.setForeground(hasFree ? R.drawable.list_red_selector : R.drawable.list_blue_selector);
					h1.image.setWatchTime(videos[i].watch_time, videos[i].duration_minutes);
					h1.seria.setText(context.getString(R.string.seria_number, videos[i].episode));
					BaseUtils.setBackground(h1.layout, context.getResources().getDrawable(hasFree ? R.drawable.episode_grid_item_bg_selector : R.drawable.episode_paid_grid_item_bg_selector));
					h1.layout.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public Tag[] createTags(int count) {
			return new Tag[count];
		}

	}

	class Tag extends BaseHolder {
		LinearLayout layout;
		AsyncImageViewLinear image;
		TextView seria;
		ForegroundLinearLayout rootView;
		int videoNumber;

		/**
		 * Returns the inner layout, not rootView, which holds the tag and the click listener.
		 */
		@Override
		public View getRootView() {
			return layout;
		}
	}

	public interface OnSeriaClickListener {
		public void onSeriaClick(Video video, long contentId);
	}

	public void setListItemVideo(IListItemVideo listItemVideoIml) {
		listItemVideoImpl = listItemVideoIml;
	}
}
