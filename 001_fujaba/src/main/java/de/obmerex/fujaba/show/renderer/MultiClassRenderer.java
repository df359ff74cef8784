/*
 * Renders class nodes in the chooser, describing each by the class diagram that contains it, the
 * inherited class description and the owning project. Both overrides receive tree nodes and pass
 * the node's model element on to the ClassRenderer logic.
 */
package de.obmerex.fujaba.show.renderer;

import de.uni_paderborn.fujaba.gui.comp.ClassRenderer;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.structure.UMLClassDiagram;

public class MultiClassRenderer extends ClassRenderer
{
   /**
    * @see de.uni_paderborn.fujaba.gui.comp.ClassRenderer#getDescription(java.lang.Object)
    */
   @Override
   protected String getDescription(Object value)
   {
      TreeNodeAdapter node = (TreeNodeAdapter) value;
      
      // The model element is cast to FClass; in class mode the chooser lists only nodes whose
      // model element is a UMLClass.
      FClass clazz= (FClass) node.getModelElement();
      UMLClassDiagram classDiagram= null;
      
      // Walks from the node up through its ancestors; the first whose model element is a
      // UMLClassDiagram names the diagram, otherwise "(none)" is used.
      while (node != null)
      {
         FElement modelElement = node.getModelElement();
         
         if (modelElement != null && modelElement instanceof UMLClassDiagram)
         {
            classDiagram = (UMLClassDiagram) modelElement;
            break;
         }
         node = node.getParent();
      }
      
      StringBuilder description= new StringBuilder(" - ");
      
      if (classDiagram != null)
      {
         description.append(classDiagram.getName());
      }
      else
      {
         description.append("(none)");
      }
      
      description.append(": ");
      // Drops the first three characters of the inherited description; with diagram Shapes and
      // project Demo the result reads " - Shapes: " + that remainder + " (Demo)".
      description.append( super.getDescription(clazz).substring(3));
      description.append(" (");
      description.append(clazz.getProject().getName());
      description.append(")");
      
      return description.toString();
   }
   
   /**
    * @see de.uni_paderborn.fujaba.gui.comp.ClassRenderer#getName(java.lang.Object)
    */
   @Override
   protected String getName(Object value)
   {
      TreeNodeAdapter node= (TreeNodeAdapter) value;
      
      return super.getName(node.getModelElement());
   }
}
