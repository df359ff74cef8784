// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FPackage extends FElement
{
   private FPackage parent;

   private final List<FPackage> packages = new ArrayList<FPackage>();

   private final List<FClass> declares = new ArrayList<FClass>();

   /**
    * @return the nested package of the dotted name, made where missing
    */
   public FPackage providePackage(String name)
   {
      FPackage fPackage = this;
      for (String part : name.split("\\."))
      {
         FPackage child = null;
         for (FPackage sub : fPackage.packages)
         {
            if (part.equals(sub.getName()))
            {
               child = sub;
            }
         }
         if (child == null)
         {
            child = getProject().getFromFactories(FPackage.class).create();
            child.setName(part);
            child.parent = fPackage;
            fPackage.packages.add(child);
         }
         fPackage = child;
      }
      return fPackage;
   }

   public String getFullPackageName()
   {
      if (this.parent == null)
      {
         return "";
      }
      String parentName = this.parent.getFullPackageName();
      return (parentName.length() == 0) ? getName() : parentName + "." + getName();
   }

   public Iterator<FPackage> iteratorOfPackages()
   {
      return iterator(this.packages);
   }

   void addToDeclares(FClass fClass)
   {
      this.declares.add(fClass);
   }

   public Iterator<FClass> iteratorOfDeclares()
   {
      return iterator(this.declares);
   }
}
