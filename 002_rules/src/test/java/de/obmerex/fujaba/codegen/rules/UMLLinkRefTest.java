/*
 * Checks that UMLLinkRef and its partners LinkOperation and ObjectSet keep both ends of each
 * association in step, whichever side makes the change. Also checks that removeYou detaches the
 * reference from every partner.
 */
package de.obmerex.fujaba.codegen.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.uni_paderborn.fujaba.uml.behavior.UMLLink;

import org.junit.Test;

public class UMLLinkRefTest
{
   private final UMLLinkRef ref = new UMLLinkRef();

   private final LinkOperation operation = new LinkOperation();

   private final ObjectSet set = new ObjectSet();

   @Test
   public void bothSidesStayInStep()
   {
      UMLLink link = new UMLLink();
      link.setName("owns");
      this.ref.withLinkTo(this.operation).withList(this.set).withRef(link);
      // toString gives the name of the referenced UMLLink, here owns.
      assertEquals("owns", this.ref.toString());

      // Clearing from the operation's side also drops the operation from the reference's linkTo;
      // true means the value changed.
      assertTrue(this.operation.setLink(null));
      assertFalse(this.ref.hasInLinkTo(this.operation));
      assertTrue(this.set.removeFromLinks(this.ref));
      assertNull(this.ref.getList());

      this.operation.setLink(this.ref);
      this.set.addToLinks(this.ref);
      assertTrue(this.ref.hasInLinkTo(this.operation));
      assertSame(this.set, this.ref.getList());
   }

   @Test
   public void movingToAnotherSetOrRefLeavesTheFirst()
   {
      ObjectSet other = new ObjectSet();
      UMLLinkRef otherRef = new UMLLinkRef();
      // Setting the other set moves the reference out of the first set, which is why removing it
      // there now returns false.
      this.ref.withList(this.set).withLinkTo(this.operation).setList(other);
      assertFalse(this.set.removeFromLinks(this.ref));
      assertTrue(other.removeFromLinks(this.ref));
      this.operation.setLink(otherRef);
      assertFalse(this.ref.hasInLinkTo(this.operation));
      assertTrue(otherRef.hasInLinkTo(this.operation));
   }

   @Test
   public void removeYouLeavesNoPartnerPointingBack()
   {
      LinkOperation second = new LinkOperation();
      this.ref.withLinkTo(this.operation).withLinkTo(second).withList(this.set).withRef(new UMLLink());
      this.ref.removeYou();
      // false means the link was already null, so removeYou cleared both operations and the set;
      // toString gives null once no link is referenced.
      assertFalse(this.operation.setLink(null));
      assertFalse(second.setLink(null));
      assertFalse(this.set.removeFromLinks(this.ref));
      assertNull(this.ref.toString());
   }
}
