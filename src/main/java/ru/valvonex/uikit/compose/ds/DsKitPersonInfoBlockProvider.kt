/*
 * Supplies Compose preview parameters for a person info block: one container for each of five
 * DsPersonInfoBlock types, each labeled with its type and holding three sample items. All items
 * share one name and description and differ only in how the avatar is given. The first item uses a
 * direct image URL with no avatar settings. The second uses avatar settings with that URL and a
 * false flag, and the third uses settings with a drawable resource and a true flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.R
import ru.valvonex.uikit.compose.ds.personinfoblock.PersonInfoAvatarSettings
import ru.valvonex.uikit.compose.ds.personinfoblock.PersonInfoPreviewContainer
import ru.valvonex.uikit.compose.ds.personinfoblock.PersonInfoPreviewItem

class DsKitPersonInfoBlockProvider : PreviewParameterProvider<PersonInfoPreviewContainer> {
    /**
     * The sequence is built once, when the provider is constructed, so every preview reads the
     * same five containers in this order.
     */
    override val values: Sequence<PersonInfoPreviewContainer> = sequenceOf(
        createPersonInfoPreviewContainer(DsPersonInfoBlock.Type.Euphoria),
        createPersonInfoPreviewContainer(DsPersonInfoBlock.Type.Darling),
        createPersonInfoPreviewContainer(DsPersonInfoBlock.Type.Minor),
        createPersonInfoPreviewContainer(DsPersonInfoBlock.Type.Fashion),
        createPersonInfoPreviewContainer(DsPersonInfoBlock.Type.Mystery),
    )

    companion object {
        // This drawable resource id is used only by the third item's avatar settings.
        private val PERSON_IMAGE_SRC_ID = R.drawable.ds_kit_person_info_block_person_image
        private const val PERSON_NAME = "Мария Петрова"
        private const val PERSON_DESCRIPTION = "Фильмография"
        // This shared remote image address is used as the first item's direct image and inside the
        // second item's avatar settings.
        private const val IMAGE_URL =
            "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg"


        // The label comes from the type's runtime class simple name, so renaming a type class also
        // changes the preview label text.
        private fun createPersonInfoPreviewContainer(type: DsPersonInfoBlock.Type.BaseType) = PersonInfoPreviewContainer(
            "Type: ${type.javaClass.simpleName}",
            ImmutableArray(
                arrayOf(
                    PersonInfoPreviewItem(
                        type,
                        IMAGE_URL,
                        null,
                        PERSON_NAME,
                        PERSON_DESCRIPTION,
                    ),
                    PersonInfoPreviewItem(
                        type,
                        null,
                        PersonInfoAvatarSettings(
                            null,
                            IMAGE_URL,
                            PERSON_NAME,
                            false,
                            2132019122,
                        ),
                        PERSON_NAME,
                        PERSON_DESCRIPTION,
                    ),
                    PersonInfoPreviewItem(
                        type,
                        null,
                        PersonInfoAvatarSettings(
                            PERSON_IMAGE_SRC_ID,
                            null,
                            PERSON_NAME,
                            true,
                            2132019122,
                        ),
                        PERSON_NAME,
                        PERSON_DESCRIPTION,
                    ),
                ),
            ),
        )
    }
}
