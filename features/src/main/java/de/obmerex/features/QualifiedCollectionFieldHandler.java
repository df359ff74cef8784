/*
 * Marks a map field whose values are themselves collections.
 */
package de.obmerex.features;

public interface QualifiedCollectionFieldHandler extends QualifiedFieldHandler, CollectionFieldHandler
{
}
