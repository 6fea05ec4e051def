/*
 * Holds one menu entry's display data in mutable fields; MenuScreenState looks these up by id to
 * place the profile and notifications entries apart from the rest.
 */
package ru.valvonex.client.arch.model

import androidx.compose.runtime.Stable
import java.util.Objects
import ru.valvonex.models.screen.state.ScreenState

@Stable
class LocalMenuModel : ScreenState() {
    @JvmField
    var id: MenuTypes? = null
    @JvmField
    var title: String? = null
    @JvmField
    var avatarUrl: String? = null
    @JvmField
    var icon: Int? = null
    @JvmField
    var isBulbVisible: Boolean = false
    @JvmField
    var isNeedShowAvatarText: Boolean = true
    @JvmField
    var isSelected: Boolean = false
    @JvmField
    var rocketId: String? = null

    /**
     * Compares all eight fields, so two entries with the same id still differ when, for example,
     * only isSelected changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalMenuModel) return false
        val that = other
        return icon == that.icon &&
                isBulbVisible == that.isBulbVisible &&
                isSelected == that.isSelected &&
                isNeedShowAvatarText == that.isNeedShowAvatarText &&
                id == that.id &&
                title == that.title &&
                avatarUrl == that.avatarUrl &&
                rocketId == that.rocketId
    }

    override fun hashCode(): Int {
        // The trailing constant null adds the same amount to every hash, so objects that are equal
        // by equals still get equal hashes.
        return Objects.hash(
            id,
            title,
            avatarUrl,
            icon,
            isBulbVisible,
            isNeedShowAvatarText,
            isSelected,
            rocketId,
            null
        )
    }

    override fun toString(): String {
        // Prints the eight fields and always ends with rocketTitle='null', since no such field is
        // held.
        return "LocalMenuModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", icon=" + icon +
                ", isBulbVisible=" + isBulbVisible +
                ", isNeedShowAvatarText=" + isNeedShowAvatarText +
                ", isSelected=" + isSelected +
                ", rocketId='" + rocketId + '\'' +
                ", rocketTitle='null'" +
                '}'
    }
}
