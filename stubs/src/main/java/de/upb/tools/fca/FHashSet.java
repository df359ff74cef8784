// Stand-in for the host modelling tool.
package de.upb.tools.fca;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A hash set whose iterator walks a copy, so the set may change while it is iterated.
 */
public class FHashSet<T> extends HashSet<T>
{
   @Override
   public Iterator<T> iterator()
   {
      List<T> copy = new ArrayList<T>(size());
      Iterator<T> it = super.iterator();
      while (it.hasNext())
      {
         copy.add(it.next());
      }
      return copy.iterator();
   }
}
