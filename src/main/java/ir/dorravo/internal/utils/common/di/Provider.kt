package ir.dorravo.internal.utils.common.di

interface Provider<T> {
    fun get(): T
}

/** Fills the fields of an object that was built outside the component, such as a worker. */
interface FieldsInjector<T> {
    fun injectFields(instance: T)
}
