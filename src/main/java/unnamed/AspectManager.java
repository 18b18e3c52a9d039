/*
 * A singleton returned by both aspectOf and getInstance; execute simply delegates to aroundClick.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click aspect: every click handler of the player widgets runs through aroundClick, which
 * goes on with the handler.
 */
public class AspectManager {
    private static final AspectManager INSTANCE = new AspectManager();

    public static AspectManager aspectOf() {
        return INSTANCE;
    }

    public static AspectManager getInstance() {
        return INSTANCE;
    }

    public Object execute(ProceedingJoinPoint joinPoint) {
        return aroundClick(joinPoint);
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
