// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.treeview;

import de.uni_paderborn.fujaba.metamodel.common.FDiagram;

public class FDiagramTreeNodeAdapter extends TreeNodeAdapter
{
   public FDiagramTreeNodeAdapter(FDiagram diagram)
   {
      super(diagram);
   }
}
