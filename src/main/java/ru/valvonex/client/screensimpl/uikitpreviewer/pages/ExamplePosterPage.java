/*
 * Builds a preview tab of poster cards. The constructor inflates each card from its own item
 * layout and sets its badges, age ratings, styles, progress or button listeners. It then hands
 * each fixed group of cards to an ExampleListAdapter for one of eight lists, posters1 to posters8,
 * in the page binding. Most cards register the page itself as their click listener, so onClick
 * locks the tapped card and posts an unlock back onto the same view. The lifecycle hooks do
 * nothing, and getTitle and getLayoutId supply the tab label and the layout behind the binding.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import ru.valvonex.client.screensimpl.uikitpreviewer.adapters.ExampleListAdapter;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExamplePosterTypePersonItemBinding;
import ru.valvonex.screenpreviewer.databinding.ExamplePostersLayoutBinding;
import ru.valvonex.uikit.poster.UiKitBasePosterBlock;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;
import ru.valvonex.uikit.poster.UiKitFixedSlimPosterBlock;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;
import ru.valvonex.uikit.tabs.BaseTabPage;

/**
 * Implementing View.OnClickListener lets this one instance serve every card that calls
 * setOnClickListener(this); the page keeps no per-card state, so each card's lock lives only in
 * the card itself.
 */
public final class ExamplePosterPage extends BaseTabPage<ExamplePostersLayoutBinding> implements View.OnClickListener {

    /**
     * The whole page is assembled once here. onStart and onStop never touch the cards, so a lock
     * set by a click stays until its posted unlock runs.
     */
    public ExamplePosterPage(final Context context) {
        super(context);

        // Every inflate below passes a null root with attachToRoot false, so the layout_
        // attributes on each item layout's root are not applied by the inflater, and the card
        // stays detached until its list shows it.
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The cast needs the root element of example_poster_type_poster_item to be a
        // UiKitSlimPosterBlock, otherwise the constructor throws ClassCastException; each cast
        // below has the same requirement for its own layout and class.
        final UiKitSlimPosterBlock poster1Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_poster_item, null, false);
        // The first row pairs each card with a different subtitle style (default, subscription,
        // paid), so the three status looks can be compared side by side.
        poster1Block.setSubtitleStyle(R.style.slim_poster_status_default);
        poster1Block.setOnClickListener(this);

        final UiKitSlimPosterBlock poster2Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_poster_item, null, false);
        // poster2 uses the same layout as poster1 and differs only by the age rating of 16 and the
        // subscription subtitle style.
        poster2Block.setAgeRating(16);
        poster2Block.setSubtitleStyle(R.style.slim_poster_status_subscription);
        poster2Block.setOnClickListener(this);

        // The third card switches to the poster_back_item layout and carries an amount badge of 47
        // together with the paid style.
        final UiKitSlimPosterBlock poster3Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_poster_back_item, null, false);
        poster3Block.setAmountBadge(47);
        poster3Block.setSubtitleStyle(R.style.slim_poster_status_paid);
        poster3Block.setOnClickListener(this);

        final ExampleListAdapter slimListAdapter = new ExampleListAdapter(
                poster1Block,
                poster2Block,
                poster3Block
        );
        // mLayoutBinding is read right after super(context), so the base constructor must already
        // have set it for this page's binding type.
        mLayoutBinding.posters1.setAdapter(slimListAdapter);

        // Person items are inflated through DataBindingUtil rather than cast, which exposes the
        // poster child. The click listener goes on the root view, and onClick later casts that
        // root to UiKitBasePosterBlock.
        final ExamplePosterTypePersonItemBinding personItemBinding1 = DataBindingUtil.inflate(inflater, R.layout.example_poster_type_person_item, null, false);
        personItemBinding1.getRoot().setOnClickListener(this);

        final ExamplePosterTypePersonItemBinding personItemBinding2 = DataBindingUtil.inflate(inflater, R.layout.example_poster_type_person_item, null, false);
        // Only the second person item gets a badge (7), while the first keeps whatever the layout
        // gives it.
        personItemBinding2.poster.setAmountBadge(7);
        personItemBinding2.getRoot().setOnClickListener(this);

        final ExampleListAdapter fixedListAdapter = new ExampleListAdapter(
                personItemBinding1.getRoot(),
                personItemBinding2.getRoot()
        );
        mLayoutBinding.posters2.setAdapter(fixedListAdapter);

        // The teaser row repeats the first row's pattern: a default card, then 12 with the
        // subscription style, then 18 with the paid style.
        final UiKitSlimPosterBlock slimPoster1Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_teaser_item, null, false);
        slimPoster1Block.setOnClickListener(this);

        final UiKitSlimPosterBlock slimPoster2Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_teaser_item, null, false);
        slimPoster2Block.setAgeRating(12);
        slimPoster2Block.setSubtitleStyle(R.style.slim_poster_status_subscription);
        slimPoster2Block.setOnClickListener(this);

        final UiKitSlimPosterBlock slimPoster3Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_teaser_item, null, false);
        slimPoster3Block.setAgeRating(18);
        slimPoster3Block.setSubtitleStyle(R.style.slim_poster_status_paid);
        slimPoster3Block.setOnClickListener(this);

        final ExampleListAdapter teaserListAdapter = new ExampleListAdapter(
                slimPoster1Block,
                slimPoster2Block,
                slimPoster3Block
        );
        mLayoutBinding.posters3.setAdapter(teaserListAdapter);

        final UiKitSlimPosterBlock thumb1Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_item, null, false);
        thumb1Block.setOnClickListener(this);

        final UiKitSlimPosterBlock thumb2Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_item, null, false);
        // thumb2 differs from thumb1 and thumb3 only by its text badge; thumb4 uses the flood
        // layout, and thumb5 shows a finished state.
        thumb2Block.setTextBadge("новая серия");
        thumb2Block.setOnClickListener(this);

        final UiKitSlimPosterBlock thumb3Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_item, null, false);
        thumb3Block.setOnClickListener(this);

        final UiKitSlimPosterBlock thumb4Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_flood_item, null, false);
        thumb4Block.setOnClickListener(this);

        final UiKitSlimPosterBlock thumb5Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_item, null, false);
        // Progress 100 is used together with a completion text, so the thumb previews its fully
        // watched look; broadThumbBlock7 repeats this on the broad layout.
        thumb5Block.setProgress(100);
        thumb5Block.setCompleteText("Просмотрено");
        thumb5Block.setOnClickListener(this);

        final UiKitSlimPosterBlock upcomingThumb1Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_upcoming_item, null, false);
        // The first upcoming thumb sets both title and subtitle, while the second sets only the
        // subtitle and leaves the title to its layout.
        upcomingThumb1Block.setUpcomingTitle("45");
        upcomingThumb1Block.setUpcomingSubtitle("февраля");
        upcomingThumb1Block.setOnClickListener(this);

        final UiKitSlimPosterBlock upcomingThumb2Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_upcoming_item, null, false);
        upcomingThumb2Block.setUpcomingSubtitle("на этой неделе");
        upcomingThumb2Block.setOnClickListener(this);

        final UiKitSlimPosterBlock currentContentBlock = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_thumb_current_content_item, null, false);
        currentContentBlock.setCurrentContentText("Вечерний ургант");
        currentContentBlock.setOnClickListener(this);

        // This single adapter mixes four layouts (thumb, flood, upcoming, current content) in one
        // list of eight cards.
        final ExampleListAdapter thumbListAdapter = new ExampleListAdapter(
                thumb1Block, thumb2Block, thumb3Block,
                thumb4Block, thumb5Block, upcomingThumb1Block, upcomingThumb2Block, currentContentBlock
        );
        mLayoutBinding.posters4.setAdapter(thumbListAdapter);

        // Collection items get no configuration and no click listener, so tapping them never
        // reaches onClick and they never lock.
        final UiKitSlimPosterBlock collectionMinItem0Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_collection_item, null, false);
        final UiKitSlimPosterBlock collectionMinItem1Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_collection_item, null, false);
        final UiKitSlimPosterBlock collectionMinItem2Block = (UiKitSlimPosterBlock) inflater.inflate(R.layout.example_poster_type_collection_item, null, false);

        final ExampleListAdapter collectionMinListAdapter = new ExampleListAdapter(
                collectionMinItem0Block,
                collectionMinItem1Block,
                collectionMinItem2Block
        );
        mLayoutBinding.posters5.setAdapter(collectionMinListAdapter);

        // Broad posters each get a footer style plus a separate context-button listener that only
        // shows a short toast; the card body itself still goes to the page's onClick.
        final UiKitBroadPosterBlock broadPosterBlock1 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_poster_item, null, false);
        broadPosterBlock1.setFooterStyle(R.style.broad_poster_status_default);
        broadPosterBlock1.setOnClickListener(this);
        broadPosterBlock1.setContextButtonClickListener(view -> Toast.makeText(view.getContext(), "ContextButton Clicked", Toast.LENGTH_SHORT).show());

        final UiKitBroadPosterBlock broadPosterBlock2 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_poster_item, null, false);
        broadPosterBlock2.setFooterStyle(R.style.broad_poster_status_subscription);
        broadPosterBlock2.setContextButtonClickListener(view -> Toast.makeText(view.getContext(), "ContextButton Clicked", Toast.LENGTH_SHORT).show());
        broadPosterBlock2.setOnClickListener(this);

        final UiKitBroadPosterBlock broadPosterBlock3 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_poster_item, null, false);
        broadPosterBlock3.setFooterStyle(R.style.broad_poster_status_paid);
        broadPosterBlock3.setContextButtonClickListener(view -> Toast.makeText(view.getContext(), "ContextButton Clicked", Toast.LENGTH_SHORT).show());
        broadPosterBlock3.setOnClickListener(this);

        final UiKitBroadPosterBlock broadPosterBlock4 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_poster_item, null, false);
        broadPosterBlock4.setFooterStyle(R.style.broad_poster_status_error);
        broadPosterBlock4.setContextButtonClickListener(view -> Toast.makeText(view.getContext(), "ContextButton Clicked", Toast.LENGTH_SHORT).show());
        broadPosterBlock4.setOnClickListener(this);

        final ExampleListAdapter broadPosterListAdapter = new ExampleListAdapter(
                broadPosterBlock1,
                broadPosterBlock2,
                broadPosterBlock3,
                broadPosterBlock4
        );
        mLayoutBinding.posters6.setAdapter(broadPosterListAdapter);

        // Broad thumbs wire an action-button listener instead of a context-button one, again
        // showing only a short toast.
        final UiKitBroadPosterBlock broadThumbBlock1 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_item, null, false);
        broadThumbBlock1.setFooterStyle(R.style.broad_poster_status_default);
        broadThumbBlock1.setActionButtonClickListener(view -> Toast.makeText(view.getContext(), "ActionButton Clicked", Toast.LENGTH_SHORT).show());
        broadThumbBlock1.setOnClickListener(this);

        final UiKitBroadPosterBlock broadThumbBlock2 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_item, null, false);
        broadThumbBlock2.setActionButtonClickListener(view -> Toast.makeText(view.getContext(), "ActionButton Clicked", Toast.LENGTH_SHORT).show());
        broadThumbBlock2.setFooterStyle(R.style.broad_poster_status_subscription);
        broadThumbBlock2.setOnClickListener(this);

        final UiKitBroadPosterBlock broadThumbBlock3 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_item, null, false);
        broadThumbBlock3.setActionButtonClickListener(view -> Toast.makeText(view.getContext(), "ActionButton Clicked", Toast.LENGTH_SHORT).show());
        broadThumbBlock3.setFooterStyle(R.style.broad_poster_status_paid);
        broadThumbBlock3.setOnClickListener(this);

        final UiKitBroadPosterBlock broadThumbBlock4 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_item, null, false);
        broadThumbBlock4.setActionButtonClickListener(view -> Toast.makeText(view.getContext(), "ActionButton Clicked", Toast.LENGTH_SHORT).show());
        broadThumbBlock4.setFooterStyle(R.style.broad_poster_status_error);
        broadThumbBlock4.setOnClickListener(this);

        // broadThumbBlock5 gets no footer style, so its footer keeps the layout's setting.
        final UiKitBroadPosterBlock broadThumbBlock5 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_item, null, false);
        broadThumbBlock5.setActionButtonClickListener(view -> Toast.makeText(view.getContext(), "ActionButton Clicked", Toast.LENGTH_SHORT).show());
        broadThumbBlock5.setOnClickListener(this);

        // The two flood broad thumbs get neither a footer style nor an action-button listener.
        final UiKitBroadPosterBlock broadThumbBlock6 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_flood_item, null, false);
        broadThumbBlock6.setOnClickListener(this);

        final UiKitBroadPosterBlock broadThumbBlock7 = (UiKitBroadPosterBlock) inflater.inflate(R.layout.example_broad_poster_thumb_flood_item, null, false);
        broadThumbBlock7.setProgress(100);
        broadThumbBlock7.setCompleteText("Просмотрено");
        broadThumbBlock7.setOnClickListener(this);

        final ExampleListAdapter broadThumbListAdapter = new ExampleListAdapter(
                broadThumbBlock1,
                broadThumbBlock2,
                broadThumbBlock3,
                broadThumbBlock4,
                broadThumbBlock5,
                broadThumbBlock6,
                broadThumbBlock7
        );
        mLayoutBinding.posters7.setAdapter(broadThumbListAdapter);

        // Fixed slim posters are only given the shared click listener.
        final UiKitFixedSlimPosterBlock fixedSlimPoster1 = (UiKitFixedSlimPosterBlock) inflater.inflate(R.layout.example_fixed_slim_poster_item, null, false);
        fixedSlimPoster1.setOnClickListener(this);

        final UiKitFixedSlimPosterBlock fixedSlimPoster2 = (UiKitFixedSlimPosterBlock) inflater.inflate(R.layout.example_fixed_slim_poster_item, null, false);
        fixedSlimPoster2.setOnClickListener(this);

        final ExampleListAdapter fixedThumbListAdapter = new ExampleListAdapter(
                fixedSlimPoster1,
                fixedSlimPoster2
        );
        mLayoutBinding.posters8.setAdapter(fixedThumbListAdapter);
    }

    @Override
    public String getTitle() {
        return "Poster";
    }

    /**
     * The binding type ExamplePostersLayoutBinding must match this layout, and the lists posters1
     * to posters8 used by the constructor must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.example_posters_layout;
    }

    /**
     * No start, stop or detach work is needed, because nothing here runs repeatedly or holds
     * outside resources.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Every view passed here must be a UiKitBasePosterBlock, or both casts throw
     * ClassCastException.
     */
    @Override
    public void onClick(final View view) {
        // Show the locked state for a few seconds, then unlock again
        ((UiKitBasePosterBlock) view).setLocked(true);
        // The delay is 5000 ms, and the runnable is queued on the view itself. Each click queues
        // its own unlock, none is cancelled, and the lock is a plain flag. So with clicks at 0 s
        // and 3 s, the unlock queued at 0 s fires at 5 s and clears the lock three seconds before
        // the second unlock at 8 s.
        view.postDelayed(() -> ((UiKitBasePosterBlock) view).setLocked(false), 5000L);
    }
}
