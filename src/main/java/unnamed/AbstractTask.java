/*
 * Base for tasks that carry priority, flags and a payload and run through execute.
 */
package unnamed;

public abstract class AbstractTask {
    public byte priority;
    public byte flags;
    public byte[] payload;

    public abstract void execute() throws Exception;

}
