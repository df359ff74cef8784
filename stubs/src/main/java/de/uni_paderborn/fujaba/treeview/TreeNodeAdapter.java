// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.treeview;

import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.metamodel.common.FDiagram;
import de.uni_paderborn.fujaba.metamodel.common.FElement;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * A node of the projects tree, showing one model element.
 */
public class TreeNodeAdapter extends DefaultMutableTreeNode
{
   public TreeNodeAdapter(FElement element)
   {
      super(element);
   }

   public FElement getModelElement()
   {
      return (FElement) getUserObject();
   }

   public String getName()
   {
      return (getModelElement() == null) ? null : getModelElement().getName();
   }

   public String getDisplayedValue()
   {
      return getName();
   }

   @Override
   public TreeNodeAdapter getParent()
   {
      return (TreeNodeAdapter) super.getParent();
   }

   public Icon getIcon()
   {
      return null;
   }

   public TreePath getTreePath()
   {
      return new TreePath(getPath());
   }

   /**
    * Opens the diagram of this node, or of its nearest ancestor that holds one.
    */
   public void activate()
   {
      TreeNodeAdapter node = this;
      while (node != null && !(node.getModelElement() instanceof FDiagram))
      {
         node = node.getParent();
      }
      if (node != null)
      {
         FrameMain.get().getFrame().setTitle("Diagram: " + node.getName());
      }
   }

   @Override
   public String toString()
   {
      return getDisplayedValue();
   }
}
