/*
 * List item that shows one line with a content's award and nomination counts and, when tapped,
 * opens another screen for the same content. setContentInfo must supply the data before getView
 * binds it; until then the text is blank. The short info is what gets serialized on click.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class NominationAwards implements IListItem, View.OnClickListener {
    /**
     * Item type given by the creator and returned unchanged from getType, so the list can match
     * recycled views to this item.
     */
    private final int TYPE;
    private FullContentInfo fullContentInfo;
    private ShortContentInfo shortContentInfo;
    private TextView text;
    private final MainActivity activity;

    public NominationAwards(int type, final MainActivity activity) {
        this.TYPE = type;
        this.activity = activity;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isListSelected) {

        // The text view is looked up and set to 16dp only when a new view is inflated; later calls
        // reuse the cached reference.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.film_serial_description, null);
            text = (TextView) convertView.findViewById(R.id.text_description);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }

        if (fullContentInfo != null) {
            // Each count is followed by one of three string resources, chosen by BaseUtils.getText
            // from that count.
            String awards = fullContentInfo.countAwards + " " + BaseUtils.getText(fullContentInfo.countAwards, R.string.award_one, R.string.award_two, R.string.award_many, activity);
            String nominations = fullContentInfo.countNominations + " " + BaseUtils.getText(fullContentInfo.countNominations, R.string.nomination_one, R.string.nomination_two, R.string.nomination_many, activity);
            // With zero awards only the nominations phrase is shown; otherwise both phrases
            // appear, joined by a comma.
            if (fullContentInfo.countAwards == 0) {
                text.setText(nominations);
            } else {
                text.setText(awards + ", " + nominations);
            }
        } else {
            text.setText("");
        }
        convertView.setClickable(true);
        convertView.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The short content info is serialized to bytes under the "short_content_info" key, for
        // the fragment that showFragTwo opens.
        bundle.putByteArray("short_content_info", Serializer.toBytes(shortContentInfo));

        activity.showFragTwo(bundle, 15);
    }

    public void setContentInfo(FullContentInfo fullContentInfo, ShortContentInfo shortContentInfo) {
        this.fullContentInfo = fullContentInfo;
        this.shortContentInfo = shortContentInfo;
    }

}
