package unnamed;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** A popup callback that does nothing until a method is overridden (Java, so overrides may pick their nullability). */
public class SimplePopupListener extends SimpleCallback {
}
