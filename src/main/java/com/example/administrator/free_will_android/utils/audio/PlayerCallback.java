package com.example.administrator.free_will_android.utils.audio;

/**
 * What AudioPlayerManager reports, on the main thread. source is the URL being played.
 */
public interface PlayerCallback {

    /** Playback went on after a pause. */
    void onResum(Object source, AudioPlayerManager manager);

    /** The clip is prepared and has started playing. */
    void onPlaying(Object source, AudioPlayerManager manager);

    void onPause(Object source, AudioPlayerManager manager);

    /** The clip's length in milliseconds, once it is prepared. */
    void onGetMaxDuration(int duration);

    /** The clip played to its end. */
    void onFinished(Object source, AudioPlayerManager manager);

    void onStop(Object source, AudioPlayerManager manager);

    /** The clip could not be opened or played. */
    void onError(Object source, AudioPlayerManager manager);

    /** The play position in milliseconds, about twice a second while playing. */
    void onProgress(int position, Object source, AudioPlayerManager manager);

    void onBufferingUpdate(int percent, AudioPlayerManager manager);

    /** A seek has completed. */
    void onSeeking(Object source, AudioPlayerManager manager);
}
