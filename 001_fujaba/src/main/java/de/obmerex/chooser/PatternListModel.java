package de.obmerex.chooser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Shows the elements of its source that match the pattern, in the source's order, and follows the
 * source's changes. A pattern matches the start of an element's value or description, ignoring
 * case; '*' stands for any run of characters and '?' for one.
 */
public class PatternListModel extends AbstractListModel implements ListDataListener
{
   private final ListModel source;

   private final InformationCallback callback;

   private final List<Object> elements = new ArrayList<Object>();

   private Pattern pattern;

   public PatternListModel(ListModel source, InformationCallback callback)
   {
      this.source = source;
      this.callback = callback;
      source.addListDataListener(this);
      refresh();
   }

   /**
    * @param filter the pattern; null or empty shows all
    */
   public void updateFilter(String filter)
   {
      this.pattern = null;
      if (filter != null && filter.length() > 0)
      {
         StringBuilder regex = new StringBuilder();
         for (char c : filter.toCharArray())
         {
            regex.append((c == '*') ? ".*" : (c == '?') ? "." : Pattern.quote(String.valueOf(c)));
         }
         this.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      }
      refresh();
   }

   private boolean matches(Object element)
   {
      return this.pattern == null || this.pattern.matcher(this.callback.getValue(element)).lookingAt()
            || this.pattern.matcher(this.callback.getDescription(element)).lookingAt();
   }

   private void refresh()
   {
      if (!this.elements.isEmpty())
      {
         int last = this.elements.size() - 1;
         this.elements.clear();
         fireIntervalRemoved(this, 0, last);
      }
      for (int i = 0; i < this.source.getSize(); i++)
      {
         if (matches(this.source.getElementAt(i)))
         {
            this.elements.add(this.source.getElementAt(i));
         }
      }
      if (!this.elements.isEmpty())
      {
         fireIntervalAdded(this, 0, this.elements.size() - 1);
      }
   }

   public int getSize()
   {
      return this.elements.size();
   }

   public Object getElementAt(int index)
   {
      return this.elements.get(index);
   }

   public void intervalAdded(ListDataEvent e)
   {
      refresh();
   }

   public void intervalRemoved(ListDataEvent e)
   {
      refresh();
   }

   public void contentsChanged(ListDataEvent e)
   {
      refresh();
   }
}
