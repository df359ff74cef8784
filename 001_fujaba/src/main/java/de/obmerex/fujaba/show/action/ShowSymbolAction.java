/*
 * Action that opens the chooser with every qualifying project tree node and reveals the chosen
 * one.
 */
package de.obmerex.fujaba.show.action;

import de.obmerex.fujaba.show.VisibleItems;

import java.awt.event.ActionEvent;

public class ShowSymbolAction extends AbstractShowAction
{
   /**
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      this.perform(VisibleItems.ALL);
   }
}
