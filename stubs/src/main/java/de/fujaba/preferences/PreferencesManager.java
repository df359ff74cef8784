// Stand-in for the host modelling tool.
package de.fujaba.preferences;

public class PreferencesManager
{
   private static final PreferencesProxy PROXY = new PreferencesProxy();

   public static PreferencesProxy getPreferencesProxy()
   {
      return PROXY;
   }
}
