/*
 * Leanback presenter that renders an IContent as a description block with a title, a subtitle, an
 * HD badge and a synopsis. The holder looks up the four views once when it is created. Binding
 * only fills them from the content and unbinding leaves them untouched, so each bind overwrites
 * every field.
 */
package ru.valvonex.client.tv.presentation.ui.presenter;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.IContent;

public final class DetailsDescriptionPresenterNew extends Presenter {
    private final Context mContext;

    public DetailsDescriptionPresenterNew(Context context) {
        super();
        mContext = context;
    }

    public static final class DetailsViewHolder extends ViewHolder {
        final TextView tvTitle;
        final ImageView ivHd;
        final TextView tvSubtitle;
        final TextView tvDescription;

        DetailsViewHolder(View viewRoot) {
            super(viewRoot);
            tvTitle = (TextView)viewRoot.findViewById(R.id.tv_title);
            ivHd = (ImageView)viewRoot.findViewById(R.id.iv_hd);
            tvSubtitle = (TextView)viewRoot.findViewById(R.id.tv_subtitle);
            tvDescription = (TextView)viewRoot.findViewById(R.id.tv_description);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with the stored context and no parent, so the layout parameters of the root
        // element are not applied against the container.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.details_description_new, null);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        final DetailsViewHolder holder = (DetailsViewHolder)viewHolder;
        // Items must be IContent; any other type throws ClassCastException here.
        final IContent content = (IContent)item;
        final Context context = mContext;

        holder.tvTitle.setText(content.getTitle());
        // For a title string "A" and restriction text "B" the subtitle reads "A, B"; a null
        // restriction text shows as "null" through string concatenation.
        final String subtitleString = ContentUtils.createTitleString(context.getResources(), content) + ", " + content.getRestrictText();
        holder.tvSubtitle.setText(subtitleString);
        // GONE rather than INVISIBLE, so the badge gives up its space when HD is not available.
        holder.ivHd.setVisibility(content.isHDAvailable() ? View.VISIBLE : View.GONE);
        holder.tvDescription.setText(content.getSynopsis());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
