// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.app.action;

import de.uni_paderborn.fujaba.metamodel.common.FProject;

public class CompileAction
{
   public static String getClassPath(FProject project)
   {
      return project.getClassPath();
   }
}
