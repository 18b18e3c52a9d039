// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The class of the first type argument of obj's generic superclass: its ViewModel. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*> = obj.javaClass
    // This loop climbs past non-generic subclasses; JetpackMvvm casts the direct superclass's
    // generic type to ParameterizedType without climbing.
    while (type !is ParameterizedType) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}

/** Inflates the ViewBinding of obj's second type argument through its static inflate(inflater, parent, attach). */
@Suppress("UNCHECKED_CAST")
fun <VB : androidx.viewbinding.ViewBinding> inflateWithGeneric(obj: Any, inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, attach: Boolean): VB {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*> = obj.javaClass
    while (type !is ParameterizedType) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    val vb = type.actualTypeArguments[1] as Class<*>
    return vb.getMethod("inflate", android.view.LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, attach) as VB
}
