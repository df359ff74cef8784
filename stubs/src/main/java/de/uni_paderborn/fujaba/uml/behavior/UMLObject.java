// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.uml.behavior;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class UMLObject extends FElement
{
   public String getObjectName()
   {
      return getName();
   }
}
