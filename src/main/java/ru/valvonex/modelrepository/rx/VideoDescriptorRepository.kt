package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.content.VideoDescriptor

/** The descriptors (streams, files, DRM) the player plays a video or an additional material by. */
interface VideoDescriptorRepository {
    fun getVideoDescriptor(
            contentId: Int,
            appVersion: Int): Observable<VideoDescriptor>

    fun getAdditionalVideoDescriptor(
            contentId: Int,
            appVersion: Int): Observable<VideoDescriptor>
}
