// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FGeneralization extends FElement
{
   private FClass subclass;

   private FClass superclass;

   void setSubclass(FClass subclass)
   {
      this.subclass = subclass;
   }

   public FClass getSuperclass()
   {
      return this.superclass;
   }

   public void setSuperclass(FClass superclass)
   {
      this.superclass = superclass;
   }

   public void removeYou()
   {
      if (this.subclass != null)
      {
         this.subclass.removeFromRevSubclass(this);
      }
      this.subclass = null;
      this.superclass = null;
   }
}
