/*
 * Turns a reflected field into a reference handler whose subtype depends on the field's declared
 * type, recording the value type and, for maps, the key type from the generic type arguments.
 * Name, reference kind, adornment and partner come from the field's Property annotation when
 * present, with defaults otherwise, and visibility also weighs the Property methods of the
 * declaring class. Type handlers are built on demand through the owner's module.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.CollectionFieldHandler;
import de.obmerex.features.PlainFieldHandler;
import de.obmerex.features.QualifiedCollectionFieldHandler;
import de.obmerex.features.QualifiedValueFieldHandler;
import de.obmerex.features.ReferenceHandler;
import de.obmerex.features.annotation.Annotation;
import de.obmerex.features.annotation.util.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A field: a Map gives a qualified handler, a Collection a collection handler, any other type a
 * plain one. The type is the element type of a collection.
 */
public abstract class DefaultFieldHandler extends DefaultFeatureHandler implements ReferenceHandler
{
   private final Field field;

   /**
    * For collections the element type; for maps the value, or its element when the value is a
    * collection; null where no type argument is known.
    */
   private final Type valueType;

   /**
    * Set only for maps; null otherwise.
    */
   private final Type keyType;

   DefaultFieldHandler(DefaultClassHandler owner, Field field, Type valueType, Type keyType)
   {
      super(owner, field);
      this.field = field;
      this.valueType = valueType;
      this.keyType = keyType;
   }

   static DefaultFieldHandler create(DefaultClassHandler owner, Field field)
   {
      Type type = field.getGenericType();
      // Map is checked before Collection, so a map field is always qualified; argument 1 is the
      // value and argument 0 the key.
      if (Map.class.isAssignableFrom(field.getType()))
      {
         Type value = argument(type, 1);
         if (isCollection(value))
         {
            // Map<String, List<Node>> gives value type Node and key type String.
            return new QualifiedCollectionHandler(owner, field, argument(value, 0), argument(type, 0));
         }
         // A raw Map has no arguments, so value and key types are null and getType gives null.
         return new QualifiedValueHandler(owner, field, value, argument(type, 0));
      }
      if (isCollection(type))
      {
         return new CollectionHandler(owner, field, argument(type, 0), null);
      }
      // Any other type, arrays included, keeps the field's generic type as its value type.
      return new PlainHandler(owner, field, type, null);
   }

   private static Type argument(Type type, int index)
   {
      // Non-parameterized types give null, so raw collections and maps end with null types.
      return (type instanceof ParameterizedType) ? ((ParameterizedType) type).getActualTypeArguments()[index] : null;
   }

   private static Class<?> raw(Type type)
   {
      if (type instanceof ParameterizedType)
      {
         return (Class<?>) ((ParameterizedType) type).getRawType();
      }
      // Type variables, wildcards and generic arrays give null, so List<? extends Node> has a null
      // element handler.
      return (type instanceof Class) ? (Class<?>) type : null;
   }

   private static boolean isCollection(Type type)
   {
      return raw(type) != null && Collection.class.isAssignableFrom(raw(type));
   }

   private ClassHandler handler(Type type)
   {
      // Returns null where the type is unknown, so callers of getType and getKeyType must expect
      // null.
      return (raw(type) == null) ? null : this.owner.module.handler(raw(type));
   }

   public String getName()
   {
      String name = propertyName(this.field);
      // A Property name replaces the Java field name.
      return (name == null) ? this.field.getName() : name;
   }

   /**
    * The widest of the field's own visibility and that of its class's methods that carry its
    * Property.
    */
   @Override
   public Visibility getVisibility()
   {
      Visibility visibility = super.getVisibility();
      String name = getName();
      for (Method method : this.owner.type.getDeclaredMethods())
      {
         // The enum runs from PUBLIC to PRIVATE, so a smaller ordinal is wider: a private field
         // with a public method carrying the same Property name gives PUBLIC.
         if (name.equals(propertyName(method)) && visibility(method.getModifiers()).compareTo(visibility) < 0)
         {
            visibility = visibility(method.getModifiers());
         }
      }
      return visibility;
   }

   public ClassHandler getType()
   {
      return handler(this.valueType);
   }

   public ClassHandler getKeyType()
   {
      return handler(this.keyType);
   }

   public String getKeyName()
   {
      // Reflection gives no key name, so this always throws.
      throw new UnsupportedOperationException("reflection knows no key name");
   }

   public boolean isReadOnly()
   {
      return Modifier.isFinal(this.field.getModifiers());
   }

   public Boolean isTransient()
   {
      // Never null here, since the modifiers are always known.
      return Boolean.valueOf(Modifier.isTransient(this.field.getModifiers()));
   }

   public Iterator<Annotation> iteratorOfAnnotations()
   {
      List<Annotation> annotations = new ArrayList<Annotation>();
      // Only annotations kept at run time are visible through reflection.
      for (final java.lang.annotation.Annotation annotation : this.field.getAnnotations())
      {
         annotations.add(new Annotation()
         {
            public String getName()
            {
               String name = annotation.annotationType().getSimpleName();
               // The simple name with its first letter in lower case: Property becomes "property".
               return Character.toLowerCase(name.charAt(0)) + name.substring(1);
            }
         });
      }
      return annotations.iterator();
   }

   public ReferenceHandler getAssociatedReference()
   {
      Property property = this.field.getAnnotation(Property.class);
      ClassHandler type = getType();
      // Without a partner name or with an unknown value type there is no partner; primitive
      // handlers also pass the check, since they extend the class handler.
      if (property == null || property.partner().length() == 0 || !(type instanceof DefaultClassHandler))
      {
         return null;
      }
      // The partner is found by its Property name among the value type's own fields: Node's
      // children with partner "up" finds the parent field. The cast holds because every field
      // handler here is a reference handler; null where no field has that name.
      return (ReferenceHandler) ((DefaultClassHandler) type).getDeclaredField(property.partner());
   }

   public Adornment getAdornment()
   {
      Property property = this.field.getAnnotation(Property.class);
      // Without the annotation the adornment is NONE and the kind below is UNKNOWN.
      return (property == null) ? Adornment.NONE : property.adornment();
   }

   public ReferenceKind getReferenceKind()
   {
      Property property = this.field.getAnnotation(Property.class);
      return (property == null) ? ReferenceKind.UNKNOWN : property.kind();
   }

   /**
    * The four subclasses differ only in the marker interface they carry, which tells callers how
    * create classified the field.
    */
   static class PlainHandler extends DefaultFieldHandler implements PlainFieldHandler
   {
      PlainHandler(DefaultClassHandler owner, Field field, Type valueType, Type keyType)
      {
         super(owner, field, valueType, keyType);
      }
   }

   static class CollectionHandler extends DefaultFieldHandler implements CollectionFieldHandler
   {
      CollectionHandler(DefaultClassHandler owner, Field field, Type valueType, Type keyType)
      {
         super(owner, field, valueType, keyType);
      }
   }

   static class QualifiedValueHandler extends DefaultFieldHandler implements QualifiedValueFieldHandler
   {
      QualifiedValueHandler(DefaultClassHandler owner, Field field, Type valueType, Type keyType)
      {
         super(owner, field, valueType, keyType);
      }
   }

   static class QualifiedCollectionHandler extends DefaultFieldHandler implements QualifiedCollectionFieldHandler
   {
      QualifiedCollectionHandler(DefaultClassHandler owner, Field field, Type valueType, Type keyType)
      {
         super(owner, field, valueType, keyType);
      }
   }
}
