/*
 * Keeps the to-many needs link from text language information to UMLObjectRef objects and mirrors
 * each change on the object's usedByTextLangInfo side, so both ends agree. The set is created on
 * the first add and stays null until then.
 */
package de.obmerex.fujaba.codegen.textlang;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.obmerex.fujaba.codegen.rules.UMLObjectRef;
import de.upb.tools.fca.FHashSet;

/**
 * Text language information; it needs the objects it uses.
 */
public class UMLTextLangInfo
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_NEEDS = "needs";

   /**
   	*
   	* Association with partnerName "usedByTextLangInfo"
   	*/
   @Property(name = PROPERTY_NEEDS, partner = "usedByTextLangInfo", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<UMLObjectRef> needs;

   @Property(name = PROPERTY_NEEDS)
   public boolean addToNeeds(final UMLObjectRef value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.needs == null)
         {
            this.needs = new FHashSet<UMLObjectRef>();
         }
         // The back call runs only when the set really changed, so adding the same object again
         // returns false and makes no second call.
         changed = this.needs.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToUsedByTextLangInfo(this);
         }
      }

      return changed;
   }

   public boolean removeFromNeeds(final UMLObjectRef value)
   {
      boolean changed = false;

      // With no set yet, or a null value, there is nothing to remove and false is returned.
      if (this.needs != null && value != null)
      {
         changed = this.needs.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromUsedByTextLangInfo(this);
         }
      }

      return changed;
   }
}
