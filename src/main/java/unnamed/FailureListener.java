/*
 * Callback pair receiving a field map with an exception, both marked for worker-thread calls.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.Map;

public interface FailureListener {
  @WorkerThread
  void onFailure(Map<String, String> fields, Exception failureInfo);

  @WorkerThread
  void onError(Map<String, String> fields, Exception failureInfo);
}
