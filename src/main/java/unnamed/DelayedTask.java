package unnamed;

/** A task for HandlerUtil. */
public abstract class DelayedTask implements Runnable {
}
