// Stand-in for the host modelling tool.
package de.upb.tools.sdm;

public class JavaSDM
{
   /**
    * @throws JavaSDMException when the condition is false
    */
   public static void ensure(boolean condition)
   {
      if (!condition)
      {
         throw new JavaSDMException();
      }
   }
}
