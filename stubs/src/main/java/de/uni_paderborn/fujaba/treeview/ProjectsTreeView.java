// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.treeview;

import javax.swing.JTree;

public class ProjectsTreeView extends JTree
{
   public ProjectsTreeView()
   {
      super(new ProjectsTreeModel());
      setRootVisible(false);
      setShowsRootHandles(true);
   }

   @Override
   public ProjectsTreeModel getModel()
   {
      return (ProjectsTreeModel) super.getModel();
   }
}
