// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FRole extends FElement
{
   private FClass target;

   private FAssoc assoc;

   private int adornment;

   private FCardinality card;

   private FQualifier qualifier;

   private int visibility;

   public String getAttrName()
   {
      return getName();
   }

   public FClass getTarget()
   {
      return this.target;
   }

   public void setTarget(FClass target)
   {
      if (this.target != null)
      {
         this.target.removeFromRoles(this);
      }
      this.target = target;
      if (target != null)
      {
         target.addToRoles(this);
      }
   }

   public FAssoc getAssoc()
   {
      return this.assoc;
   }

   void setAssoc(FAssoc assoc)
   {
      this.assoc = assoc;
   }

   /**
    * @return the other role of the association
    */
   public FRole getPartnerRole()
   {
      return (this.assoc.getLeftRole() == this) ? this.assoc.getRightRole() : this.assoc.getLeftRole();
   }

   public int getAdornment()
   {
      return this.adornment;
   }

   public void setAdornment(int adornment)
   {
      this.adornment = adornment;
   }

   public FCardinality getCard()
   {
      return this.card;
   }

   public void setCard(FCardinality card)
   {
      this.card = card;
   }

   public FQualifier getQualifier()
   {
      return this.qualifier;
   }

   public void setQualifier(FQualifier qualifier)
   {
      this.qualifier = qualifier;
   }

   public int getVisibility()
   {
      return this.visibility;
   }

   public void setVisibility(int visibility)
   {
      this.visibility = visibility;
   }
}
