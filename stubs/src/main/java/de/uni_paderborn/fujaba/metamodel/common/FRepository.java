// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common;

import de.obmerex.features.FeatureAccessModule;
import de.obmerex.features.reflect.DefaultFeatureAccessModule;
import de.uni_paderborn.fujaba.basic.UnifiedClassLoader;

/**
 * The project's repository: it reads classes from the host's class loader.
 */
public class FRepository
{
   public FeatureAccessModule getFeatureAccessModule()
   {
      return new DefaultFeatureAccessModule(UnifiedClassLoader.get());
   }
}
