// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.gui.comp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model kept sorted; equal elements are all kept.
 */
public class FSortedListModel<T> extends AbstractListModel<T>
{
   private final List<T> elements = new ArrayList<T>();

   private final Comparator<? super T> comparator;

   public FSortedListModel(Comparator<? super T> comparator)
   {
      this.comparator = comparator;
   }

   public int getSize()
   {
      return this.elements.size();
   }

   public T getElementAt(int index)
   {
      return this.elements.get(index);
   }

   public void clear()
   {
      int size = this.elements.size();
      this.elements.clear();
      if (size > 0)
      {
         fireIntervalRemoved(this, 0, size - 1);
      }
   }

   public void addAll(Collection<? extends T> items)
   {
      this.elements.addAll(items);
      Collections.sort(this.elements, this.comparator);
      fireContentsChanged(this, 0, this.elements.size() - 1);
   }
}
