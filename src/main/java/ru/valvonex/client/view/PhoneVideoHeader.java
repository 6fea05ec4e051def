/*
 * Supplies the video header row for a content list, built on BaseVideoHeader's holder pattern.
 * getView inflates the landscape header layout only when no recycled view is given, binds a new
 * Holder through initHolder and stores it as the view's tag; a recycled view yields its holder
 * from that tag. In both cases setHeader fills the holder from the content info held by the base
 * class. A click opens the poster image in a picture dialog.
 */
package ru.valvonex.client.view;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ContentCardItems.BaseVideoHeader;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class PhoneVideoHeader extends BaseVideoHeader<PhoneVideoHeader.Holder> implements View.OnClickListener {
    public boolean isShort = false;

    /**
     * Adds nothing to VideoHeaderHolder; it exists so the base class can be parameterized with
     * this header's own holder type.
     */
    protected static class Holder extends VideoHeaderHolder {

    }

    public PhoneVideoHeader(MainFragment mFragment, ShortContentInfo mShortContentInfo) {
        super(mFragment, mShortContentInfo);
    }

    @Override
    public int getType() {
        return FilmSerialFragment.TYPE_VIDEO_HEADER;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        Holder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.film_header_land, null);
            holder = new Holder();

            initHolder(holder, convertView);
            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();
        setHeader(holder);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Uses the poster field of the content info passed to the constructor, shown over the
        // owning fragment.
        ViewUtils.showPictureDialog(mFragment, mShortContentInfo.poster);
    }
}
