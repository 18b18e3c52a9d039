package unnamed;

/** The user's identity on the backend (uid), kept in LocalStorage; cleared on logout. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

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

    public void clear() {
        LocalStorage.putString("KEY_UID", "");
    }
}
