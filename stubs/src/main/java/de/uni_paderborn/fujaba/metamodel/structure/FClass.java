// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FCodeStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FClass extends FType
{
   private FPackage declaredInPackage;

   private FClass declaredInClass;

   private FCodeStyle codeStyle;

   private final List<FClass> declares = new ArrayList<FClass>();

   private final List<FAttr> attrs = new ArrayList<FAttr>();

   private final List<FMethod> methods = new ArrayList<FMethod>();

   private final List<FRole> roles = new ArrayList<FRole>();

   private final List<FGeneralization> revSubclass = new ArrayList<FGeneralization>();

   public void setDeclaredInPackage(FPackage fPackage)
   {
      this.declaredInPackage = fPackage;
      fPackage.addToDeclares(this);
   }

   public void setDeclaredInClass(FClass fClass)
   {
      this.declaredInClass = fClass;
      fClass.declares.add(this);
   }

   public Iterator<FClass> iteratorOfDeclares()
   {
      return iterator(this.declares);
   }

   /**
    * @return the name with its package and declaring classes, dot separated
    */
   public String getFullClassName()
   {
      if (this.declaredInClass != null)
      {
         return this.declaredInClass.getFullClassName() + "." + getName();
      }
      String packageName = (this.declaredInPackage == null) ? "" : this.declaredInPackage.getFullPackageName();
      return (packageName.length() == 0) ? getName() : packageName + "." + getName();
   }

   public void setCodeStyle(FCodeStyle codeStyle)
   {
      this.codeStyle = codeStyle;
   }

   void addToAttrs(FAttr attr)
   {
      this.attrs.add(attr);
   }

   public FAttr getFromAttrs(String name)
   {
      for (FAttr attr : this.attrs)
      {
         if (attr.getName().equals(name))
         {
            return attr;
         }
      }
      return null;
   }

   public Iterator<FAttr> iteratorOfAttrs()
   {
      return iterator(this.attrs);
   }

   void addToMethods(FMethod method)
   {
      this.methods.add(method);
   }

   public Iterator<FMethod> iteratorOfMethods()
   {
      return iterator(this.methods);
   }

   void addToRoles(FRole role)
   {
      this.roles.add(role);
   }

   void removeFromRoles(FRole role)
   {
      this.roles.remove(role);
   }

   /**
    * @return the roles that target this class
    */
   public Iterator<FRole> iteratorOfRoles()
   {
      return iterator(this.roles);
   }

   public void addToRevSubclass(FGeneralization generalization)
   {
      this.revSubclass.add(generalization);
      generalization.setSubclass(this);
   }

   void removeFromRevSubclass(FGeneralization generalization)
   {
      this.revSubclass.remove(generalization);
   }

   public Iterator<FGeneralization> iteratorOfRevSubclass()
   {
      return iterator(this.revSubclass);
   }

   public Iterator<FClass> iteratorOfSuperClasses()
   {
      List<FClass> superClasses = new ArrayList<FClass>();
      for (FGeneralization generalization : this.revSubclass)
      {
         superClasses.add(generalization.getSuperclass());
      }
      return superClasses.iterator();
   }

   public boolean isChildOf(FClass fClass)
   {
      Iterator<FClass> it = iteratorOfSuperClasses();
      while (it.hasNext())
      {
         FClass superClass = it.next();
         if (superClass == fClass || superClass.isChildOf(fClass))
         {
            return true;
         }
      }
      return false;
   }
}
