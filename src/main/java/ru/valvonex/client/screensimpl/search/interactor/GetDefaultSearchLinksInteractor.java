/*
 * Supplies the four preset search suggestions: 4K, HDR, 3D and 5.1 sound. Each item gets its label
 * from a string resource through the repository's string wrapper, one shared default icon, an
 * index from 0 to 3 and a SearchPresetType. The built array is stored in mContents when it reaches
 * a subscriber. Later calls return that stored array without touching resources again.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.basesearch.BaseSearchPresenter;
import ru.valvonex.client.screensimpl.search.repository.DefaultSearchPresetRepository;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.screen.SearchPresetType;
import ru.valvonex.screensearch.R;
import ru.valvonex.utils.ArrayUtils;

/**
 * This class provides preset search link items
 *
 */
public final class GetDefaultSearchLinksInteractor {

    private final DefaultSearchPresetRepository mDefaultSearchPresetRepository;
    /**
     * Null or empty means the presets have not been delivered yet. It is assigned only inside
     * doOnNext below, and since it is public, outside code can also replace it.
     */
    public SuggestItemState[] mContents;

    GetDefaultSearchLinksInteractor(DefaultSearchPresetRepository defaultSearchPresetRepository) {
        mDefaultSearchPresetRepository = defaultSearchPresetRepository;
    }

    public Observable<SuggestItemState[]> doBusinessLogic() {
        // Once the cache holds any items, the same array instance is emitted again, so changes
        // made by a receiver show up on later calls.
        if (!ArrayUtils.isEmpty(mContents)) {
            return Observable.just(mContents);
        }
        final DefaultSearchPresetRepository repository = mDefaultSearchPresetRepository;
        // The icon is fetched once, and the same Drawable instance is used by all four items.
        final Drawable icon = repository.mDrawableResourceWrapper.getDrawable(BaseSearchPresenter.SuggestIcons.DEFAULT.mIcon);
        // The index arguments 0 to 3 follow the array order, so index and array slot agree for
        // every preset.
        final SuggestItemState[] presets = new SuggestItemState[]{
                SuggestItemState.createDefault(new SpannableStringBuilder(repository.mStringResourceWrapper.getString(R.string.preset_video_4k)),
                        icon, 0, SearchPresetType.FOUR_K_UHD),
                SuggestItemState.createDefault(new SpannableStringBuilder(repository.mStringResourceWrapper.getString(R.string.preset_video_hdr)),
                        icon, 1, SearchPresetType.HDR),
                SuggestItemState.createDefault(new SpannableStringBuilder(repository.mStringResourceWrapper.getString(R.string.preset_video_3d)),
                        icon, 2, SearchPresetType.THREE_D),
                SuggestItemState.createDefault(new SpannableStringBuilder(repository.mStringResourceWrapper.getString(R.string.preset_video_5_1)),
                        icon, 3, SearchPresetType.FIVE_ONE_SOUND)
        };
        // Wrapping in SuccessResult and unwrapping with get emits the same array unchanged. The
        // cache is filled only when a subscriber receives it, so calling this without subscribing
        // leaves mContents empty and the presets are built again on the next call.
        return Observable.just(new SuccessResult<>(presets))
                .map(RequestResult::get)
                .doOnNext(suggestItemStates -> mContents = suggestItemStates);
    }

}
