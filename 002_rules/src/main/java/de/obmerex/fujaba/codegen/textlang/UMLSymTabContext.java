package de.obmerex.fujaba.codegen.textlang;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.obmerex.fujaba.codegen.rules.UMLObjectRef;

/**
 * A symbol table context about one subject object.
 */
public class UMLSymTabContext
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_SUBJECT_OBJECT = "subjectObject";

   /**
   	*
   	* Association with partnerName "symTabContexts"
   	*/
   @Property(name = PROPERTY_SUBJECT_OBJECT, partner = "symTabContexts", kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private UMLObjectRef subjectObject;

   /**
   	* Changes the dependency to the subjectObject.
   	*
   	* @param value provides the new dependency destination
   	* @return true if the value is modified, otherwise false
   	*/
   @Property(name = PROPERTY_SUBJECT_OBJECT)
   public boolean setSubjectObject(final UMLObjectRef value)
   {
      UMLObjectRef oldValue;

      boolean changed = false;

      if (this.subjectObject != value)
      {
         oldValue = this.subjectObject;

         if (this.subjectObject != null)
         {
            this.subjectObject = null;
            oldValue.removeFromSymTabContexts(this);
         }

         this.subjectObject = value;

         if (value != null)
         {
            value.addToSymTabContexts(this);
         }
         changed = true;
      }

      return changed;
   }
}
