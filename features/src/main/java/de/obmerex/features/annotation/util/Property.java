package de.obmerex.features.annotation.util;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the property a field or method belongs to, and the property's partner on the other side.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Property
{
   String name();

   String partner() default "";

   ReferenceKind kind() default ReferenceKind.UNKNOWN;

   Adornment adornment() default Adornment.NONE;
}
