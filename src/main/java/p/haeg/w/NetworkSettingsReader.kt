package p.haeg.w

import java.lang.reflect.Modifier

object NetworkSettingsReader {
    /**
     * [source] itself when it is a [type], else the first [type] held in its fields, searching
     * fields of fields down to [depth] levels.
     */
    fun <T> findByType(type: Class<T>, source: Any?, depth: Int): T? {
        if (source == null) return null
        if (type.isInstance(source)) return type.cast(source)
        if (depth <= 0) return null
        return fieldValues(source).firstNotNullOfOrNull { findByType(type, it, depth - 1) }
    }

    /**
     * The non-null instance field values of [source], from its class and its superclasses.
     */
    internal fun fieldValues(source: Any): Sequence<Any> =
        generateSequence<Class<*>>(source.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .mapNotNull { field -> runCatching { field.apply { isAccessible = true }.get(source) }.getOrNull() }
}
