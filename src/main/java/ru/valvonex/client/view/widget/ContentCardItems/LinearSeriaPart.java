/*
 * Binds one episode of a series to a list row: a thumbnail with watch progress, the title, an
 * optional separate episode number, and colors that differ for free and paid episodes. getView
 * inflates the row or reuses it through a Holder kept in the view's tag. A click on the row passes
 * the video and the content id to the fragment's onSeriaClick. Both colors are read from the
 * fragment once, in the constructor.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.valvonex.client.R;
import ru.valvonex.client.view.FilmSerialFragment;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.view.IListItem;

public class LinearSeriaPart implements View.OnClickListener, IListItem {
	private final FilmSerialFragment mFragment;
	private final Video mVideo;
	private final int mContentId;
	private final int mColorPaidSeries;
	private final int mColorDefault;

	public LinearSeriaPart(Video video, FilmSerialFragment fragment, int contentId) {
		mVideo = video;
		mFragment = fragment;
		mContentId = contentId;
		mColorPaidSeries = fragment.getColor(R.color.blue_paid_series);
		mColorDefault = fragment.getColor(R.color.text_seria_title);
	}

	@Override
	public int getType() {
		return -1;
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
		final Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_part, null);
			holder = new Holder();
			holder.ImageView = (AsyncImageViewLinear) convertView.findViewById(R.id.image);
			holder.TextView = (TextView) convertView.findViewById(R.id.text_name);
			holder.TitleSeriaLayout = convertView.findViewById(R.id.text_name_seria);
			holder.TitleView = (TextView) convertView.findViewById(R.id.video_title);
			holder.SeriaView = (TextView) convertView.findViewById(R.id.video_seria_number);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Set on every bind: a recycled row must open this item's episode, not the one it was inflated for.
		convertView.setOnClickListener(this);
		holder.ImageView.setUrl(mVideo.getThumbPath("/160x90/"), R.drawable.bg_def_series);

		holder.ImageView.setWatchTime(mVideo.watch_time, mVideo.duration_minutes);

		int seria = mVideo.episode;
		// Matches a number followed by the word серия, or that word followed by a number, with
		// either an upper or a lower case first letter. A title that matches already carries its
		// episode number.
		Pattern p = Pattern.compile("[0-9]+ [сС]ерия|[сС]ерия [0-9]+");
		Matcher m = p.matcher(mVideo.title);
		boolean doubleTitle = !m.find();

		// An episode number of 0 or less is never shown. Example: a title "Pilot" with episode 3
		// shows the title plus a separate episode line, while a title "3 серия", or any title with
		// episode 0, shows the title alone.
		if (seria <= 0) doubleTitle=false;
		
		holder.TextView.setVisibility(doubleTitle ? View.GONE : View.VISIBLE);
		holder.TitleSeriaLayout.setVisibility(doubleTitle ? View.VISIBLE : View.GONE);
		if (doubleTitle) {
			holder.TitleView.setText(mVideo.title);
			holder.SeriaView.setText(mFragment.getString(R.string.seria_number, mVideo.episode));
		} else {
			holder.TextView.setText(mVideo.title);
		}
		final boolean hasFree = mVideo.hasFree();
		// Both title views are colored on every bind, including the hidden one, so a reused row
		// never keeps the colour of its previous state.
		holder.TextView.setTextColor(hasFree ? mColorDefault : mColorPaidSeries);
		holder.TitleView.setTextColor(hasFree ? mColorDefault : mColorPaidSeries);
		convertView.setBackgroundResource(hasFree ? R.drawable.list_red_selector : R.drawable.list_blue_selector);

		return convertView;
	}

	@Override
	public void onClick(final View v) {
		mFragment.onSeriaClick(mVideo, mContentId);
	}

	private static class Holder {
		public AsyncImageViewLinear ImageView;
		public TextView TextView;
		public View TitleSeriaLayout;
		public TextView TitleView;
		public TextView SeriaView;
	}
}
