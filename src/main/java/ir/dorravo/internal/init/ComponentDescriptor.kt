/*
 * Holds a component's name, its initializer class name and its dependency names, which default to
 * empty.
 */
package ir.dorravo.internal.init

internal class ComponentDescriptor(val name: String, val initializerClass: String, val dependencies: List<String> = listOf())
