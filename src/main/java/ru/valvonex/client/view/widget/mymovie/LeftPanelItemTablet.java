/*
 * Builds one row of the tablet left-panel list for an integer item type, reusing an inflated row
 * through a holder stored in the view's tag. getView fills or reuses the holder, sets the title,
 * calls setItem for type-specific right-panel and divider settings, and then applies icon, text
 * colour, background and selection state. The row counts as selected when itemSelected is this
 * object, except for type 7, which never shows as selected. Types 0 to 6 have their own branches;
 * any other type leaves the right panel as it was, gets icon resource 0 and black text.
 */
package ru.valvonex.client.view.widget.mymovie;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.RobotoTextView;

public class LeftPanelItemTablet extends PanelItem {
    private final int type;
    private final int resId;
    private final MainFragment fragment;
    private int mBackgroundRes;
    /**
     * Only read for type 3, where it picks the checked or unchecked image; the three-argument
     * constructor leaves it false.
     */
    private boolean subscribeEnable;

    public LeftPanelItemTablet(int type, int resId, MainFragment fragment, boolean subscribeEnable) {
        this(type, resId, fragment);
        this.subscribeEnable = subscribeEnable;
    }

    public LeftPanelItemTablet(int type, int resId, MainFragment fragment) {
        this.type = type;
        this.resId = resId;
        this.fragment = fragment;
        // Default selector; setBackground, or setItem for types 3 and 4, replaces it, and the
        // replacement stays in effect for every later getView call on this item.
        mBackgroundRes = R.drawable.my_movie_list_selector;
    }

    public void setBackground(int resId){
        mBackgroundRes = resId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public View getView(final LayoutInflater inflater, View convertView) {
        final Tag tag;
        // A null convertView means a fresh row is inflated and its child views looked up once into
        // a Tag; otherwise the Tag cached on the recycled view is reused, which requires that view
        // to have been built by this method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_ivi_left_panel, null);

            tag = new Tag();
            tag.background = convertView.findViewById(R.id.item);
            tag.icon = (ImageView) convertView.findViewById(R.id.icon);
            tag.title = (TextView) convertView.findViewById(R.id.text);
            tag.rightPanel = convertView.findViewById(R.id.right_panel);
            tag.rightPanelImage = (ImageView) convertView.findViewById(R.id.right_panel_image);
            tag.rightPanelText = (RobotoTextView) convertView.findViewById(R.id.right_panel_text);
            tag.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(tag);
        } else {
            tag = (Tag) convertView.getTag();
        }

        tag.title.setText(resId);

        // Must run before the background is applied below, because types 3 and 4 set
        // mBackgroundRes inside setItem.
        setItem(tag, type);

        // Items of type 7 are never shown as selected
        final boolean selected = itemSelected == this && itemSelected.getType() != 7;

        // For example, type 0 selected gives icon_queue_selected and type 0 unselected gives
        // icon_queue_normal.
        tag.icon.setImageResource(getBackgroundResource(type, selected));
        // This replaces the blue title colour set in setItem for types 3 and 4, so those rows turn
        // white when selected and stay text_blue otherwise.
        tag.title.setTextColor(getTextColor(type, selected));
        tag.background.setBackgroundResource(mBackgroundRes);
        tag.background.setSelected(selected);
        // Replaces whatever divider visibility setItem chose: a selected row hides its divider but
        // keeps its space, every other row shows it.
        tag.divider.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    /**
     * Unlisted types hit the default branch and change nothing, so a recycled row keeps the
     * right-panel state of the type it last showed.
     */
    private void setItem(Tag tag, int type) {
        switch (type) {
            case 0:
                setQueue(tag, type);
                break;
            case 1:
                setPaid(tag, type);
                break;
            case 2:
                setHistory(tag, type);
                break;
            case 3:
                setSubscription(tag, type);
                break;
            case 4:
                setCertificate(tag, type);
                break;
            case 5:
                setPersonal(tag, type);
                break;
            case 6:
                setSocial(tag, type);
                break;
            default:
                break;
        }
    }

    /**
     * Returns white for any selected type from 0 to 6; unselected types 3 and 4 use text_blue, and
     * all other cases, including unlisted types, fall back to black.
     */
    private int getTextColor(int type, boolean selected) {
        int res = Color.BLACK;
        switch (type) {
            case 0:
                res = selected ? Color.WHITE : Color.BLACK;
                break;
            case 1:
                res = selected ? Color.WHITE : Color.BLACK;
                break;
            case 2:
                res = selected ? Color.WHITE : Color.BLACK;
                break;
            case 3:
                res = selected ? Color.WHITE : fragment.getResources().getColor(R.color.text_blue);
                break;
            case 4:
                res = selected ? Color.WHITE : fragment.getResources().getColor(R.color.text_blue);
                break;
            case 5:
                res = selected ? Color.WHITE : Color.BLACK;
                break;
            case 6:
                res = selected ? Color.WHITE : Color.BLACK;
                break;
        }
        return res;
    }

    private void setQueue(Tag tag, int type) {
        tag.rightPanel.setVisibility(View.GONE);
        tag.divider.setVisibility(View.VISIBLE);
    }

    private void setPaid(Tag tag, int type) {
        tag.rightPanel.setVisibility(View.GONE);
        tag.divider.setVisibility(View.VISIBLE);
    }

    private void setHistory(Tag tag, int type) {
        tag.rightPanel.setVisibility(View.GONE);
        tag.divider.setVisibility(View.GONE);
    }

    /**
     * Shows the right-panel image as a checker whose state mirrors subscribeEnable, and switches
     * the row to the plus selector.
     */
    private void setSubscription(Tag tag, int type) {
        mBackgroundRes = R.drawable.my_movie_list_selector_plus;
        tag.title.setTextColor(fragment.getResources().getColor(R.color.text_blue));
        tag.rightPanel.setVisibility(View.VISIBLE);
        tag.rightPanelImage.setVisibility(View.VISIBLE);
        if (subscribeEnable) {
            tag.rightPanelImage.setBackgroundResource(R.drawable.checker_profile_selected);
        } else {
            tag.rightPanelImage.setBackgroundResource(R.drawable.checker_profile_unselected);
        }
        tag.divider.setVisibility(View.GONE);
    }

    /**
     * Shows the right-panel text in bold with the plus selector; the text itself is not set here,
     * so it keeps its layout value.
     */
    private void setCertificate(Tag tag, int type) {
        mBackgroundRes = R.drawable.my_movie_list_selector_plus;
        tag.title.setTextColor(fragment.getResources().getColor(R.color.text_blue));
        tag.rightPanel.setVisibility(View.VISIBLE);
        tag.rightPanelText.setVisibility(View.VISIBLE);
        tag.rightPanelText.setTextStyle(Typeface.BOLD);
        tag.divider.setVisibility(View.GONE);
    }

    private void setPersonal(Tag tag, int type) {
        tag.rightPanel.setVisibility(View.GONE);
        tag.divider.setVisibility(View.VISIBLE);
    }

    private void setSocial(Tag tag, int type) {
        tag.rightPanel.setVisibility(View.GONE);
        tag.divider.setVisibility(View.GONE);
    }

    /**
     * View holder cached in the row's tag so findViewById runs once per inflated row.
     */
    private class Tag {
        View background;
        ImageView icon;
        TextView title;
        View rightPanel;
        ImageView rightPanelImage;
        RobotoTextView rightPanelText;
        View divider;
    }

    /**
     * Maps each type 0 to 6 to its selected or normal icon; for other types the result stays 0.
     */
    private int getBackgroundResource(int type, boolean selected) {
        int res = 0;
        switch (type) {
            case 0:
                res = selected ? R.drawable.icon_queue_selected : R.drawable.icon_queue_normal;
                break;
            case 1:
                res = selected ? R.drawable.icon_paid_movies_selected : R.drawable.icon_paid_movies_normal;
                break;
            case 2:
                res = selected ? R.drawable.icon_history_selected : R.drawable.icon_history_normal;
                break;
            case 3:
                res = selected ? R.drawable.icon_movie_subscription_selected : R.drawable.icon_movie_subscription_normal;
                break;
            case 4:
                res = selected ? R.drawable.icon_movie_certificate_selected : R.drawable.icon_movie_certificate_normal;
                break;
            case 5:
                res = selected ? R.drawable.icon_movie_personal_selected : R.drawable.icon_movie_personal_normal;
                break;
            case 6:
                res = selected ? R.drawable.icon_movie_social_selected : R.drawable.icon_movie_social_normal;
                break;

        }
        return res;
    }

}
