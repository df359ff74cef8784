/*
 * Marks the class handler of a primitive type.
 */
package de.obmerex.features;

public interface PrimitiveClassHandler extends ClassHandler
{
}
