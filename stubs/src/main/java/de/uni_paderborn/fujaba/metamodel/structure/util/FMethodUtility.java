// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure.util;

import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.FParam;

import java.util.Iterator;

public class FMethodUtility
{
   /**
    * @return "pkg.Class.method(Type, Type)"
    */
   public static String getQualifiedMethodDecl(FMethod method)
   {
      StringBuilder decl = new StringBuilder(method.getParent().getFullClassName());
      decl.append(".").append(method.getName()).append("(");
      Iterator<FParam> it = method.iteratorOfParam();
      while (it.hasNext())
      {
         decl.append(it.next().getParamType().getName());
         decl.append(it.hasNext() ? ", " : "");
      }
      return decl.append(")").toString();
   }
}
