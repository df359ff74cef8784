// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class FDiagram extends FElement
{
   private final Set<FElement> elements = new LinkedHashSet<FElement>();

   public void addToElements(FElement element)
   {
      this.elements.add(element);
   }

   public boolean hasInElements(FElement element)
   {
      return this.elements.contains(element);
   }

   public Iterator<FElement> iteratorOfElements()
   {
      return iterator(this.elements);
   }
}
