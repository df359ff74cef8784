/*
 * Marks a reference field that holds a collection of values.
 */
package de.obmerex.features;

public interface CollectionFieldHandler extends ReferenceHandler
{
}
