/*
 * Base for list items that show a video's summary (poster, title, info line, three ratings, HD and
 * age badges) in a header row whose child views are cached in a tag of type T. initTag runs once
 * per inflated row: it finds the views, sets up the ratings, makes this object the poster's click
 * listener and places a marker icon. setHeader then fills those views from the current
 * shortContentInfo, so it must follow initTag on the same tag. The marker icon is decided only in
 * initTag, from whatever shortContentInfo held at that moment.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.RatingTextView;
import ru.valvonex.client.view.widget.RobotoTextView;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

/** @noinspection UnusedDeclaration*/
public abstract class VideoHeaderBase<T extends VideoHeaderBase.VideoHeaderTag> implements IListItem, View.OnClickListener {

    /**
     * Read by both initTag and setHeader; replaced through setShortContentInfo, so a row can be
     * rebound to new content.
     */
    protected ShortContentInfo shortContentInfo;
    /**
     * Supplies the strings, colours and activity that setHeader needs.
     */
    protected final MainFragment fragment;

    public VideoHeaderBase(ShortContentInfo shortContentInfo, MainFragment fragment){
        setShortContentInfo(shortContentInfo);
        this.fragment = fragment;
    }

    /**
     * Must run before setHeader on the same tag, because setHeader uses every field set here,
     * including the saved title colours.
     */
    protected void initTag(T tag, View convertView){
        tag.asyncImageView = (AsyncImageViewLinear)convertView.findViewById(R.id.image);
        tag.titleText = (RobotoTextView)convertView.findViewById(R.id.title_text_header);
        tag.titleText.setTextStyle(BaseUtils.isTablet() ? 2 : 1);
        // Saved before any colour change so setHeader can restore it on a reused row that later
        // shows free content.
        tag.titleTextDefaultColors = tag.titleText.getTextColors();
        tag.titleTextIcon = (ImageView)convertView.findViewById(R.id.title_text_header_icon);
        tag.curInfoText = (TextView)convertView.findViewById(R.id.cur_info_text_header);
        tag.ratingKp = (RatingTextView) convertView.findViewById(R.id.rating_kp);
        tag.ratingKp.setType(2);
        tag.ratingImdb = (RatingTextView) convertView.findViewById(R.id.rating_imdb);
        tag.ratingImdb.setType(0);

        tag.ratingtIvi = (RatingTextView) convertView.findViewById(R.id.rating_ivi);
        tag.ratingtIvi.setType(1);

        tag.hd = (TextView)convertView.findViewById(R.id.hd);
        tag.restrict = (TextView)convertView.findViewById(R.id.restrict);
        tag.mainHeader = convertView.findViewById(R.id.main_header);
        // Poster taps go to onClick, which this abstract class leaves for concrete subclasses to
        // provide.
        tag.asyncImageView.setOnClickListener(VideoHeaderBase.this);
        // On a landscape tablet whose layout has the separate icon view, the marker goes there;
        // otherwise it is drawn at the right of the title.
        if(BaseUtils.isTablet() && BaseUtils.isLand(convertView.getContext()) && (tag.titleTextIcon != null)){

            if(shortContentInfo.isBlockbuster()){
                tag.titleTextIcon.setBackgroundResource(R.drawable.icon_profile_blockbuster);
            }else if(shortContentInfo.isSvod()){
                tag.titleTextIcon.setBackgroundResource(R.drawable.icon_profile_subscribe);
            }else{
                // Resource 0 clears any marker left on a reused view.
                tag.titleTextIcon.setBackgroundResource(0);
            }
        }else{

            if(shortContentInfo.isBlockbuster()){
                tag.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_profile_blockbuster, 0);
            }else if(shortContentInfo.isSvod()){
                tag.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_profile_subscribe, 0);
            }else{
                // All zeros remove the compound drawables, so a reused title loses an old marker.
                tag.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    protected void setHeader(T tag){


        // A null shortContentInfo gives false here, but the lines after it read its fields
        // directly.
        boolean isHD =  shortContentInfo != null ? shortContentInfo.hd_available : false;
        tag.asyncImageView.setIsHd(isHD);
        // Two poster URLs are built from suffixes in string resources, one per layout style;
        // default_poster is the fallback drawable.
        String url = shortContentInfo.getPoster(fragment.getString(R.string.poster_suffix_list));
        String url2 = shortContentInfo.getPoster(fragment.getString(R.string.poster_suffix_grid));
        tag.asyncImageView.setUrl(url2, url, R.drawable.default_poster);
        tag.titleText.setText(shortContentInfo.title);
        tag.curInfoText.setText(ContentUtils.getTitleString(fragment.getActivity(), shortContentInfo));
        tag.ratingKp.setRating(shortContentInfo.kp_rating);
        // A rating of 0 hides its view; for example kp_rating 0 gives GONE and 7.5 gives VISIBLE.
        // The same rule is used for the next two ratings.
        tag.ratingKp.setVisibility(shortContentInfo.kp_rating == 0 ? View.GONE : View.VISIBLE);
        tag.ratingImdb.setRating(shortContentInfo.imdb_rating);
        tag.ratingImdb.setVisibility(shortContentInfo.imdb_rating == 0 ? View.GONE : View.VISIBLE);
        tag.ratingtIvi.setRating(shortContentInfo.ivi_rating);
        tag.ratingtIvi.setVisibility(shortContentInfo.ivi_rating == 0 ? View.GONE : View.VISIBLE);
        if(isHD){
            tag.hd.setText("HD");
            tag.hd.setVisibility(View.VISIBLE);
        }else{
            tag.hd.setVisibility(View.GONE);
        }

        // A positive restrict value becomes a badge, for example 16 gives "16+"; 0 or below hides
        // it.
        if(shortContentInfo.restrict > 0 ){
            tag.restrict.setText(String.valueOf(shortContentInfo.restrict)+"+");
            tag.restrict.setVisibility(View.VISIBLE);
        }else{
            tag.restrict.setVisibility(View.GONE);
        }

        // Content that is not free gets a blue title; free content gets back the colours saved in
        // initTag.
        if(!shortContentInfo.isFree()){
            tag.titleText.setTextColor(fragment.getResources().getColor(R.color.text_blue));
        }else{
            tag.titleText.setTextColor(tag.titleTextDefaultColors);
        }
    }

    public void setShortContentInfo(ShortContentInfo shortContentInfo) {
        this.shortContentInfo = shortContentInfo;
    }

    /**
     * View holder that initTag fills once per row and setHeader reads each time the row is bound.
     */
    public static class VideoHeaderTag{
        public AsyncImageViewLinear asyncImageView;
        public RobotoTextView titleText;
        public ColorStateList titleTextDefaultColors;
        public ImageView titleTextIcon;
        public TextView curInfoText;
        public TextView hd;
        public RatingTextView ratingKp;//Рейтинг кинопоиска
        public RatingTextView ratingImdb;//Рейтинг imdb
        public RatingTextView ratingtIvi;//Рейтинг ivi
        public View mainHeader;
        public TextView restrict;
    }
}
