// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FQualifier extends FElement
{
   private FType type;

   public FType getType()
   {
      return this.type;
   }

   public void setType(FType type)
   {
      this.type = type;
   }
}
