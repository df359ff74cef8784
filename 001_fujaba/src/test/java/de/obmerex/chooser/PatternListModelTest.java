/*
 * Checks PatternListModel against a DefaultListModel whose description for each name is "in " plus
 * the name in lower case, so a filter can match through either text.
 */
package de.obmerex.chooser;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;

import org.junit.Test;

public class PatternListModelTest
{
   private final DefaultListModel source = new DefaultListModel();

   private final PatternListModel model = new PatternListModel(this.source, new InformationCallback()
   {
      public String getDescription(Object o)
      {
         return "in " + o.toString().toLowerCase();
      }

      public String getValue(Object o)
      {
         return o.toString();
      }
   });

   private List<Object> shown(String filter)
   {
      this.model.updateFilter(filter);
      List<Object> shown = new ArrayList<Object>();
      for (int i = 0; i < this.model.getSize(); i++)
      {
         shown.add(this.model.getElementAt(i));
      }
      return shown;
   }

   @Test
   public void matchesTheStartOfValueOrDescription()
   {
      for (String name : new String[] {"Cart", "Cat", "Acat", "Cut"})
      {
         this.source.addElement(name);
      }
      // "in a" matches the start of only Acat's description, "in acat"; the other descriptions
      // differ at the fourth character, and no value starts with "in".
      assertEquals(Arrays.asList("Acat"), shown("in a"));
      // The dot is quoted, so it needs a literal dot, which no value or description holds.
      assertEquals(Arrays.asList(), shown("."));
   }
}
