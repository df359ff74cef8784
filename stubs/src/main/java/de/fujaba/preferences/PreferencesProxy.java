// Stand-in for the host modelling tool.
package de.fujaba.preferences;

import de.uni_paderborn.fujaba.fsa.swing.VisibilityType;

import java.awt.Component;
import java.awt.Graphics;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.Icon;

public class PreferencesProxy
{
   private final Map<VisibilityType, Icon> icons = new EnumMap<VisibilityType, Icon>(VisibilityType.class);

   /**
    * @return a small icon drawing the visibility's UML sign
    */
   public Icon getVisibilityIcon(final VisibilityType type)
   {
      if (!this.icons.containsKey(type))
      {
         this.icons.put(type, new Icon()
         {
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
               g.setColor(c.getForeground());
               g.drawString(type.getSign(), x + 3, y + 11);
            }

            public int getIconWidth()
            {
               return 12;
            }

            public int getIconHeight()
            {
               return 12;
            }
         });
      }
      return this.icons.get(type);
   }
}
