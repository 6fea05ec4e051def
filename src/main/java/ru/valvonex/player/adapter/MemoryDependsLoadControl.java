/*
 * Decides how much media the player may buffer from the free Java heap rather than from buffered
 * time. Each track selection sets the allocator's byte target to a device-specific fraction of the
 * remaining heap headroom. shouldContinueLoading keeps loading while allocated bytes stay below
 * that target, and lowers the target once if the heap has grown to its limit. Playback start is
 * still gated by buffered duration. reset() restores the shared target and buffering state on
 * prepare, stop and release.
 */
package ru.valvonex.player.adapter;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.PriorityTaskManager;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import kotlin.text.StringsKt;

import ru.valvonex.utils.DeviceUtils;

@UnstableApi
public class MemoryDependsLoadControl implements LoadControl {

    /**
     * Длина буфера с которой разрешается начинать воспроизведение (в мкс)
     */
    public final long mBufferForPlaybackUs;
    /**
     * Длина буфера с которой разрешается начинать воспроизведение после ребуферизации (в мкс)
     */
    public final long mBufferForPlaybackAfterRebufferUs;

    public final DefaultAllocator mAllocator;
    @Nullable
    public final PriorityTaskManager mPriorityTaskManager;

    /**
     * Устанавливаемый лимит на используемую память
     */
    public final float mMemoryRatio;
    public final Runtime mRuntime;

    /**
     * True while loading was last allowed; the playback priority is added or removed only when
     * this changes, so the calls stay paired.
     */
    public boolean mIsBuffering;

    /**
     * Byte target for the allocator; it starts at the fixed initial value and is recomputed in
     * onTracksSelected.
     */
    public int mTargetBufferSize;
    /**
     * Copy of the target as computed for the current tracks; while it equals mTargetBufferSize,
     * the one-time shrink in shouldContinueLoading has not happened.
     */
    public int mMaxBufferSize;

    public MemoryDependsLoadControl() {
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
    }

    private MemoryDependsLoadControl(DefaultAllocator allocator) {
        // Defaults: 2500 ms of buffer before playback starts, and 5000 ms after a rebuffer.
        this(allocator, 2500, 5000);
    }

    public MemoryDependsLoadControl(DefaultAllocator allocator, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        // The public constructors pass no PriorityTaskManager, so the priority calls are skipped,
        // and they take the memory ratio from the device model.
        this(allocator,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                null,
                memoryRatioForDevice());
    }

    private MemoryDependsLoadControl(
            DefaultAllocator allocator,
            long bufferForPlaybackMs,
            long bufferForPlaybackAfterRebufferMs,
            @Nullable PriorityTaskManager priorityTaskManager,
            float memoryRatio) {
        mTargetBufferSize = 13107200;
        mAllocator = allocator;
        mBufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        mBufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        mPriorityTaskManager = priorityTaskManager;
        mMemoryRatio = memoryRatio;
        mRuntime = Runtime.getRuntime();
    }

    /**
     * Takes the first device constant, in declaration order, whose name occurs case-insensitively
     * in the device model string; if none matches, it uses DEFAULT.
     */
    private static float memoryRatioForDevice() {
        MemoryRatioProvider.Devices curDevice = null;
        for (MemoryRatioProvider.Devices device : MemoryRatioProvider.Devices.values()) {
            if (StringsKt.contains(DeviceUtils.getDeviceModel(), device.name(), true)) {
                curDevice = device;
                break;
            }
        }
        if (curDevice == null) {
            curDevice = MemoryRatioProvider.Devices.DEFAULT;
        }
        return curDevice.getMemoryRatio();
    }

    @Override
    public void onPrepared() {
        this.reset(false);
    }

    @Override
    public void onTracksSelected(final LoadControl.Parameters parameters, final TrackGroupArray trackGroups,
                                 final ExoTrackSelection[] trackSelections) {
        final long allocated = mRuntime.totalMemory() - mRuntime.freeMemory();
        final long max = mRuntime.maxMemory();
        // Example: max 536870912, allocated 117440512 and ratio 0.25 give 104857600 bytes; the
        // float result is cast to int, which clamps anything above Integer.MAX_VALUE.
        mTargetBufferSize = (int) ((max - allocated) * mMemoryRatio);
        mMaxBufferSize = mTargetBufferSize;
        mAllocator.setTargetBufferSize(mTargetBufferSize);
    }

    @Override
    public void onStopped() {
        this.reset(true);
    }

    @Override
    public void onReleased() {
        this.reset(true);
    }

    @Override
    public DefaultAllocator getAllocator() {
        return this.mAllocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        return 0L;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldContinueLoading(final long playbackPositionUs, final long bufferedDurationUs,
                                         final float playbackSpeed) {
        final int bytesAllocated = mAllocator.getTotalBytesAllocated();

        // Once the heap has grown to maxMemory, the target drops to the bytes allocated now, so
        // loading stops. The check runs only while the target still equals the computed maximum,
        // so it fires at most once per track selection.
        if (mTargetBufferSize == mMaxBufferSize && (mTargetBufferSize > bytesAllocated) && mRuntime.totalMemory() >= mRuntime.maxMemory()) {
            mTargetBufferSize = bytesAllocated;
            mAllocator.setTargetBufferSize(mTargetBufferSize);
        }

        final boolean isBufferingPrev = mIsBuffering;
        this.mIsBuffering = bytesAllocated < mTargetBufferSize;

        if (mPriorityTaskManager != null && this.mIsBuffering != isBufferingPrev) {
            if (this.mIsBuffering) {
                mPriorityTaskManager.add(C.PRIORITY_PLAYBACK);
            } else {
                mPriorityTaskManager.remove(C.PRIORITY_PLAYBACK);
            }
        }

        return this.mIsBuffering;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering,
                                       long targetLiveOffsetUs) {
        long min = rebuffering ? this.mBufferForPlaybackAfterRebufferUs : this.mBufferForPlaybackUs;
        return min <= 0L ||
                bufferedDurationUs >= min;
    }

    public void reset(boolean resetAllocator) {
        // mMaxBufferSize is left alone, so unless it equals this fixed value the shrink check
        // stays off until onTracksSelected runs again.
        this.mTargetBufferSize = 13107200;

        // Removes the priority only if it was added, matching the add in shouldContinueLoading.
        if (this.mPriorityTaskManager != null && this.mIsBuffering) {
            this.mPriorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }

        this.mIsBuffering = false;

        if (resetAllocator) {
            this.mAllocator.reset();
        }
    }
}
