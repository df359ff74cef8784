package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.upb.tools.fca.FHashSet;

/**
 * An operation of a search plan; it needs the objects it depends on.
 */
public class Operation
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_NEEDS = "needs";

   /**
   	*
   	* Association with partnerName "dependentOperations"
   	*/
   @Property(name = PROPERTY_NEEDS, partner = "dependentOperations", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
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
         changed = this.needs.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToDependentOperations(this);
         }
      }

      return changed;
   }

   public boolean removeFromNeeds(final UMLObjectRef value)
   {
      boolean changed = false;

      if (this.needs != null && value != null)
      {
         changed = this.needs.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromDependentOperations(this);
         }
      }

      return changed;
   }
}
