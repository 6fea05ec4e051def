/*
 * Declares fetching a content item's video descriptor as a flow of nullable descriptors.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.models.content.VideoDescriptor

interface VideoDescriptorRepository {
    fun getVideoDescriptor(contentId: Int, isRepeat: Boolean): Flow<VideoDescriptor?>
}
