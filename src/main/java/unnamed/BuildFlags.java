package unnamed;

/** Build-time switches. */
public class BuildFlags {
    /** A debug build shortens the splash's hand-over delay. */
    public static boolean isDebug = false;
}
