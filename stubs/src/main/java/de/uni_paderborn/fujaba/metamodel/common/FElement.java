// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A model element. Iterators hand out a copy, since callers remove while iterating.
 */
public class FElement
{
   private String name;

   private FProject project;

   private final Set<FStereotype> stereotypes = new LinkedHashSet<FStereotype>();

   protected static <T> Iterator<T> iterator(Collection<T> items)
   {
      return new ArrayList<T>(items).iterator();
   }

   public String getName()
   {
      return this.name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public FProject getProject()
   {
      return this.project;
   }

   public void setProject(FProject project)
   {
      this.project = project;
   }

   public void addToStereotypes(FStereotype stereotype)
   {
      this.stereotypes.add(stereotype);
   }

   public void removeFromStereotypes(FStereotype stereotype)
   {
      this.stereotypes.remove(stereotype);
   }

   public boolean hasKeyInStereotypes(String key)
   {
      for (FStereotype stereotype : this.stereotypes)
      {
         if (stereotype.getName().equals(key))
         {
            return true;
         }
      }
      return false;
   }

   public Iterator<FStereotype> iteratorOfStereotypes()
   {
      return iterator(this.stereotypes);
   }
}
