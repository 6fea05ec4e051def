/*
 * Feeds a list of Review entries into rows inflated from the reviews_item layout. Each row shows
 * the name and date, HTML review text, a rating and an avatar. A ViewHolder stored as the row's
 * tag keeps the four child views, so recycled rows skip the findViewById lookups.
 */
package ru.valvonex.client.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Review;
import ru.valvonex.client.ui.controls.StaticRatingBar;

public class ReviewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Review> mReviewsList;
    private ImageLoader mImageLoader;

    public ReviewAdapter(Context context, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(context);
        mImageLoader = imageLoader;
    }

    public void setDataList(List<Review> list) {
        mReviewsList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mReviewsList == null ? 0 : mReviewsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReviewsList == null ? null : mReviewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not review ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Review reviewEntity = mReviewsList.get(position);

        View view;
        TextView userName;
        TextView review;
        StaticRatingBar rating;
        ImageView avatar;
        if (convertView == null) {
            // Inflated without a parent, so the new row's root gets no layout params from the
            // list.
            view = mInflater.inflate(R.layout.reviews_item, null);
            userName = (TextView) view
                    .findViewById(R.id.reviews_item_name_and_date);
            review = (TextView) view.findViewById(R.id.reviews_item_text);
            rating = (StaticRatingBar) view
                    .findViewById(R.id.reviews_item_rating);
            avatar = (ImageView) view.findViewById(R.id.reviews_item_thumb);
            ViewHolder holder = new ViewHolder();
            holder.userName = userName;
            holder.ratingBar = rating;
            holder.review = review;
            holder.avatar = avatar;
            // Only rows built here get a holder, so any convertView passed back must be one of
            // these rows.
            view.setTag(holder);
        } else {
            view = convertView;
            ViewHolder holder = (ViewHolder) view.getTag();

            userName = holder.userName;
            review = holder.review;
            rating = holder.ratingBar;
            avatar = holder.avatar;
        }

        // Joins name and date as "name - date".
        userName.setText(new StringBuilder(String.valueOf(reviewEntity.userName)).append(" - ")
                .append(reviewEntity.date).toString());
        // The Title field is parsed as HTML into the review text view, so its tags become styling.
        review.setText(Html.fromHtml(reviewEntity.Title));
        rating.setRating(reviewEntity.userRate);
        // An empty avatar URL shows the default image; a non-empty one is loaded only when an
        // ImageLoader was supplied. avatar must be non-null because length() is called on it.
        if (reviewEntity.avatar.length() > 0) {
            if (mImageLoader != null) {
                mImageLoader.bind(avatar, reviewEntity.avatar, null);
            }
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
        }
        return view;
    }

    /**
     * Caches the row's child views; it is set once when a row is inflated and read on each reuse.
     */
    private static final class ViewHolder {
        TextView userName;
        TextView review;
        StaticRatingBar ratingBar;
        ImageView avatar;
    }

}
