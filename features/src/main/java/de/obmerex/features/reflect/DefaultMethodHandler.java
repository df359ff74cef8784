/*
 * Adapts a reflected method to a method handler, turning parameter and result types into class
 * handlers through the owner's module.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.FieldHandler;
import de.obmerex.features.MethodHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultMethodHandler extends DefaultFeatureHandler implements MethodHandler
{
   private final Method method;

   DefaultMethodHandler(DefaultClassHandler owner, Method method)
   {
      super(owner, method);
      this.method = method;
   }

   public String getName()
   {
      return this.method.getName();
   }

   public FieldHandler getAccessedField()
   {
      String name = propertyName(this.method);
      // The method's Property name is looked up among the owner's fields by their handler names,
      // so the field must carry the same Property name or have that Java name.
      return (name == null) ? null : this.owner.getDeclaredField(name);
   }

   public int sizeOfParameterTypes()
   {
      // Counts without building handlers, unlike the iterator below.
      return this.method.getParameterTypes().length;
   }

   public Iterator<ClassHandler> iteratorOfParameterTypes()
   {
      List<ClassHandler> types = new ArrayList<ClassHandler>();
      for (Class<?> type : this.method.getParameterTypes())
      {
         types.add(this.owner.module.handler(type));
      }
      return types.iterator();
   }

   public Iterator<String> iteratorOfParameterNames()
   {
      List<String> names = new ArrayList<String>();
      for (Parameter parameter : this.method.getParameters())
      {
         // Names are present only when the class file records them; a method without parameters
         // returns an empty iterator without throwing.
         if (!parameter.isNamePresent())
         {
            throw new UnsupportedOperationException("no parameter names in the class file");
         }
         names.add(parameter.getName());
      }
      return names.iterator();
   }

   public boolean isAbstract()
   {
      return Modifier.isAbstract(this.method.getModifiers());
   }

   public ClassHandler getType()
   {
      // void maps to null rather than to the void primitive handler.
      return (this.method.getReturnType() == void.class) ? null : this.owner.module.handler(this.method
            .getReturnType());
   }
}
