/*
 * Base of field and method handlers, reading visibility and the static flag from the member's
 * modifiers and Property names from annotations.
 */
package de.obmerex.features.reflect;

import de.obmerex.features.FeatureHandler;
import de.obmerex.features.annotation.util.Property;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

abstract class DefaultFeatureHandler implements FeatureHandler
{
   /**
    * The owner gives subclasses the declaring class and, through it, the module that builds type
    * handlers.
    */
   final DefaultClassHandler owner;

   private final Member member;

   DefaultFeatureHandler(DefaultClassHandler owner, Member member)
   {
      this.owner = owner;
      this.member = member;
   }

   public Visibility getVisibility()
   {
      return visibility(this.member.getModifiers());
   }

   public boolean isStatic()
   {
      return Modifier.isStatic(this.member.getModifiers());
   }

   /**
    * Public and protected are checked first, then private; no access modifier gives PACKAGE.
    */
   static Visibility visibility(int modifiers)
   {
      if (Modifier.isPublic(modifiers))
      {
         return Visibility.PUBLIC;
      }
      if (Modifier.isProtected(modifiers))
      {
         return Visibility.PROTECTED;
      }
      return Modifier.isPrivate(modifiers) ? Visibility.PRIVATE : Visibility.PACKAGE;
   }

   /**
    * @return the name of the element's Property annotation, or null without one
    */
   static String propertyName(AnnotatedElement element)
   {
      Property property = element.getAnnotation(Property.class);
      return (property == null) ? null : property.name();
   }
}
