// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.uml.behavior;

import de.uni_paderborn.fujaba.metamodel.common.FDiagram;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;

public class UMLActivityDiagram extends FDiagram
{
   private FMethod storyMethod;

   public FMethod getStoryMethod()
   {
      return this.storyMethod;
   }

   public void setStoryMethod(FMethod storyMethod)
   {
      this.storyMethod = storyMethod;
   }
}
