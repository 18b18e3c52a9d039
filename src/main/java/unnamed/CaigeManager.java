/*
 * Plays short system tones for the quiz tab through one shared ToneGenerator, made on the first
 * sound and kept for later calls. Both sounds go through play, and stopBgm cuts off whichever tone
 * that generator is sounding; before any sound it does nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.media.ToneGenerator;

/** The quiz tab's sounds: the red-packet chime, the wrong-answer buzz, and the tone still playing (its "bgm"). */
public class CaigeManager {
    private static final CaigeManager INSTANCE = new CaigeManager();

    private ToneGenerator toneGenerator;

    public static CaigeManager getInstance() {
        return INSTANCE;
    }

    public void playRedPaperSound() {
        play(ToneGenerator.TONE_PROP_ACK, 300);
    }

    public void playWrongSound() {
        play(ToneGenerator.TONE_PROP_NACK, 300);
    }

    /** Stops whatever sound is playing. */
    public void stopBgm() {
        if (toneGenerator != null) toneGenerator.stopTone();
    }

    private void play(int tone, int durationMs) {
        if (toneGenerator == null) {
            try {
                // Volume 80 on ToneGenerator's 0–100 scale. If this throws, the field stays null,
                // so the next sound tries again.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                // The device has no free audio track: the quiz goes on silently.
                return;
            }
        }
        toneGenerator.startTone(tone, durationMs);
    }
}
