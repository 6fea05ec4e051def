/*
 * Renders the header of a person's page, in one of two layouts chosen from the device orientation
 * when the row is first inflated. getView keeps the chosen holder in the view tag and asks it to
 * bind the person from the current PersonInfo, which setPersonInfo may replace between binds. The
 * portrait holder shows avatar, names and an HTML biography in a panel collapsed to four lines.
 * The landscape holder puts a person view on the left and, on the right, the tabs item's view plus
 * four video rows filled from the current tab, showing a loader until any tab exists.
 */
package ru.valvonex.client.view.widget;

import android.support.v4.util.Pair;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.image.BaseAsyncImageView;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.PersonInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ListItemPersonProfile implements IListItem {

    /**
     * Collapsed bio height in text lines; bindView multiplies it by the bio's line height.
     */
    private static final int COLLAPSED_PERSON_BIO_LINES = 4;
    private final MainFragment mFragment;
    private PersonInfo mPersonInfo;
    /**
     * Tabs item whose view and current-tab content the landscape holder embeds.
     */
    private final ListItemTabs mTabsPerson;

    public ListItemPersonProfile(PersonInfo personInfo, ListItemTabs tabsPerson, MainFragment fragment) {
        mPersonInfo = personInfo;
        mTabsPerson = tabsPerson;
        mFragment = fragment;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.PERSONS.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isFirstColumn) {
        BaseHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.person_header, null);

            // Orientation is read only when inflating; a reused view keeps the holder made then.
            if (BaseUtils.isLand(mFragment.getActivity())) {
                holder = new HolderLand(convertView);
            } else {
                holder = new HolderPort(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder) convertView.getTag();
        }

        holder.bindView(mPersonInfo.person);
        return convertView;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        // Takes effect on the next getView; nothing is redrawn here.
        mPersonInfo = personInfo;
    }

    private class HolderPort extends BaseHolder {
        /**
         * Field initializers run after super(convertView), so mRootView is already set when these
         * lookups run.
         */
        BaseAsyncImageView posterImage = (BaseAsyncImageView) mRootView.findViewById(R.id.image);
        TextView artistName = (TextView) mRootView.findViewById(R.id.person_name);
        TextView artistAlias = (TextView) mRootView.findViewById(R.id.person_alias);
        TextView artistBio = (TextView) mRootView.findViewById(R.id.bio);
        ExpandablePanel mExpandablePanel = (ExpandablePanel) mRootView.findViewById(R.id.expand);

        public HolderPort(View convertView) {
            super(convertView);

            // The handle view must be an ImageView; its icon flips between expand and collapse
            // with the panel state.
            mExpandablePanel.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
                @Override
                public void onCollapse(View handle, View content) {
                    ((ImageView) handle).setImageResource(R.drawable.expand_icon);
                }

                @Override
                public void onExpand(View handle, View content) {
                    ((ImageView) handle).setImageResource(R.drawable.collapse_icon);
                }
            });
        }

        @Override
        protected void bindView(Person person) {
            posterImage.setUrl(person.getAvatar(mFragment.getString(R.string.person_bio_suffix)), R.drawable.person_default);

            // A null bio is treated as empty, so the panel is hidden below.
            Spanned bio = Html.fromHtml(person.bio != null ? person.bio : "");
            SpannableString ss = new SpannableString(bio);
            artistBio.setText(ss);
            artistName.setText(person.name);
            artistAlias.setText(person.eng_title);

            TextPaint textPaint = artistBio.getPaint();
            // Line height from font metrics: with descent 8 and ascent -30, a line is 38 px and
            // the collapsed height 4 × 38 = 152 px.
            int lineHeight = (int) (textPaint.descent() - textPaint.ascent());
            int collapsedHeight = COLLAPSED_PERSON_BIO_LINES * lineHeight;
            mExpandablePanel.setCollapsedHeight(collapsedHeight);
            mExpandablePanel.setVisibility(TextUtils.isEmpty(bio) ? View.GONE : View.VISIBLE);
        }
    }

    private class HolderLand extends BaseHolder {
        private final ViewGroup mLeftPart;
        private final ViewGroup mRightPart;
        private final View mLoader;

        private final PersonView mPersonView;
        private final View mTabsConvertView;
        private final View[] mVideoViews;
        private final ListItemVideoView[] mVideoViewItems;

        /**
         * Builds the landscape layout once per holder: the person view goes on the left, and the
         * tabs view and four video rows go on the right, in that order.
         */
        public HolderLand(View convertView) {
            super(convertView);

            mLeftPart = (ViewGroup) convertView.findViewById(R.id.left_part);
            mRightPart = (ViewGroup) convertView.findViewById(R.id.right_part);
            mLoader = convertView.findViewById(R.id.loader);

            mPersonView = new PersonView(mFragment.getActivity());
            mLeftPart.addView(mPersonView);
            mTabsConvertView = mTabsPerson.getView(mFragment.getLayoutInflater(), null, false);
            mRightPart.addView(mTabsConvertView);
            // Four slots, matching the at most four items bindView shows from the current tab.
            mVideoViewItems = new ListItemVideoView[4];
            mVideoViews = new View[4];
            for (int i = 0; i < 4; ++i) {
                // Each slot starts without content; bindView supplies it through setContentInfo.
                mVideoViewItems[i] = new ListItemVideoView(null, false, mFragment, true);
                mVideoViews[i] = mVideoViewItems[i].getView(mFragment.getLayoutInflater(), null, false);
                mRightPart.addView(mVideoViews[i]);
            }
        }

        @Override
        protected void bindView(Person person) {
            mPersonView.setUrl(person.getAvatar(mFragment.getString(R.string.person_bio_suffix)), R.drawable.person_default);
            mPersonView.setTitle(person.name);
            mPersonView.setSubtitle(person.eng_title);

            Spanned bio = Html.fromHtml(person.bio != null ? person.bio : "");
            SpannableString ss = new SpannableString(bio);
            mPersonView.setDescription(ss);

            // No tabs yet: show only the loader and hide the tabs and all video rows.
            if (mTabsPerson.getTabsCount() == 0) {
                mLoader.setVisibility(View.VISIBLE);
                mTabsConvertView.setVisibility(View.GONE);
                for (View videoView : mVideoViews) {
                    videoView.setVisibility(View.GONE);
                }
            } else {
                mLoader.setVisibility(View.GONE);
                mTabsConvertView.setVisibility(View.VISIBLE);
                // Rebinds the tabs item into its existing view instead of inflating a new one.
                mTabsPerson.getView(mFragment.getLayoutInflater(), mTabsConvertView, false);

                Pair<Integer, List<ShortContentInfo>> currentTabAndContentItems = mTabsPerson.getCurrentTabAndContentItems();

                List<ShortContentInfo> contentInfos = currentTabAndContentItems.second;
                // When the current tab has no list, the video rows keep the visibility they had.
                if (contentInfos != null) {
                    // Caps at four items: with 6 items slots 0-3 are filled; with 2 items slots 2
                    // and 3 are hidden.
                    contentInfos = contentInfos.subList(0, Math.min(contentInfos.size(), 4));
                    for (int i = 0; i < 4; ++i) {
                        if (i < contentInfos.size()) {
                            mVideoViewItems[i].setContentInfo(contentInfos.get(i));
                            mVideoViews[i].setVisibility(View.VISIBLE);
                            mVideoViewItems[i].getView(mFragment.getLayoutInflater(), mVideoViews[i], false);
                        } else {
                            mVideoViews[i].setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Common base so getView can bind either layout through the tag without knowing which one was
     * inflated.
     */
    private static abstract class BaseHolder {
        protected View mRootView;

        public BaseHolder(View convertView) {
            mRootView = convertView;
        }

        protected abstract void bindView(Person person);
    }
}
