/*
 * Holds the views of a tech shields block plus a mutable mState, and leaves setState, which takes
 * a TechShieldsBlockState, to the concrete subclass. The views form three named RelativeLayout
 * blocks (languages, qualities, subtitles) with their value views, two dividers, and a set of
 * separate quality markers.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardTechShieldsBlockLayoutBinding extends ViewDataBinding {
  public final LinearLayout body;

  public final View divider1;

  public final View divider2;

  /**
   * languagesBlock, qualitiesBlock and subtitlesBlock pair with languagesValue, qualitiesValue and
   * subtitlesValue respectively.
   */
  public final RelativeLayout languagesBlock;

  public final UiKitTextView languagesValue;

  public final RelativeLayout qualitiesBlock;

  public final LinearLayout qualitiesValue;

  /**
   * Seven UiKitTextView quality fields (quality3d, quality4k, quality51, qualityFullhd, qualityHd,
   * qualityHdr, qualityHdr10plus) plus the qualityDolby LinearLayout are each kept in their own
   * field, so code can reach any one of them directly.
   */
  public final UiKitTextView quality3d;

  public final UiKitTextView quality4k;

  public final UiKitTextView quality51;

  public final LinearLayout qualityDolby;

  public final UiKitTextView qualityFullhd;

  public final UiKitTextView qualityHd;

  public final UiKitTextView qualityHdr;

  public final UiKitTextView qualityHdr10plus;

  public final RelativeLayout subtitlesBlock;

  public final UiKitTextView subtitlesValue;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public TechShieldsBlockState mState;

  public ContentCardTechShieldsBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout body, View divider1, View divider2,
      RelativeLayout languagesBlock, UiKitTextView languagesTitle, UiKitTextView languagesValue,
      RelativeLayout qualitiesBlock, UiKitTextView qualitiesTitle, LinearLayout qualitiesValue,
      UiKitTextView quality3d, UiKitTextView quality4k, UiKitTextView quality51,
      LinearLayout qualityDolby, UiKitTextView qualityFullhd, UiKitTextView qualityHd,
      UiKitTextView qualityHdr, UiKitTextView qualityHdr10plus, RelativeLayout subtitlesBlock,
      UiKitTextView subtitlesTitle, UiKitTextView subtitlesValue) {
    // Stored fields take the constructor arguments of the same names; the base class gets the
    // component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.languagesBlock = languagesBlock;
    this.languagesValue = languagesValue;
    this.qualitiesBlock = qualitiesBlock;
    this.qualitiesValue = qualitiesValue;
    this.quality3d = quality3d;
    this.quality4k = quality4k;
    this.quality51 = quality51;
    this.qualityDolby = qualityDolby;
    this.qualityFullhd = qualityFullhd;
    this.qualityHd = qualityHd;
    this.qualityHdr = qualityHdr;
    this.qualityHdr10plus = qualityHdr10plus;
    this.subtitlesBlock = subtitlesBlock;
    this.subtitlesValue = subtitlesValue;
  }

  public abstract void setState(TechShieldsBlockState state);

}
