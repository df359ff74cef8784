package de.obmerex.features;

/**
 * Gives the class handlers of classes found by name.
 */
public interface FeatureAccessModule
{
   /**
    * @param name a binary class name as ClassHandler.getName() gives it, or a primitive such as "int"
    */
   ClassHandler getClassHandler(String name) throws ClassNotFoundException;
}
