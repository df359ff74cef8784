package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;

/**
 * An operation on one object, its subject.
 */
public class ObjectOperation extends Operation
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_SUBJECT = "subject";

   /**
   	*
   	* Association with partnerName "subjectOf"
   	*/
   @Property(name = PROPERTY_SUBJECT, partner = "subjectOf", kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private UMLObjectRef subject;

   /**
   	* Changes the dependency to the subject.
   	*
   	* @param value provides the new dependency destination
   	* @return true if the value is modified, otherwise false
   	*/
   @Property(name = PROPERTY_SUBJECT)
   public boolean setSubject(final UMLObjectRef value)
   {
      UMLObjectRef oldValue;

      boolean changed = false;

      if (this.subject != value)
      {
         oldValue = this.subject;

         if (this.subject != null)
         {
            this.subject = null;
            oldValue.removeFromSubjectOf(this);
         }

         this.subject = value;

         if (value != null)
         {
            value.addToSubjectOf(this);
         }
         changed = true;
      }

      return changed;
   }
}
