// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common.util;

import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;

import java.util.Iterator;

public class FProjectUtility
{
   private static final String[] PRIMITIVES = {"boolean", "byte", "char", "short", "int", "long", "float", "double"};

   /**
    * @return the class of the given binary name in the project's packages, or null; "[Lshop.Item;"
    *         names shop.Item[]
    */
   public static FClass findClass(FProject project, String name, boolean flag)
   {
      String dimensions = "";
      while (name.startsWith("["))
      {
         name = name.substring(1);
         dimensions += "[]";
      }
      if (dimensions.length() > 0)
      {
         int primitive = "ZBCSIJFD".indexOf(name);
         name = (primitive < 0) ? name.substring(1, name.length() - 1) : PRIMITIVES[primitive];
      }
      return findClass(project.getRootPackage(), name.replace('$', '.') + dimensions);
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
