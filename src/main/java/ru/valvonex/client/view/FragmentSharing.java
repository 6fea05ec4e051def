/*
 * Shows a list of share targets for one content item taken from the fragment arguments.
 * ShareMenuAdapter builds a fixed list of rows: a title divider followed by menu items.
 * onListItemClick passes a tap on a row to that item's onCLick. Each item's onCLick packs its
 * sharing type and the content item into a Bundle and opens screen 23. That is the value
 * FragmentShare.getName returns, and FragmentShare reads the same two keys.
 */
package ru.valvonex.client.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.widget.StandartItem;
import ru.valvonex.framework.view.BaseListFragment;
import ru.valvonex.framework.view.BaseMenuItem;
import ru.valvonex.framework.view.IListItem;

@Deprecated
public class FragmentSharing extends BaseListFragment {

    /**
     * Created in onActivityCreated, so it is null before then.
     */
    ShareMenuAdapter adapter;

    ShortContentInfo contentInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed unchanged into every item's bundle; FragmentShare checks it for null before using
        // it.
        contentInfo = getArguments().getParcelable("short_content_info");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Rows that are not StandartItem instances ignore taps.
        Object object = ((ShareMenuAdapter)adapter).getItem(position);
        if (object instanceof StandartItem) ((StandartItem)object).onCLick();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter's items call getString in their initializers, which needs the fragment
        // attached to an activity, so it is built here rather than earlier.
        adapter = new ShareMenuAdapter();
        ListView listView = getListView();
        // Zero divider height, a custom selector and a transparent cache color leave the look of
        // each row to its own layout.
        listView.setDividerHeight(0);
        listView.setSelector(R.drawable.list_selector);
        listView.setCacheColorHint(Color.TRANSPARENT);
        setListAdapter(adapter);
    }

    class ShareMenuAdapter extends BaseAdapter {

        public ShareMenuAdapter() {
            // Sets up our adapter
            validateData();
        }

        List<IListItem> data;

        public void validateData() {
            // Rebuilt from scratch on each call, so repeated calls do not duplicate rows;
            // notifyDataSetChanged then tells the list to redraw.
            data = new ArrayList<IListItem>();
            data.add(new StandartItem.DividerItem() {
                @Override
                public View getView(LayoutInflater inflater, View convertView) {
                    // Reuses the recycled view when one is given and otherwise inflates the title
                    // layout.
                    View v = convertView;
                    if (v == null) {
                        v = inflater.inflate(R.layout.share_title, null);
                    }
                    return v;
                }
            });
            // Row order here sets the menu order: the title, then the items for types 0, 1, 2, 4
            // and 5.
            data.add(itemVkontakte);
            data.add(itemFacebook);
            data.add(itemTwitter);
            data.add(itemMyWorld);
            data.add(itemMail);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; taps are resolved by position in onListItemClick.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each item builds its own view from the adapter's inflater and the recycled view.
            return data.get(position).getView(getLayoutInflater(), convertView);
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getType();
        }

        @Override
        public int getViewTypeCount() {
            // ListView recycles views by type, so every getType value returned by the rows must
            // fall in 0 to 4.
            return 5;
        }


        StandartItem itemVkontakte = new StandartItem(0, getString(R.string.sharing_vkontakte), -1,
                R.drawable.sharing_vkontakte) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                // Type 0 here matches case 0 in FragmentShare; the other items differ only in type
                // number, label and icon.
                bundle.putInt("sharing_type_key", 0);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };

        StandartItem itemFacebook = new StandartItem(0, getString(R.string.sharing_facebook), -1,
                R.drawable.sharing_facebook) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                bundle.putInt("sharing_type_key", 1);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };
        
        StandartItem itemTwitter = new StandartItem(0, getString(R.string.sharing_twitter), -1,
                R.drawable.sharing_twitter) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                bundle.putInt("sharing_type_key", 2);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };

        BaseMenuItem itemOdnoklassniki = new StandartItem(0, getString(R.string.sharing_odnoklassniki), -1,
                R.drawable.sharing_odnoklassniki) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                bundle.putInt("sharing_type_key", 3);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };

        StandartItem itemMyWorld = new StandartItem(0, getString(R.string.sharing_my_world), -1,
                R.drawable.sharing_my_world) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                bundle.putInt("sharing_type_key", 4);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };

        StandartItem itemMail = new StandartItem(0, getString(R.string.sharing_email), -1,
                R.drawable.sharing_email) {
            @Override
            public void onCLick() {
                Bundle bundle = new Bundle();
                bundle.putInt("sharing_type_key", 5);
                bundle.putParcelable("short_content_info", contentInfo);
                showFragmentTwo(bundle, 23);
            }
        };
    }
}
