/*
 * Checks the reflection module against a small annotated Node class: fields are found under their
 * Property names and classified by type, and class, array and primitive names resolve to handlers
 * with the expected names, supertypes and wrappers.
 */
package de.obmerex.features.reflect;

import static org.junit.Assert.assertEquals;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.FieldHandler;
import de.obmerex.features.QualifiedCollectionFieldHandler;
import de.obmerex.features.ReferenceHandler;
import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DefaultFeatureAccessModuleTest
{
   static class Node implements Comparable<Node>
   {
      /**
       * Named kids with partner up, so the test finds it under "kids" rather than children.
       */
      @Property(name = "kids", partner = "up", kind = ReferenceKind.TO_MANY, adornment = Adornment.COMPOSITION)
      private List<Node> children;

      @Property(name = "up", partner = "kids")
      protected Node parent;

      /**
       * Unannotated, so it keeps its Java name; a map whose values are lists gives a qualified
       * collection handler.
       */
      Map<String, List<Node>> index;

      public int compareTo(Node node)
      {
         return 0;
      }
   }

   /**
    * Uses the test's own loader so the nested Node class can be found by name.
    */
   private final DefaultFeatureAccessModule module = new DefaultFeatureAccessModule(getClass().getClassLoader());

   private Map<String, FieldHandler> fields() throws ClassNotFoundException
   {
      Map<String, FieldHandler> fields = new HashMap<String, FieldHandler>();
      Iterator<FieldHandler> it = this.module.getClassHandler(Node.class.getName()).iteratorOfDeclaredFields();
      while (it.hasNext())
      {
         FieldHandler field = it.next();
         // Keys are handler names, which are Property names where present.
         fields.put(field.getName(), field);
      }
      return fields;
   }

   @Test
   public void fieldsFollowTheirPropertyAndType() throws ClassNotFoundException
   {
      Map<String, FieldHandler> fields = fields();
      ReferenceHandler kids = (ReferenceHandler) fields.get("kids");
      assertEquals(Adornment.COMPOSITION, kids.getAdornment());

      QualifiedCollectionFieldHandler index = (QualifiedCollectionFieldHandler) fields.get("index");
      assertEquals("java.lang.String", index.getKeyType().getName());
      // The value type is the list's element, not List itself.
      assertEquals(Node.class.getName(), index.getType().getName());
   }

   @Test
   public void classesAndPrimitives() throws ClassNotFoundException
   {
      ClassHandler node = this.module.getClassHandler(Node.class.getName());
      // Node's superclass is Object, which is skipped, so the first supertype is Comparable.
      assertEquals("java.lang.Comparable", node.iteratorOfSuperClasses().next().getName());

      // An array name goes through Class.forName; the package comes from the int element, giving
      // "".
      ClassHandler ints = this.module.getClassHandler("[I");
      assertEquals("[I", ints.getName());
      assertEquals("int[]", ints.getSimpleName());
      assertEquals("", ints.getPackage());
      assertEquals("java.lang.Integer", ((DefaultPrimitiveClassHandler) this.module.getClassHandler("int"))
            .getPartner().getName());
      assertEquals("java.lang.Void", ((DefaultPrimitiveClassHandler) this.module.getClassHandler("void"))
            .getPartner().getName());
   }
}
