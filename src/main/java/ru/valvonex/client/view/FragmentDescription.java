/*
 * Shows a content item's HTML description with its title in the action bar, reading the item from
 * serialized arguments. The action bar turns blue when the item has nothing free.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.Serializer;

public class FragmentDescription extends MainFragment {
    private ShortContentInfo mContentInfo;

    @Override
    public void onStart() {
        super.onStart();
        // Relies on mContentInfo, which is assigned in onCreateView.
        if (!mContentInfo.hasFree()) {
            setActionBarColor(getColor(R.color.blue_background));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        displayHomeAsUp(true);
        View view = inflater.inflate(R.layout.fragment_description, null);
        TextView descriptionText = (TextView) view.findViewById(R.id.text_description);

        Bundle bundle = getArgs();
        mContentInfo = (ShortContentInfo) Serializer.read(bundle.getByteArray("short_content_info"));

        // A null description leaves the text view as inflated.
        if (mContentInfo.description != null) {
            descriptionText.setText(Html.fromHtml(mContentInfo.description));
        }

        setActionBarTitle(mContentInfo.title);
        return view;
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    protected void setUpActionButtons() {

    }
}
