/*
 * A header row for content details that inflates the landscape film header layout and fills it
 * through the base class's setHeader. Clicking it opens the content's poster in a picture dialog.
 */
package ru.valvonex.client.view;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ContentCardItems.VideoHeaderBase;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class VideoHeader extends VideoHeaderBase<VideoHeader.Tag> implements View.OnClickListener {

    public boolean isShort = false;

    public VideoHeader(ShortContentInfo shortContentInfo, MainFragment fragment) {
        super(shortContentInfo, fragment);
    }

    @Override
    public int getType() {
        return 37;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        Tag tag;
        // A new view gets a Tag set up by initTag; a recycled view reuses its Tag, and setHeader
        // refills it in both cases.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.film_header_land, null);
            tag = new Tag();
            initTag(tag, convertView);
            convertView.setTag(tag);
        }else{
            tag = (Tag)convertView.getTag();
        }
        setHeader(tag);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.showPictureDialog(fragment, shortContentInfo.poster);
    }

    static class Tag extends VideoHeaderBase.VideoHeaderTag{}
}
