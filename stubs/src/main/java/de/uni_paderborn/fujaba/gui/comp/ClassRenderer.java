// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.gui.comp;

import de.uni_paderborn.fujaba.metamodel.structure.FClass;

public class ClassRenderer extends AbstractFElementRenderer
{
   @Override
   protected String getDescription(Object value)
   {
      return " - " + ((FClass) value).getFullClassName();
   }
}
