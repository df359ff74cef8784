package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;

/**
 * An operation on one link.
 */
public class LinkOperation extends Operation
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_LINK = "link";

   /**
   	*
   	* Association with partnerName "linkTo"
   	*/
   @Property(name = PROPERTY_LINK, partner = "linkTo", kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private UMLLinkRef link;

   /**
   	* Changes the dependency to the link.
   	*
   	* @param value provides the new dependency destination
   	* @return true if the value is modified, otherwise false
   	*/
   @Property(name = PROPERTY_LINK)
   public boolean setLink(final UMLLinkRef value)
   {
      UMLLinkRef oldValue;

      boolean changed = false;

      if (this.link != value)
      {
         oldValue = this.link;

         if (this.link != null)
         {
            this.link = null;
            oldValue.removeFromLinkTo(this);
         }

         this.link = value;

         if (value != null)
         {
            value.addToLinkTo(this);
         }
         changed = true;
      }

      return changed;
   }
}
