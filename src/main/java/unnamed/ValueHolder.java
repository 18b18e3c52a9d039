/*
 * Wraps one object in a private field assigned by the constructor.
 */
package unnamed;

import kotlin.Metadata;

@Metadata
public final class ValueHolder {

    private Object value;

    public ValueHolder(String name, Object value) {
        this.value = value;
    }
}
