/*
 * Fills the leanback details description panel from a ShortContentInfo item. Before any data is
 * read, it lets the subtitle wrap and uses reflection to set both body line limits of the view
 * holder to 20. It then sets the title at a pixel size taken from a dimension resource, a subtitle
 * joined from the title string and the restriction text, and the description. When the item
 * reports HD, it adds a sized HD icon to the right of the subtitle.
 */
package ru.valvonex.client.tv.ui;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ReflectUtils;

public class DetailsDescriptionPresenter extends AbstractDetailsDescriptionPresenter {

    /**
     * These strings must match the private field names in the leanback view holder, or
     * ReflectUtils.setField cannot reach the fields.
     */
    private static final String FIELD_NAME_M_BODY_MIN_LINES = "mBodyMinLines";
    private static final String FIELD_NAME_M_BODY_MAX_LINES = "mBodyMaxLines";
    /**
     * The same value is written to both the minimum and the maximum, so the body limit is 20 lines
     * either way.
     */
    private static final int DETAILS_DESCRIPTION_BODY_MAX_LINES = 20;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onBindDescription(AbstractDetailsDescriptionPresenter.ViewHolder viewHolder, Object item) {
        final TextView subtitle = viewHolder.getSubtitle();
        // The subtitle may hold the title string plus the restriction text, which can be longer
        // than one line.
        subtitle.setSingleLine(false);

        // the leanback view holder exposes no setters for the body line limits
        ReflectUtils.setField(viewHolder, FIELD_NAME_M_BODY_MIN_LINES, DETAILS_DESCRIPTION_BODY_MAX_LINES);
        ReflectUtils.setField(viewHolder, FIELD_NAME_M_BODY_MAX_LINES, DETAILS_DESCRIPTION_BODY_MAX_LINES);

        final TextView descriptionBody = viewHolder.getBody();
        final ShortContentInfo movie = (ShortContentInfo) item;
        // A null item leaves the title, subtitle and body text unchanged, though the line limits
        // above are still applied; an item of another type fails at the cast above.
        if (movie != null) {
            final Resources res = viewHolder.view.getResources();
            final TextView title = viewHolder.getTitle();
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.tv_movie_details_fragment_title_text_size));
            title.setText(movie.title);

            // For example, a titleString of "Drama" with restriction text "16+" gives "Drama,
            // 16+"; an empty or null titleString gives an empty subtitle even when restriction
            // text exists.
            subtitle.setText(TextUtils.isEmpty(movie.titleString) ? "" : movie.titleString + ", " + movie.getRestrictText());
            descriptionBody.setText(movie.description);

            if (movie.hd_available) {
                final Drawable drawableHD = res.getDrawable(R.drawable.ic_buy_hd);
                if (drawableHD != null) {
                    // setCompoundDrawables draws with the drawable's existing bounds, so without
                    // this step the icon would have no size.
                    drawableHD.setBounds(0, 0, (int) res.getDimension(R.dimen.tv_drawable_width), (int) res.getDimension(R.dimen.tv_drawable_height));
                    subtitle.setCompoundDrawables(null, null, drawableHD, null);
                    subtitle.setCompoundDrawablePadding((int) res.getDimension(R.dimen.tv_drawable_margin));
                }
            }
        }
    }
}
