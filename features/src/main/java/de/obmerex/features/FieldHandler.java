package de.obmerex.features;

import de.obmerex.features.annotation.Annotation;

import java.util.Iterator;

public interface FieldHandler extends FeatureHandler
{
   ClassHandler getType();

   boolean isReadOnly();

   /**
    * @return null where it is not known
    */
   Boolean isTransient();

   Iterator<Annotation> iteratorOfAnnotations();
}
