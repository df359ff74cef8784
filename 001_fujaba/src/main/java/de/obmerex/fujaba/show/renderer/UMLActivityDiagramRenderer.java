/*
 * Renders activity diagram nodes by the story method they belong to: the name is the node's
 * displayed value, the description is the method's qualified declaration plus its project, and the
 * icon reflects the method's visibility. getFMethod is the shared step that pulls the method out
 * of a node. Nodes that are not activity diagrams get a bare " - " description and no icon.
 */
package de.obmerex.fujaba.show.renderer;

import de.fujaba.preferences.PreferencesManager;
import de.fujaba.preferences.PreferencesProxy;
import de.uni_paderborn.fujaba.fsa.swing.VisibilityType;
import de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.util.FMethodUtility;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.behavior.UMLActivityDiagram;

import javax.swing.Icon;

public class UMLActivityDiagramRenderer extends AbstractFElementRenderer
{
   /**
    * These four icons are loaded once when the class is initialized, from the preferences proxy,
    * and shared by all instances.
    */
   private static Icon publicMethodIcon;
   private static Icon protectedMethodIcon;
   private static Icon packageMethodIcon;
   private static Icon privateMethodIcon;

   // visibility values: 0 = private, 1 = public, 2 = protected, 3 = package
   static {
      PreferencesProxy proxy = PreferencesManager.getPreferencesProxy();
      publicMethodIcon = proxy.getVisibilityIcon(VisibilityType.forMethod(1));
      protectedMethodIcon = proxy.getVisibilityIcon(VisibilityType.forMethod(2));
      packageMethodIcon = proxy.getVisibilityIcon(VisibilityType.forMethod(3));
      privateMethodIcon = proxy.getVisibilityIcon(VisibilityType.forMethod(0));
   }

   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getName(java.lang.Object)
    */
   @Override
   protected String getName(Object value)
   {
      TreeNodeAdapter node = (TreeNodeAdapter) value;
      return node.getDisplayedValue();
   }
   
   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getDescription(java.lang.Object)
    */
   @Override
   protected String getDescription(Object value)
   {
      StringBuilder description = new StringBuilder(" - ");
      
      FMethod method = this.getFMethod(value);
      // Without a story method only the " - " prefix is returned.
      if (method != null)
      {
         // Example: a method in project Demo yields " - " followed by its qualified declaration
         // and " (Demo)".
         description.append(FMethodUtility.getQualifiedMethodDecl(method));
         description.append(" (");
         description.append(method.getProject().getName());
         description.append(")");
      }
      return description.toString();
   }

   /**
    * @see de.uni_paderborn.fujaba.gui.comp.AbstractFElementRenderer#getIcon(java.lang.Object)
    */
   @Override
   protected Icon getIcon(Object value)
   {
      Icon icon = null;
      FMethod storyMethod = this.getFMethod(value);
      if (storyMethod != null)
      {
         // Visibility values other than the four handled cases leave the icon null.
         switch (storyMethod.getVisibility())
         {
            case 0:
               icon = privateMethodIcon;
               break;

            case 2:
               icon = protectedMethodIcon;
               break;

            case 1:
               icon = publicMethodIcon;
               break;

            case 3:
               icon = packageMethodIcon;
               break;
         }
      }
      return icon;
   }

   /**
    * Returns the story method of the node's activity diagram, or null if the node holds none.
    */
   private FMethod getFMethod(Object value)
   {
      TreeNodeAdapter node = (TreeNodeAdapter) value;
      FElement modelElement = node.getModelElement();
      // Any other kind of model element, or none, yields null, which both callers treat as nothing
      // to show.
      if (modelElement == null || !(modelElement instanceof UMLActivityDiagram))
      {
         return null;
      }
      // Both callers also null-check this result.
      return ((UMLActivityDiagram)modelElement).getStoryMethod();
   }

}
