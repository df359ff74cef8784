/*
 * Cell renderer for the chooser's list whose behavior follows the mode ElementChooser sets before
 * each show. In class and activity diagram modes it delegates descriptions to one shared
 * MultiClassRenderer or UMLActivityDiagramRenderer; otherwise it builds a path-style description
 * itself. The name is the node's displayed value in every mode.
 */
package de.obmerex.fujaba.show.renderer;

import de.obmerex.fujaba.show.VisibleItems;
import de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;

import javax.swing.Icon;

public class TreeNodeRenderer extends AbstractFElementRenderer
{
   private static final MultiClassRenderer CLASS_RENDERER = new MultiClassRenderer();

   private static final UMLActivityDiagramRenderer ACTIVITY_DIAG_RENDERER = new UMLActivityDiagramRenderer();

   /**
    * Defaults to ALL until setVisibleItems is called.
    */
   private VisibleItems visibleItems = VisibleItems.ALL;

   public void setVisibleItems(VisibleItems visibleItems)
   {
      this.visibleItems = visibleItems;
   }

   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getDescription(java.lang.Object)
    */
   @Override
   protected String getDescription(Object value)
   {
      switch (this.visibleItems)
      {
         case UMLClasses:
            return CLASS_RENDERER.getDescription(value);

         case UMLActivityDiagrams:
            return ACTIVITY_DIAG_RENDERER.getDescription(value);

         default:
            TreeNodeAdapter node = (TreeNodeAdapter) value;

            StringBuilder sb = new StringBuilder();
            // Builds the path from just below the root down to the node, joined by ":"; each
            // ancestor visited that has a model element appends its project name in parentheses.
            // Example: root > A > B > C, with no model element on A, B or the root, gives " -
            // A:B:C".
            while (node != null && node.getParent() != null)
            {
               sb.insert(0, node.getName());

               node = node.getParent();
               if (node != null && node.getParent() != null)
               {
                  sb.insert(0, ":");
               }

               if (node.getModelElement() != null)
               {
                  sb.append(" (");
                  sb.append(node.getModelElement().getProject().getName());
                  sb.append(")");
               }
            }
            sb.insert(0, " - ");
            return sb.toString();
      }
   }

   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getIcon(java.lang.Object)
    */
   @Override
   protected Icon getIcon(Object value)
   {
      // Only activity diagram mode uses method visibility icons; every other mode shows the tree
      // node's own icon.
      if (this.visibleItems == VisibleItems.UMLActivityDiagrams)
      {
         return ACTIVITY_DIAG_RENDERER.getIcon(value);
      }
      else
      {
         return ((TreeNodeAdapter) value).getIcon();
      }
   }

   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getName(java.lang.Object)
    */
   @Override
   protected String getName(Object value)
   {
      return ((TreeNodeAdapter) value).getDisplayedValue();
   }
}
