// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common.util;

import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;

import java.util.Iterator;

public class FProjectUtility
{
   /**
    * @return the class of the given binary name in the project's packages, or null
    */
   public static FClass findClass(FProject project, String name, boolean flag)
   {
      return findClass(project.getRootPackage(), name.replace('$', '.'));
   }

   private static FClass findClass(FPackage fPackage, String name)
   {
      FClass found = findClass(fPackage.iteratorOfDeclares(), name);
      Iterator<FPackage> it = fPackage.iteratorOfPackages();
      while (found == null && it.hasNext())
      {
         found = findClass(it.next(), name);
      }
      return found;
   }

   private static FClass findClass(Iterator<FClass> it, String name)
   {
      FClass found = null;
      while (found == null && it.hasNext())
      {
         FClass fClass = it.next();
         found = name.equals(fClass.getFullClassName()) ? fClass : findClass(fClass.iteratorOfDeclares(), name);
      }
      return found;
   }
}
