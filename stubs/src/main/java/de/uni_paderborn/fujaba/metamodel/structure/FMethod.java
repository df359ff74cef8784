// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FMethod extends FElement
{
   private FClass parent;

   private final List<FParam> params = new ArrayList<FParam>();

   private boolean abstractFlag;

   private boolean staticFlag;

   /**
    * 0 private, 1 public, 2 protected, 3 package
    */
   private int visibility;

   private FType resultType;

   public FClass getParent()
   {
      return this.parent;
   }

   public void setParent(FClass parent)
   {
      this.parent = parent;
      parent.addToMethods(this);
   }

   public void addToParam(FParam param)
   {
      this.params.add(param);
   }

   public int sizeOfParam()
   {
      return this.params.size();
   }

   public Iterator<FParam> iteratorOfParam()
   {
      return iterator(this.params);
   }

   public boolean isAbstract()
   {
      return this.abstractFlag;
   }

   public void setAbstract(boolean abstractFlag)
   {
      this.abstractFlag = abstractFlag;
   }

   public void setStatic(boolean staticFlag)
   {
      this.staticFlag = staticFlag;
   }

   public int getVisibility()
   {
      return this.visibility;
   }

   public void setVisibility(int visibility)
   {
      this.visibility = visibility;
   }

   public FType getResultType()
   {
      return this.resultType;
   }

   public void setResultType(FType resultType)
   {
      this.resultType = resultType;
   }

   /**
    * @return the methods of the same name and parameter types in the superclasses, transitively
    */
   public Iterator<FMethod> iteratorOfOverriddenMethods()
   {
      List<FMethod> overridden = new ArrayList<FMethod>();
      addOverridden(this.parent, overridden);
      return overridden.iterator();
   }

   private void addOverridden(FClass fClass, List<FMethod> overridden)
   {
      Iterator<FClass> superClasses = fClass.iteratorOfSuperClasses();
      while (superClasses.hasNext())
      {
         FClass superClass = superClasses.next();
         Iterator<FMethod> methods = superClass.iteratorOfMethods();
         while (methods.hasNext())
         {
            FMethod method = methods.next();
            if (method.getName().equals(getName()) && method.paramTypes().equals(paramTypes()))
            {
               overridden.add(method);
            }
         }
         addOverridden(superClass, overridden);
      }
   }

   private List<FType> paramTypes()
   {
      List<FType> types = new ArrayList<FType>();
      for (FParam param : this.params)
      {
         types.add(param.getParamType());
      }
      return types;
   }
}
