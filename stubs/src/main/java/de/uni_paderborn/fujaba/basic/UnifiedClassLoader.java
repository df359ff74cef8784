// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.basic;

public class UnifiedClassLoader
{
   /**
    * @return the host's class loader
    */
   public static ClassLoader get()
   {
      return UnifiedClassLoader.class.getClassLoader();
   }
}
