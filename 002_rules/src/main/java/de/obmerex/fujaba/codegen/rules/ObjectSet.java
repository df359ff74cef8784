package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.upb.tools.fca.FHashSet;

/**
 * A set of objects and links, with both sides kept in step.
 */
public class ObjectSet
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_ITEMS = "items";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_LINKS = "links";

   /**
   	*
   	* Association with partnerName "list"
   	*/
   @Property(name = PROPERTY_ITEMS, partner = "list", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<UMLObjectRef> items;

   @Property(name = PROPERTY_ITEMS)
   public boolean addToItems(final UMLObjectRef value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.items == null)
         {
            this.items = new FHashSet<UMLObjectRef>();
         }
         changed = this.items.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToList(this);
         }
      }

      return changed;
   }

   public boolean removeFromItems(final UMLObjectRef value)
   {
      boolean changed = false;

      if (this.items != null && value != null)
      {
         changed = this.items.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromList(this);
         }
      }

      return changed;
   }

   /**
   	*
   	* Association with partnerName "list"
   	*/
   @Property(name = PROPERTY_LINKS, partner = "list", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<UMLLinkRef> links;

   @Property(name = PROPERTY_LINKS)
   public boolean addToLinks(final UMLLinkRef value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.links == null)
         {
            this.links = new FHashSet<UMLLinkRef>();
         }
         changed = this.links.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.setList(this);
         }
      }

      return changed;
   }

   public boolean removeFromLinks(final UMLLinkRef value)
   {
      boolean changed = false;

      if (this.links != null && value != null)
      {
         changed = this.links.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.setList(null);
         }
      }

      return changed;
   }
}
