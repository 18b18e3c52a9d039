// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The class of the first type argument of obj's generic superclass: its ViewModel. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*> = obj.javaClass
    while (type !is ParameterizedType) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}
