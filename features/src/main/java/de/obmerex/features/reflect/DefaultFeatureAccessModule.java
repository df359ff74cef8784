/*
 * Resolves class names to handlers: primitive names are matched against a fixed list, since
 * Class.forName cannot load them, and all other names are loaded without initialization from the
 * given loader.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.FeatureAccessModule;

/**
 * Reads classes through reflection from the given class loader.
 */
public class DefaultFeatureAccessModule implements FeatureAccessModule
{
   private final ClassLoader loader;

   public DefaultFeatureAccessModule(ClassLoader loader)
   {
      this.loader = loader;
   }

   public ClassHandler getClassHandler(String name) throws ClassNotFoundException
   {
      for (Class<?> primitive : DefaultPrimitiveClassHandler.PRIMITIVES)
      {
         if (primitive.getName().equals(name))
         {
            return handler(primitive);
         }
      }
      return handler(Class.forName(name, false, this.loader));
   }

   ClassHandler handler(Class<?> type)
   {
      // Primitive types get the primitive handler, all others the plain one.
      return type.isPrimitive() ? new DefaultPrimitiveClassHandler(this, type) : new DefaultClassHandler(this, type);
   }
}
