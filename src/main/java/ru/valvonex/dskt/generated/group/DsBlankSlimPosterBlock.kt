/*
 * Lists the variants of a slim blank poster block: a Narrow and Wide layout pair and ten content
 * types. Every variant is a marker with no properties, so callers can tell them apart only by type
 * or identity.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable

@Suppress("UNUSED", "EmptyClassBlock", "PackageDirectoryMismatch")
@Immutable
public object DsBlankSlimPosterBlock {
  @Immutable
  public open class Narrow

  @Immutable
  public object Wide : Narrow()

  /**
   * Created lazily on first read and then reused. It is a plain Narrow instance, distinct from the
   * Wide singleton.
   */
  public val narrow: Narrow by lazy { Narrow() }

  public val wide: Wide by lazy { Wide }

  @Suppress("UNUSED", "EmptyClassBlock", "PackageDirectoryMismatch")
  @Immutable
  public object Type {
    @Immutable
    public open class BaseType

    @Immutable
    public object BroadcastThumb : BaseType()

    @Immutable
    public object Collection : BaseType()

    @Immutable
    public object HorizontalPosterAlt : BaseType()

    @Immutable
    public object MiniPromo : BaseType()

    @Immutable
    public object Person : BaseType()

    @Immutable
    public object Plate : BaseType()

    @Immutable
    public object Poster : BaseType()

    @Immutable
    public object PosterAlt : BaseType()

    @Immutable
    public object TeaserPoster : BaseType()

    @Immutable
    public object Thumb : BaseType()

    /**
     * Maps lowercase keys to the ten types. mapOf keeps this insertion order when iterated, not
     * the declaration order above, and a key in any other case gives null.
     */
    public val all: Map<String, BaseType> by lazy {
              mapOf(
      "poster" to Poster,
      "posteralt" to PosterAlt,
      "thumb" to Thumb,
      "person" to Person,
      "teaserposter" to TeaserPoster,
      "collection" to Collection,
      "minipromo" to MiniPromo,
      "broadcastthumb" to BroadcastThumb,
      "horizontalposteralt" to HorizontalPosterAlt,
      "plate" to Plate)
            }
  }
}
