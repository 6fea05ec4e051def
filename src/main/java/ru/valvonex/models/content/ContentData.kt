/*
 * Bundles a content item, the video picked for playing it and a compilation watch time, and
 * compares instances by all three values.
 */
package ru.valvonex.models.content

class ContentData(
        var content: IContent = Content(),
        var videoForPlay: Video = Video(),
        val compilationWatchTime: CompilationWatchtime = CompilationWatchtime()
) {
    /**
     * Runs the primary constructor first, so compilationWatchTime is always a new default
     * CompilationWatchtime here; it is a val and cannot be set afterwards.
     */
    constructor(content: IContent, videoForPlay: Video) : this() {
        this.content = content
        this.videoForPlay = videoForPlay
    }

    constructor(content: IContent) : this() {
        this.content = content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentData) return false
        if (content != other.content) return false
        if (videoForPlay != other.videoForPlay) return false
        if (compilationWatchTime != other.compilationWatchTime) return false
        return true
    }

    /**
     * Folds the three field hashes with the multiply-by-31 pattern over the same fields equals
     * uses, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + videoForPlay.hashCode()
        result = 31 * result + compilationWatchTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentData(content=$content, videoForPlay=$videoForPlay, compilationWatchTime=$compilationWatchTime)"
    }
}
