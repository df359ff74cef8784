// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.gui.comp;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * Shows an element's icon, then its name and description.
 */
public abstract class AbstractFElementRenderer extends DefaultListCellRenderer
{
   @Override
   public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
         boolean cellHasFocus)
   {
      super.getListCellRendererComponent(list, getName(value) + getDescription(value), index, isSelected,
            cellHasFocus);
      setIcon(getIcon(value));
      return this;
   }

   protected Icon getIcon(Object value)
   {
      return null;
   }

   protected String getName(Object value)
   {
      return ((FElement) value).getName();
   }

   protected String getDescription(Object value)
   {
      return "";
   }
}
