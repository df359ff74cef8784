/*
 * Action that opens the chooser restricted to UML class nodes and reveals the chosen one in the
 * project tree.
 */
package de.obmerex.fujaba.show.action;

import de.obmerex.fujaba.show.VisibleItems;

import java.awt.event.ActionEvent;

public class ShowClassDiagramAction extends AbstractShowAction
{
   /**
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      this.perform(VisibleItems.UMLClasses);
   }
}
