/*
 * Plays short sound effects through four MediaPlayers kept in static fields. Each player is
 * created from the app context the first time its method runs and is reused after that.
 * playRedLaila, playButtonClick and playRedEnvelopeAppear start their player only when it is not
 * already playing, so repeat calls during playback are dropped. playClickVoiceIfEnabled first
 * checks a stored on/off flag and skips the playing check. An Exception from any step is caught
 * and printed instead of being thrown to the caller.
 */
package com.garrilix.common.manager;

import android.media.MediaPlayer;

import com.garrilix.common.R;
import com.garrilix.common.app.AppBuildConfig;

import kotlin.Metadata;

import unnamed.LocalStorage;

@Metadata
public final class SoundEffectManager {
    /**
     * Singleton handle for the instance methods; playRedLaila is static and needs no instance.
     */
    public static final SoundEffectManager INSTANCE = new SoundEffectManager();

    /**
     * Once created, these are shared by all callers, and nothing in this class releases them. Each
     * stays null until its method first runs, and stays null after a failed create because
     * MediaPlayer.create returns null on failure; that is why every step below checks for null.
     */
    private static MediaPlayer redLailaPlayer;
    private static MediaPlayer btnClickPlayer;
    private static MediaPlayer clickVoicePlayer;
    private static MediaPlayer redEnvelopePlayer;

    private SoundEffectManager() {
    }

    // 红包音效（全音量）
    public static final void playRedLaila() {
        try {
            if (redLailaPlayer == null) {
                redLailaPlayer = MediaPlayer.create(AppBuildConfig.context, R.raw.answer_red_laila);
            }
            MediaPlayer mediaPlayer = redLailaPlayer;
            if (mediaPlayer != null) {
                // Plays at full volume here, while the other three methods use 0.3.
                mediaPlayer.setVolume(1f, 1f);
            }
            MediaPlayer mediaPlayer2 = redLailaPlayer;
            boolean isPlaying = false;
            if (mediaPlayer2 != null) {
                // Despite its name, isPlaying ends up true only when the player exists and is not
                // playing. For example, a second call while the sound is still running sees false
                // and does not restart it.
                isPlaying = !mediaPlayer2.isPlaying();
            }
            if (isPlaying) {
                MediaPlayer mediaPlayer3 = redLailaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按钮点击音效
    public final void playButtonClick() {
        try {
            if (btnClickPlayer == null) {
                btnClickPlayer = MediaPlayer.create(AppBuildConfig.context, R.raw.answer_btn_click);
            }
            MediaPlayer mediaPlayer = btnClickPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.3f, 0.3f);
            }
            MediaPlayer mediaPlayer2 = btnClickPlayer;
            boolean isPlaying = false;
            if (mediaPlayer2 != null) {
                isPlaying = !mediaPlayer2.isPlaying();
            }
            if (isPlaying) {
                MediaPlayer mediaPlayer3 = btnClickPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击声音
    public final void playClickVoiceIfEnabled() {
        // Defaults to true, so clicks make a sound until the stored flag is set to false.
        boolean enable = LocalStorage.getBoolean("KEY_CLICK_VOICE", true);
        if (!enable) {
            return;
        }
        try {
            if (clickVoicePlayer == null) {
                // Uses the same raw resource as btnClickPlayer but a separate player, so the two
                // click sounds do not share playing state.
                clickVoicePlayer = MediaPlayer.create(AppBuildConfig.context, R.raw.answer_btn_click);
            }
            MediaPlayer mediaPlayer = clickVoicePlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.3f, 0.3f);
            }
            MediaPlayer mediaPlayer2 = clickVoicePlayer;
            if (mediaPlayer2 != null) {
                // Unlike the other methods, there is no playing check here: start is called even
                // while the sound may still be running.
                mediaPlayer2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playRedEnvelopeAppear() {
        try {
            if (redEnvelopePlayer == null) {
                redEnvelopePlayer = MediaPlayer.create(AppBuildConfig.context, R.raw.red_envelope_appear);
            }
            MediaPlayer mediaPlayer = redEnvelopePlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.3f, 0.3f);
            }
            MediaPlayer mediaPlayer2 = redEnvelopePlayer;
            boolean isPlaying = false;
            if (mediaPlayer2 != null) {
                isPlaying = !mediaPlayer2.isPlaying();
            }
            if (isPlaying) {
                MediaPlayer mediaPlayer3 = redEnvelopePlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
