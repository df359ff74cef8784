package de.obmerex.features;

public interface ReferenceHandler extends FieldHandler
{
   enum Adornment
   {
      NONE, AGGREGATION, COMPOSITION, PARENT, USAGE
   }

   enum ReferenceKind
   {
      UNKNOWN, ATTRIBUTE, TO_ONE, TO_MANY, QUALIFIED_TO_ONE, QUALIFIED_TO_MANY
   }

   /**
    * @return the reference on the other side, or null
    */
   ReferenceHandler getAssociatedReference();

   Adornment getAdornment();

   ReferenceKind getReferenceKind();
}
