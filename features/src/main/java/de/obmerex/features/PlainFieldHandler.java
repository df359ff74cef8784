/*
 * Marks a reference field that holds a single value.
 */
package de.obmerex.features;

public interface PlainFieldHandler extends ReferenceHandler
{
}
