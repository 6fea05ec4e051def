/*
 * Serves a list of fragments to the project's FragmentStatePagerAdapter and reads each page title
 * from its fragment. A hook swaps a replacement fragment into the list at the old one's slot.
 */
package ru.valvonex.client.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import ru.valvonex.client.ui.fragments.BaseFragment;
import ru.valvonex.client.ui.viewpager.FragmentStatePagerAdapter;
import ru.valvonex.client.ui.viewpager.TitleProvider;

public class FragmentPageAdapter extends FragmentStatePagerAdapter implements
        TitleProvider {

    private List<Fragment> mList;

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsList(List<Fragment> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public String getTitle(int position) {
        // Every fragment in the list must be a BaseFragment or the cast fails; with no list the
        // title is empty.
        return mList != null ? ((BaseFragment) mList.get(position)).title : ""; //$NON-NLS-1$
    }

    @Override
    protected void handleGetItemInvalidated(View container,Fragment oldFragment, Fragment newFragment) {
        // The new fragment keeps the old one's slot; an old fragment not in the list leaves the
        // list unchanged.
        int indx = mList.indexOf(oldFragment);
        if (indx>-1) {
            mList.set(indx, newFragment);
        }
    }
    
    @Override
    protected int getFragmentPosition(Fragment fragment) {
        // Gives -1 for a fragment not in the list.
        return mList.indexOf(fragment);
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
    }
    
}
