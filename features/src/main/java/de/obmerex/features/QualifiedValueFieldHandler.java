/*
 * Marks a map field whose values are single objects.
 */
package de.obmerex.features;

public interface QualifiedValueFieldHandler extends QualifiedFieldHandler, PlainFieldHandler
{
}
