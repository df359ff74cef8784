/*
 * Base for actions that let the user pick a project tree node in ElementChooser and then activate
 * and reveal it; each subclass only chooses the VisibleItems mode.
 */
package de.obmerex.fujaba.show.action;

import de.obmerex.fujaba.show.ElementChooser;
import de.obmerex.fujaba.show.VisibleItems;
import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.basic.IncrSelector;
import de.uni_paderborn.fujaba.treeview.ProjectsTreeView;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

public abstract class AbstractShowAction extends AbstractAction
{
   public void perform(VisibleItems visibleItems)
   {
      TreeNodeAdapter node;
      
      node= ElementChooser.showDialog(visibleItems);
      
      // A null node means the chooser was cancelled or nothing was selected, and nothing further
      // happens.
      if (node != null)
      {
         node.activate();
         
         ProjectsTreeView projectsTree= FrameMain.get().getProjectsTree();
         TreePath treePath= node.getTreePath();
         projectsTree.scrollPathToVisible(treePath);
         projectsTree.setSelectionPath(treePath);
         IncrSelector.get().scrollToElement(node.getModelElement());
      }
   }
}
