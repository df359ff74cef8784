/*
 * Class handler for primitive types that can also give the handler of each primitive's wrapper
 * class.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.PrimitiveClassHandler;

import java.util.Arrays;

public class DefaultPrimitiveClassHandler extends DefaultClassHandler implements PrimitiveClassHandler
{
   static final Class<?>[] PRIMITIVES = {boolean.class, byte.class, char.class, short.class, int.class, long.class,
         float.class, double.class, void.class};

   /**
    * Parallel to PRIMITIVES: each wrapper sits at the same index as its primitive.
    */
   private static final Class<?>[] WRAPPERS = {Boolean.class, Byte.class, Character.class, Short.class,
         Integer.class, Long.class, Float.class, Double.class, Void.class};

   DefaultPrimitiveClassHandler(DefaultFeatureAccessModule module, Class<?> type)
   {
      super(module, type);
   }

   /**
    * @return the handler of the wrapper class, Integer for int
    */
   public ClassHandler getPartner()
   {
      // Finds the type's index in PRIMITIVES and returns the wrapper at that index, so void gives
      // Void; the module builds this handler only for primitive types.
      return this.module.handler(WRAPPERS[Arrays.asList(PRIMITIVES).indexOf(this.type)]);
   }
}
