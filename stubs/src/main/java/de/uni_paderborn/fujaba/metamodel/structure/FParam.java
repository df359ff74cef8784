// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FParam extends FElement
{
   private FType paramType;

   public FType getParamType()
   {
      return this.paramType;
   }

   public void setParamType(FType paramType)
   {
      this.paramType = paramType;
   }
}
