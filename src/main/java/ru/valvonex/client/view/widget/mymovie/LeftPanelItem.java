/*
 * Row in a left-hand menu panel whose look is chosen by an integer type from 0 to 6. getView
 * inflates or recycles the row, sets the title, and lets setItem configure the right panel and
 * divider for the type. It then picks the icon, text colour and background from the type and from
 * whether this item is the selected one. Two optional constructor values feed the right panel:
 * subscribeEnable picks a checker image for type 3, and certificatePrice supplies the text for
 * type 4.
 */
package ru.valvonex.client.view.widget.mymovie;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.RobotoTextView;

public class LeftPanelItem extends PanelItem {

    /**
     * Selects the branch in setItem, getTextColor and getBackgroundResource; values outside 0 to 6
     * match no case.
     */
    private final int type;
    /**
     * String resource id used for the row title.
     */
    private final int resId;
    private final MainFragment fragment;

    /**
     * Read only for type 4; the other constructors leave it null.
     */
    private String certificatePrice;
    /**
     * Read only for type 3; defaults to false.
     */
    private boolean subscribeEnable;

    /**
     * Base constructor; the other two chain to it and then each set one right-panel value.
     */
    public LeftPanelItem(int type, int resId, MainFragment fragment) {
        this.type = type;
        this.resId = resId;
        this.fragment = fragment;
    }

    public LeftPanelItem(int type, int resId, MainFragment fragment, boolean subscribeEnabled) {
        this(type, resId, fragment);
        this.subscribeEnable = subscribeEnabled;
    }

    public LeftPanelItem(int type, int resId, MainFragment fragment, String certificatePrice) {
        this(type, resId, fragment);
        this.certificatePrice = certificatePrice;
    }


    @Override
    public int getType() {
        return type;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {

        Tag tag;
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

        // Order matters: setItem runs before the colours are applied, so getTextColor overrides
        // the title colour that setSubscription and setCertificate set.
        tag.title.setText(resId);
        setItem(tag, type);

        // items of type 7 are never shown as selected
        boolean state = itemSelected == this && itemSelected.getType() != 7;
        tag.icon.setBackgroundResource(getBackgroundResource(type, state));
        tag.title.setTextColor(getTextColor(type, state));

        // Selected rows hide the divider after setItem has set it. Unselected rows keep what
        // setItem chose, which also resets a recycled row that had been selected.
        if (state) {
            tag.background.setBackgroundColor(fragment.getResources().getColor(R.color.red_background));
            tag.divider.setVisibility(View.INVISIBLE);
        } else {
            tag.background.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }


    /**
     * Each branch sets both rightPanel and divider visibility, so a recycled row does not keep
     * another type's settings; a type outside 0 to 6 changes neither.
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
        }

    }

    /**
     * Types 3 and 4 use the text_blue colour when not selected and the other types are black.
     * Every type from 0 to 6 turns white when selected, while an unknown type stays black.
     */
    private int getTextColor(int type, boolean state) {
        int color = Color.BLACK;
        switch (type) {
            case 0:
                color = state ? Color.WHITE : Color.BLACK;
                break;
            case 1:
                color = state ? Color.WHITE : Color.BLACK;
                break;
            case 2:
                color = state ? Color.WHITE : Color.BLACK;
                break;
            case 3:
                color = state ? Color.WHITE : fragment.getResources().getColor(R.color.text_blue);
                break;
            case 4:
                color = state ? Color.WHITE : fragment.getResources().getColor(R.color.text_blue);
                break;
            case 5:
                color = state ? Color.WHITE : Color.BLACK;
                break;
            case 6:
                color = state ? Color.WHITE : Color.BLACK;
                break;
        }
        return color;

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
     * Shows a checker image in the right panel, chosen by subscribeEnable, with no divider.
     */
    private void setSubscription(Tag tag, int type) {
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
     * An empty or null certificatePrice leaves whatever text the recycled RobotoTextView already
     * held.
     */
    private void setCertificate(Tag tag, int type) {
        tag.title.setTextColor(fragment.getResources().getColor(R.color.text_blue));
        tag.rightPanel.setVisibility(View.VISIBLE);
        tag.rightPanelText.setVisibility(View.VISIBLE);
        tag.rightPanelText.setTextStyle(1);
        if (!TextUtils.isEmpty(certificatePrice)) {
            tag.rightPanelText.setText(certificatePrice);
        }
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
     * Returns 0 for a type outside 0 to 6, and setBackgroundResource(0) then leaves the icon with
     * no background.
     */
    private int getBackgroundResource(int type, boolean state) {
        int resource = 0;
        switch (type) {
            case 0:
                resource = state ? R.drawable.icon_queue_selected : R.drawable.icon_queue_normal;
                break;
            case 1:
                resource = state ? R.drawable.icon_paid_movies_selected : R.drawable.icon_paid_movies_normal;
                break;
            case 2:
                resource = state ? R.drawable.icon_history_selected : R.drawable.icon_history_normal;
                break;
            case 3:
                resource = state ? R.drawable.icon_movie_subscription_selected : R.drawable.icon_movie_subscription_normal;
                break;
            case 4:
                resource = state ? R.drawable.icon_movie_certificate_selected : R.drawable.icon_movie_certificate_normal;
                break;
            case 5:
                resource = state ? R.drawable.icon_movie_personal_selected : R.drawable.icon_movie_personal_normal;
                break;
            case 6:
                resource = state ? R.drawable.icon_movie_social_selected : R.drawable.icon_movie_social_normal;
                break;
        }
        return resource;
    }


    /**
     * View holder stored on the row with setTag, so a recycled row skips the findViewById calls.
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


}
