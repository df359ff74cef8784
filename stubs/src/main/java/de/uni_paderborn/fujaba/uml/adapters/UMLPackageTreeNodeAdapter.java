// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.uml.adapters;

import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;

public class UMLPackageTreeNodeAdapter extends TreeNodeAdapter
{
   public UMLPackageTreeNodeAdapter(FPackage fPackage)
   {
      super(fPackage);
   }
}
