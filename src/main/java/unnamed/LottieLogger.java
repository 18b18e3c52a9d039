/*
 * Sends Lottie log calls to Android Log under the tag LOTTIE. Debug and error messages appear only
 * while L.DBG is set, and each warning goes out once per distinct message text.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements com.airbnb.lottie.LottieLogger {
  /**
   * Static, so deduplication spans all instances; entries are never removed and the set grows with
   * each new message.
   */
  private static final Set<String> warnedMessages = new HashSet<>();

  @Override public void debug(String message) {
    debug(message, null);
  }

  public void debug(String message, Throwable exception) {
    if (com.airbnb.lottie.L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void warning(String message) {
    warning(message, null);
  }

  // Each distinct message is only logged once.
  @Override public void warning(String message, Throwable exception) {
    if (warnedMessages.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, exception);
    warnedMessages.add(message);
  }

  @Override
  public void error(String message, Throwable exception) {
    if (com.airbnb.lottie.L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }
}
