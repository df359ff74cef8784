// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.versioning;

import de.obmerex.features.FeatureAccessModule;
import de.obmerex.features.reflect.DefaultFeatureAccessModule;

public class Versioning
{
   private static final Versioning INSTANCE = new Versioning();

   public static Versioning get()
   {
      return INSTANCE;
   }

   public FeatureAccessModule createFeatureAccessModule(ClassLoader loader)
   {
      return new DefaultFeatureAccessModule(loader);
   }
}
