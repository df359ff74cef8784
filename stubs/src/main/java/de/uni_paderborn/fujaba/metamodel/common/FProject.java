// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common;

import de.uni_paderborn.fujaba.metamodel.factories.FFactory;
import de.uni_paderborn.fujaba.metamodel.structure.FBaseType;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.uml.structure.UMLClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A project: its factories, one for each element type, its packages, diagrams and class path.
 */
public class FProject extends FElement
{
   private static final String[] BASE_TYPES = {"Boolean", "Character", "Byte", "ShortInteger", "Integer",
         "LongInteger", "Float", "Double", "String", "Void", "BooleanArray", "CharacterArray", "ByteArray",
         "ShortIntegerArray", "IntegerArray", "LongIntegerArray", "FloatArray", "DoubleArray", "StringArray"};

   private final Map<Class<?>, FFactory<?>> factories = new HashMap<Class<?>, FFactory<?>>();

   private final FRepository repository = new FRepository();

   private final List<FDiagram> diagrams = new ArrayList<FDiagram>();

   private final FPackage rootPackage = getFromFactories(FPackage.class).create();

   private String classPath = "";

   @Override
   public FProject getProject()
   {
      return this;
   }

   public FRepository getRepository()
   {
      return this.repository;
   }

   @SuppressWarnings("unchecked")
   public <T extends FElement> FFactory<T> getFromFactories(Class<T> type)
   {
      FFactory<T> factory = (FFactory<T>) this.factories.get(type);
      if (factory == null)
      {
         factory = new FFactory<T>(this, (type == FClass.class) ? UMLClass.class.asSubclass(type) : type);
         this.factories.put(type, factory);
         if (type == FBaseType.class)
         {
            for (String name : BASE_TYPES)
            {
               factory.getFromProducts(name);
            }
         }
      }
      return factory;
   }

   public FPackage getRootPackage()
   {
      return this.rootPackage;
   }

   public String getClassPath()
   {
      return this.classPath;
   }

   public void setClassPath(String classPath)
   {
      this.classPath = classPath;
   }

   public void addToDiagrams(FDiagram diagram)
   {
      this.diagrams.add(diagram);
   }

   public Iterator<FDiagram> iteratorOfDiagrams()
   {
      return iterator(this.diagrams);
   }
}
