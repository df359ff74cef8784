/*
 * Common view of fields and methods: name, visibility and static.
 */
package de.obmerex.features;

public interface FeatureHandler
{
   enum Visibility
   {
      PUBLIC, PROTECTED, PACKAGE, PRIVATE
   }

   String getName();

   Visibility getVisibility();

   boolean isStatic();
}
