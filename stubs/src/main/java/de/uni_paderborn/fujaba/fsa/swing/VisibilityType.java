// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.fsa.swing;

/**
 * The UML visibilities, in the order of their codes 0 to 3.
 */
public enum VisibilityType
{
   PRIVATE("-"), PUBLIC("+"), PROTECTED("#"), PACKAGE("~");

   private final String sign;

   private VisibilityType(String sign)
   {
      this.sign = sign;
   }

   public String getSign()
   {
      return this.sign;
   }

   public static VisibilityType forMethod(int visibility)
   {
      return values()[visibility];
   }
}
