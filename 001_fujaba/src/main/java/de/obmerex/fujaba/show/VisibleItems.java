package de.obmerex.fujaba.show;

/**
 * This enum represents the visible elements in the {@link ElementChooser}-window.
 * The default value is {@link VisibleItems#ALL}
 */
public enum VisibleItems
{
   /**
    * Only UMLClasses will be drawn by the Renderer within the {@link ElementChooser}
    */
   UMLClasses,

   /**
    * Only UMLActivityDiagrams will be drawn by the Renderer within the {@link ElementChooser}
    */
   UMLActivityDiagrams,

   /**
    * All possible elements will be drawn by the Renderer within the {@link ElementChooser}
    */
   ALL;
}
