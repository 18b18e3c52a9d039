/*
 * A process-wide singleton whose two getters return the same instance. The uid lives in
 * LocalStorage under KEY_UID, so it outlives the process. sessionId is made once per instance, and
 * so once per run of the process.
 */
package unnamed;

/** The user's identity on the backend (uid), kept in LocalStorage; cleared on logout. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final String sessionId = java.util.UUID.randomUUID().toString();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public static AdCacheManager instance() {
        return INSTANCE;
    }

    public String getUid() {
        return LocalStorage.getString("KEY_UID", "");
    }

    public String getUserId() {
        return getUid();
    }

    public void setUid(String uid) {
        LocalStorage.putString("KEY_UID", uid);
    }

    /** One id for this run of the app, sent with detailed events. */
    public String getSessionId() {
        return sessionId;
    }

    public void clear() {
        LocalStorage.putString("KEY_UID", "");
    }
}
