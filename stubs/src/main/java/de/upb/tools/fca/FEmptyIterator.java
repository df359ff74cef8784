// Stand-in for the host modelling tool.
package de.upb.tools.fca;

import java.util.Collections;
import java.util.Iterator;

public class FEmptyIterator
{
   public static <T> Iterator<T> get()
   {
      return Collections.<T>emptySet().iterator();
   }
}
