/*
 * Checks that links between a UMLObjectRef and its five kinds of partners stay consistent from
 * both ends. Adding or removing on either side is expected to show on the other, a partner taken
 * by another ref is expected to leave the first, and removeYou is expected to drop every link.
 * JUnit builds a fresh instance for each test, so the fields give each test unlinked objects.
 */
package de.obmerex.fujaba.codegen.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.obmerex.fujaba.codegen.textlang.UMLSymTabContext;
import de.obmerex.fujaba.codegen.textlang.UMLTextLangInfo;
import de.uni_paderborn.fujaba.uml.behavior.UMLObject;

import org.junit.Test;

public class UMLObjectRefTest
{
   private final UMLObjectRef ref = new UMLObjectRef();

   private final Operation operation = new Operation();

   private final ObjectSet set = new ObjectSet();

   private final ObjectOperation objectOperation = new ObjectOperation();

   private final UMLSymTabContext context = new UMLSymTabContext();

   private final UMLTextLangInfo info = new UMLTextLangInfo();

   /**
    * Links the ref to one partner of each kind in a single chain; each test that needs links calls
    * it before anything else.
    */
   private void linkAll()
   {
      this.ref.withDependentOperations(this.operation).withList(this.set).withSubjectOf(this.objectOperation)
            .withSymTabContexts(this.context).withUsedByTextLangInfo(this.info);
   }

   @Test
   public void bothSidesStayInStep()
   {
      UMLObject object = new UMLObject();
      object.setName("a");
      linkAll();
      // The text is the referenced object's name followed by the minimum search cost, so name "a"
      // and cost 2.5 give "a mincost: 2.5".
      assertEquals("a mincost: 2.5", this.ref.withRef(object).withMinSearchCost(2.5).toString());

      // Each removal is made from the partner's side and is expected to return true; the sum that
      // follows then shows that the ref's own side was emptied too.
      assertTrue(this.operation.removeFromNeeds(this.ref));
      assertTrue(this.set.removeFromItems(this.ref));
      assertTrue(this.objectOperation.setSubject(null));
      assertTrue(this.context.setSubjectObject(null));
      assertTrue(this.info.removeFromNeeds(this.ref));
      assertEquals(0, this.ref.sizeOfDependentOperations() + this.ref.sizeOfList() + this.ref.sizeOfSubjectOf()
            + this.ref.sizeOfSymTabContexts() + this.ref.sizeOfUsedByTextLangInfo());

      this.operation.addToNeeds(this.ref);
      this.context.setSubjectObject(this.ref);
      assertTrue(this.ref.hasInDependentOperations(this.operation));
      assertTrue(this.ref.hasInSymTabContexts(this.context));
      // After removing from the ref's side, the partners' removals are expected to return false,
      // so the link is gone on both ends.
      this.ref.withoutDependentOperations(this.operation).withoutSymTabContexts(this.context);
      assertFalse(this.operation.removeFromNeeds(this.ref));
      assertFalse(this.context.setSubjectObject(null));
   }

   @Test
   public void operationOrContextMovedToAnotherRefLeavesTheFirst()
   {
      UMLObjectRef other = new UMLObjectRef();
      linkAll();
      // The test expects each partner to be gone from the first ref once the other ref takes it.
      other.addToSubjectOf(this.objectOperation);
      this.context.setSubjectObject(other);
      assertFalse(this.ref.hasInSubjectOf(this.objectOperation));
      assertFalse(this.ref.hasInSymTabContexts(this.context));
      assertTrue(other.hasInSubjectOf(this.objectOperation));
      assertTrue(other.hasInSymTabContexts(this.context));
   }

   @Test
   public void removeYouLeavesNoPartnerPointingBack()
   {
      Operation second = new Operation();
      linkAll();
      this.ref.addToDependentOperations(second);
      // The second operation checks that removeYou clears every dependent operation, not just one;
      // withRef gives it an object to unlink as well.
      this.ref.withRef(new UMLObject()).removeYou();
      assertFalse(this.operation.removeFromNeeds(this.ref));
      assertFalse(second.removeFromNeeds(this.ref));
      assertFalse(this.set.removeFromItems(this.ref));
      assertFalse(this.objectOperation.setSubject(null));
      assertFalse(this.context.setSubjectObject(null));
      assertFalse(this.info.removeFromNeeds(this.ref));
      assertEquals(null, this.ref.getRef());
   }

   @Test
   public void toStringWithoutRef()
   {
      // A fresh ref has no object and a cost of zero, so the name part prints as null.
      assertEquals("null mincost: 0.0", this.ref.toString());
   }
}
