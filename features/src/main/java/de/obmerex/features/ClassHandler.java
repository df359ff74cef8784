package de.obmerex.features;

import java.util.Iterator;

public interface ClassHandler
{
   String getName();

   String getSimpleName();

   /**
    * @return the package of the class or of an array's element, "" for none
    */
   String getPackage();

   ClassHandler getDeclaringClass();

   /**
    * @return true for classes of the Java platform
    */
   boolean isPlain();

   boolean isInterface();

   Iterator<FieldHandler> iteratorOfDeclaredFields();

   Iterator<MethodHandler> iteratorOfDeclaredMethods();

   Iterator<ClassHandler> iteratorOfSuperClasses();
}
