package de.obmerex.features;

import java.util.Iterator;

public interface MethodHandler extends FeatureHandler
{
   /**
    * @return the field this method reads or writes, or null
    */
   FieldHandler getAccessedField();

   int sizeOfParameterTypes();

   Iterator<ClassHandler> iteratorOfParameterTypes();

   /**
    * @throws UnsupportedOperationException where the names are not known
    */
   Iterator<String> iteratorOfParameterNames();

   boolean isAbstract();

   /**
    * @return the result type, null for void
    */
   ClassHandler getType();
}
