// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FAssoc extends FElement
{
   private FRole leftRole;

   private FRole rightRole;

   public FRole getLeftRole()
   {
      return this.leftRole;
   }

   public void setLeftRole(FRole role)
   {
      this.leftRole = role;
      role.setAssoc(this);
   }

   public FRole getRightRole()
   {
      return this.rightRole;
   }

   public void setRightRole(FRole role)
   {
      this.rightRole = role;
      role.setAssoc(this);
   }

   /**
    * Takes both roles from their classes.
    */
   public void removeYou()
   {
      for (FRole role : new FRole[] {this.leftRole, this.rightRole})
      {
         role.setTarget(null);
         role.setAssoc(null);
      }
      this.leftRole = null;
      this.rightRole = null;
   }
}
