/*
 * Wraps one reflected Class as a class handler, answering name, package and kind questions from
 * the Class itself and building field, method and supertype handlers on each call through the
 * owning module. No handler is cached, so every iterator call creates fresh handler objects.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.FieldHandler;
import de.obmerex.features.MethodHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultClassHandler implements ClassHandler
{
   final DefaultFeatureAccessModule module;

   final Class<?> type;

   DefaultClassHandler(DefaultFeatureAccessModule module, Class<?> type)
   {
      this.module = module;
      this.type = type;
   }

   public String getName()
   {
      return this.type.getName();
   }

   public String getSimpleName()
   {
      return this.type.getSimpleName();
   }

   public String getPackage()
   {
      // Arrays are unwrapped to their element type first, so "[I" ends at int, which has no dot
      // and gives "".
      Class<?> element = this.type;
      while (element.isArray())
      {
         element = element.getComponentType();
      }
      int dot = element.getName().lastIndexOf('.');
      return (dot < 0) ? "" : element.getName().substring(0, dot);
   }

   public ClassHandler getDeclaringClass()
   {
      return (this.type.getDeclaringClass() == null) ? null : this.module.handler(this.type.getDeclaringClass());
   }

   public boolean isPlain()
   {
      // Appending a dot lets a package named exactly java or javax match, while the empty package
      // of primitives gives "." and matches neither.
      String packageName = getPackage() + ".";
      return packageName.startsWith("java.") || packageName.startsWith("javax.");
   }

   public boolean isInterface()
   {
      return this.type.isInterface();
   }

   public Iterator<FieldHandler> iteratorOfDeclaredFields()
   {
      List<FieldHandler> fields = new ArrayList<FieldHandler>();
      for (Field field : this.type.getDeclaredFields())
      {
         // Synthetic fields are left out, and only fields declared here are seen, not inherited
         // ones.
         if (!field.isSynthetic())
         {
            fields.add(DefaultFieldHandler.create(this, field));
         }
      }
      return fields.iterator();
   }

   public Iterator<MethodHandler> iteratorOfDeclaredMethods()
   {
      List<MethodHandler> methods = new ArrayList<MethodHandler>();
      for (Method method : this.type.getDeclaredMethods())
      {
         if (!method.isSynthetic() && !method.isBridge())
         {
            methods.add(new DefaultMethodHandler(this, method));
         }
      }
      return methods.iterator();
   }

   /**
    * The superclass unless it is Object, then the interfaces.
    */
   public Iterator<ClassHandler> iteratorOfSuperClasses()
   {
      List<ClassHandler> superClasses = new ArrayList<ClassHandler>();
      // The superclass is null for interfaces, primitives and Object, and Object itself is
      // skipped, so an interface lists only its super-interfaces.
      if (this.type.getSuperclass() != null && this.type.getSuperclass() != Object.class)
      {
         superClasses.add(this.module.handler(this.type.getSuperclass()));
      }
      for (Class<?> superInterface : this.type.getInterfaces())
      {
         superClasses.add(this.module.handler(superInterface));
      }
      return superClasses.iterator();
   }

   /**
    * Matches on the handler's name, which is the Property name where the field has one, so "kids"
    * finds a field declared as children; it builds every field handler each time and returns the
    * first match or null.
    */
   FieldHandler getDeclaredField(String name)
   {
      Iterator<FieldHandler> it = iteratorOfDeclaredFields();
      while (it.hasNext())
      {
         FieldHandler field = it.next();
         if (field.getName().equals(name))
         {
            return field;
         }
      }
      return null;
   }
}
