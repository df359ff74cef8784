/*
 * Gives an annotation found on a field by name.
 */
package de.obmerex.features.annotation;

public interface Annotation
{
   String getName();
}
