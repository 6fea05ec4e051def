/*
 * Consumes RxJava state emissions for the lower parts of the content screen. An id of 0 binds the
 * additional materials block and its buy button. Any other id binds the see-also recommendations
 * list. The adapters and saved scroll positions live on ContentScreen and are reused across
 * emissions. Each new state replaces the adapter items and then restores the earlier scroll
 * offset.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsButtonsState;
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.ViewUtils;

public final class ContentScreenMaterialsConsumer implements Consumer {
    // Selects which of the two state handlers runs
    public final int $id;
    public final ContentScreen screen;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0: {
                final AdditionalMaterialsState state = (AdditionalMaterialsState) obj;
                final ContentScreenLayoutBinding binding = this.screen.getLayoutBinding();
                // The block is bound only when both the state and the layout binding exist. A null
                // state leaves the block's earlier content in place.
                if (state != null && binding != null) {
                    final AdditionalMaterialsButtonsState buttonsState = state.buttonsState;
                    // A NONE button state sets a base style first. If the button-text branch below
                    // also runs, it sets the style again, and that later call wins.
                    if (buttonsState != null && buttonsState.contentButtonState == ContentButtonState.NONE) {
                        binding.additionalMaterials.buyButton.setStyle(R.style.ran_shinnok);
                    }
                    binding.additionalMaterials.setAdditionalMaterials(state);
                    // The items are set before the adapter is applied and the position restored,
                    // so the restored offset applies to the new list.
                    this.screen.mAdditionalMaterialsAdapter.setItems(state.episodes);
                    ViewUtils.applyAdapter(binding.additionalMaterials.additionalMaterialsRecycler,
                            this.screen.mAdditionalMaterialsAdapter);
                    ViewUtils.restoreScrollPosition(binding.additionalMaterials.additionalMaterialsRecycler,
                            this.screen.mAdditionalMaterialsScrollPosition);
                    // A new visibility listener is added on every emission, and each one keeps the
                    // state it was created with.
                    binding.additionalMaterials.additionalMaterialsRecycler.addOnVisibleItemsListener(
                            new ContentScreenAdditionalMaterialsVisibleListener(this.screen, state, binding));
                }
                // Text, subtitle, style and price are applied to the buy button only when the
                // state has a non-null buttonText.
                if (state != null) {
                    final AdditionalMaterialsButtonsState buttonsState = state.buttonsState;
                    final UiKitButton buyButton = this.screen.getLayoutBinding().additionalMaterials.buyButton;
                    if (buttonsState != null && buttonsState.buttonText != null) {
                        final String buttonSubtitle = buttonsState.buttonSubtitle;
                        if (buttonSubtitle != null) {
                            buyButton.setSubtitle(buttonSubtitle);
                        }
                        // The style depends on the subtitle: kioshi_motaro when a subtitle exists,
                        // kioshi_shinnok when it is null.
                        buyButton.setStyle(buttonSubtitle != null ? R.style.kioshi_motaro : R.style.kioshi_shinnok);
                        final String minPrice = buttonsState.minPrice;
                        // With a minimum price, the title is built by mDiscountString from the
                        // button text and that price. Without one, the plain button text is shown.
                        if (minPrice != null) {
                            buyButton.setTitle(this.screen.mDiscountString.build(buttonsState.buttonText, minPrice));
                        } else {
                            buyButton.setTitle(buttonsState.buttonText);
                        }
                    }
                }
                break;
            }
            default: {
                final ContentRecommendationsState state = (ContentRecommendationsState) obj;
                final ContentScreenLayoutBinding binding = this.screen.getLayoutBinding();
                // The state goes to the binding and its recommendations go to
                // mRecommendationsAdapter. The see-also list then returns to
                // mSeeAlsoScrollPosition.
                binding.setContentRecommendationsState(state);
                this.screen.mRecommendationsAdapter.setItems(state.recommendations);
                ViewUtils.restoreScrollPosition(binding.seeAlsoList, this.screen.mSeeAlsoScrollPosition);
                break;
            }
        }
    }

    public ContentScreenMaterialsConsumer(ContentScreen screen, int $id) {
        this.$id = $id;
        this.screen = screen;
    }
}
