// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FAttr extends FElement
{
   private boolean readOnly;

   private FType attrType;

   private int visibility;

   private boolean staticFlag;

   public void setParent(FClass parent)
   {
      parent.addToAttrs(this);
   }

   public void setReadOnly(boolean readOnly)
   {
      this.readOnly = readOnly;
   }

   public FType getAttrType()
   {
      return this.attrType;
   }

   public void setAttrType(FType attrType)
   {
      this.attrType = attrType;
   }

   public int getVisibility()
   {
      return this.visibility;
   }

   public void setVisibility(int visibility)
   {
      this.visibility = visibility;
   }

   public void setStatic(boolean staticFlag)
   {
      this.staticFlag = staticFlag;
   }
}
