/*
 * Drives one MediaPlayer at a time behind a lazily created singleton, tracking a private State so
 * each public call acts only in the states it checks and is ignored otherwise. start(url) releases
 * any old player, builds a new one and prepares it asynchronously; onPrepared then starts playback
 * and a self-repeating progress task on the main-thread handler. pause, resume and stop move
 * between PLAYING, PAUSED and STOPPED, while completion sets FINISHED and an error releases
 * everything. Listener calls from a player that has since been replaced are dropped by comparing
 * it with the current one.
 */
package com.example.administrator.free_will_android.utils.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * The app's one audio player, over Android's MediaPlayer: start(url) prepares the clip and plays
 * it, then pause/resume/stop act on it and release frees the MediaPlayer (a later start makes a
 * new one). Every change is reported to the callback on the main thread.
 */
public class AudioPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "AudioPlayerManager";
    /**
     * The progress period: while playing, onProgress fires about every 500 ms, so a 3 s clip
     * reports roughly five or six positions.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    private enum State {IDLE, PREPARING, PLAYING, PAUSED, STOPPED, FINISHED}

    private static AudioPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private State state = State.IDLE;
    private String dataSource;
    private PlayerCallback callback;

    /**
     * Reschedules itself only while the state is PLAYING, so it dies out on its own after any
     * state change even if a removeCallbacks were missed.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == State.PLAYING) {
                if (callback != null) {
                    callback.onProgress(player.getCurrentPosition(), dataSource, AudioPlayerManager.this);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private AudioPlayerManager() {
    }

    public static synchronized AudioPlayerManager get() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    /**
     * Only records the URL; the current player keeps playing until start() is called.
     */
    public AudioPlayerManager setDataSource(String dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    /**
     * There is one callback slot, so the last caller to set it receives every event, including
     * those of a clip started by someone else.
     */
    public AudioPlayerManager setCallback(PlayerCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Plays the data source set before; with none set there is nothing to play.
     */
    public void start() {
        start(dataSource);
    }

    /**
     * Drops whatever was playing and plays url from the beginning once it is prepared.
     */
    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Releasing first keeps at most one MediaPlayer alive; any listener call still arriving
        // from the old one fails the mp != player checks.
        release();
        dataSource = url;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        try {
            player.setDataSource(url);
            // PREPARING makes pause, resume and stop do nothing until onPrepared moves the state
            // to PLAYING.
            state = State.PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            // A bad URL or an unreadable file; the player is of no further use.
            Log.e(TAG, "cannot play " + url, e);
            release();
            if (callback != null) {
                callback.onError(url, this);
            }
        }
    }

    public void pause() {
        if (player != null && state == State.PLAYING) {
            player.pause();
            state = State.PAUSED;
            handler.removeCallbacks(progressTask);
            if (callback != null) {
                callback.onPause(dataSource, this);
            }
        }
    }

    public void resume() {
        if (player != null && state == State.PAUSED) {
            player.start();
            state = State.PLAYING;
            startProgress();
            if (callback != null) {
                callback.onResum(dataSource, this);
            }
        }
    }

    public void stop() {
        // A STOPPED player cannot be resumed here, since resume needs PAUSED; playing again goes
        // through start, which builds a new player.
        if (player != null && (state == State.PLAYING || state == State.PAUSED || state == State.FINISHED)) {
            player.stop();
            state = State.STOPPED;
            handler.removeCallbacks(progressTask);
            if (callback != null) {
                callback.onStop(dataSource, this);
            }
        }
    }

    /**
     * Frees the MediaPlayer. Safe to call at any time and more than once.
     */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        state = State.IDLE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        if (callback != null) {
            // The duration in milliseconds is reported before playback begins, ahead of any
            // onProgress call.
            callback.onGetMaxDuration(mp.getDuration());
        }
        mp.start();
        state = State.PLAYING;
        startProgress();
        if (callback != null) {
            callback.onPlaying(dataSource, this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        state = State.FINISHED;
        handler.removeCallbacks(progressTask);
        if (callback != null) {
            callback.onFinished(dataSource, this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != player) {
            // Returning true for a stale player keeps it from going on to call onCompletion.
            return true;
        }
        Log.e(TAG, "error " + what + "/" + extra + " playing " + dataSource);
        String source = dataSource;
        release();
        if (callback != null) {
            callback.onError(source, this);
        }
        // Handled here, so no completion follows.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (callback != null) {
            callback.onBufferingUpdate(percent, this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (callback != null) {
            callback.onSeeking(dataSource, this);
        }
    }

    private void startProgress() {
        // Removing first leaves at most one pending progress task, so starting the loop twice in a
        // row cannot double the onProgress rate.
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }
}
