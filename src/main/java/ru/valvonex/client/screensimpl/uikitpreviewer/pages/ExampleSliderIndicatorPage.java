/*
 * Shows two slider indicators. One follows a ViewPager of ten randomly coloured pages, and the
 * other follows an auto-scrolling RecyclerView of a hundred randomly coloured items. The
 * constructor wires the adapters and indicators with auto-scroll stopped, and onStart and onStop
 * then start and stop it, so scrolling runs only while the page is started.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleSliderIndicatorLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleSliderIndicatorPage extends BaseTabPage<ExampleSliderIndicatorLayoutBinding> {

    public ExampleSliderIndicatorPage(final Context context) {
        super(context);

        mLayoutBinding.pager.setAdapter(new Adapter1());
        mLayoutBinding.indicator1.setViewPager(mLayoutBinding.pager);

        // Auto-scroll is halted before the adapter and the start position are set, and it resumes
        // only in onStart.
        mLayoutBinding.recycler.stopAutoScroll();
        mLayoutBinding.recycler.setAdapter(new Adapter2());
        // Starting at item 50 of 100 leaves items on both sides to scroll to.
        mLayoutBinding.recycler.setCurrentItem(50, false);
        mLayoutBinding.recycler.setAutoScrollDelay(3000);
        mLayoutBinding.indicator2.setRecyclerView(mLayoutBinding.recycler);
        // The indicator's progress duration is given the same value, 3000, as the auto-scroll
        // delay above.
        mLayoutBinding.indicator2.setProgressDurationTime(3000);
    }

    @Override
    public String getTitle() {
        return "SliderIndicator";
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_slider_indicator_layout;
    }

    @Override
    public void onStart() {
        mLayoutBinding.recycler.startAutoScroll();
    }

    @Override
    public void onStop() {
        mLayoutBinding.recycler.stopAutoScroll();
    }

    @Override
    public void onDetach() {

    }

    /**
     * instantiateItem adds a new plain View to the container and returns that view as the page
     * key, which is why isViewFromObject compares by identity and destroyItem removes the same
     * object. A page that is destroyed and later recreated gets a new random colour.
     */
    public static final class Adapter1 extends PagerAdapter {

        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View view = new View(container.getContext());
            final Random rnd = new Random();
            // nextInt(256) yields 0 to 255 for each channel, and alpha 0xFF keeps the colour
            // opaque.
            view.setBackgroundColor(Color.argb(0xFF, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * The colour is chosen only in onCreateViewHolder, and onBindViewHolder is empty. A recycled
     * holder therefore keeps its original colour whatever position it is bound to, so two
     * far-apart positions can show the same colour.
     */
    public static final class Adapter2 extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return 100;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = new View(parent.getContext());
            final Random rnd = new Random();
            view.setBackgroundColor(Color.argb(0xFF, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
            return new Holder(view);
        }

        public static final class Holder extends RecyclerView.ViewHolder {

            public Holder(final View itemView) {
                super(itemView);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        }

    }

}
