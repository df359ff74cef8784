// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.basic;

import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class IncrSelector
{
   private static final IncrSelector INSTANCE = new IncrSelector();

   public static IncrSelector get()
   {
      return INSTANCE;
   }

   /**
    * Shows the element as selected in the status line.
    */
   public void scrollToElement(FElement element)
   {
      FrameMain.get().getStatusLine().setText("Selected: " + element.getName());
   }
}
