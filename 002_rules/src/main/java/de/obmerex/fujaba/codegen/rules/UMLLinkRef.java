package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.uni_paderborn.fujaba.uml.behavior.UMLLink;
import de.upb.tools.fca.FEmptyIterator;
import de.upb.tools.fca.FHashSet;
import de.upb.tools.sdm.JavaSDM;
import de.upb.tools.sdm.JavaSDMException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Code generation wrapper around a UMLLink. It is tied to at most one ObjectSet through list and
 * to any number of LinkOperation objects through linkTo. Both of these associations are kept
 * consistent on both sides by the add, remove and set methods; ref has no partner side.
 */
public class UMLLinkRef
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_LINK_TO = "linkTo";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_LIST = "list";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_REF = "ref";

   /**
   	*
   	* Association with partnerName "link"
   	*/
   @Property(name = PROPERTY_LINK_TO, partner = "link", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<LinkOperation> linkTo;

   /**
   	* Add a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLLinkRef itself.
   	*/
   @Property(name = PROPERTY_LINK_TO)
   public UMLLinkRef withLinkTo(final LinkOperation value)
   {
      addToLinkTo(value);
      return this;
   }

   /**
   	* Remove a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLLinkRef itself.
   	*/
   public UMLLinkRef withoutLinkTo(final LinkOperation value)
   {
      removeFromLinkTo(value);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLLinkRef} itself (as src) and the given value (as dst) to the link linkTo.
   	*
   	* @pre value != null
   	* @return true if value was added to the link linkTo. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_LINK_TO)
   public boolean addToLinkTo(final LinkOperation value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.linkTo == null)
         {
            this.linkTo = new FHashSet<LinkOperation>();
         }
         // The operation is stored before the partner is told. So if setLink calls back into
         // addToLinkTo, the add returns false and the mutual calls stop.
         changed = this.linkTo.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.setLink(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLLinkRef} itself (as src) and the given value (as dst) from the link linkTo.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link linkTo. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromLinkTo(final LinkOperation value)
   {
      boolean changed = false;

      if (this.linkTo != null && value != null)
      {
         // A value that was never in the set leaves its partner side untouched.
         changed = this.linkTo.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.setLink(null);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLLinkRef itself (as src) and the its dsts for the link linkTo.
   	*/
   @Property(name = PROPERTY_LINK_TO)
   public void removeAllFromLinkTo()
   {
      // Each removal also sets that operation's link to null. With no set yet, the empty iterator
      // makes this a no-op.
      final Iterator<? extends LinkOperation> iter = iteratorOfLinkTo();

      while (iter.hasNext())
      {
         final LinkOperation tmpValue = iter.next();
         removeFromLinkTo(tmpValue);
      }
   }

   /**
   	* @param value the UMLLinkRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link linkTo
   	* @return true if value is in link linkTo, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_LINK_TO) // Adds the method hasInXxx (containedIn)
   public boolean hasInLinkTo(final LinkOperation value)
   {
      if (this.linkTo == null || value == null)
      {
         return false;
      }
      return this.linkTo.contains(value);
   }

   /**
   	* @return an Iterator over linkTo
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_LINK_TO)
   public Iterator<? extends LinkOperation> iteratorOfLinkTo()
   {
      return (this.linkTo == null) ? FEmptyIterator.<LinkOperation>get() : this.linkTo.iterator();
   }

   /**
   	* @return the size of linkTo
   */
   @Property(name = PROPERTY_LINK_TO)
   public int sizeOfLinkTo()
   {
      return (this.linkTo == null) ? 0 : this.linkTo.size();
   }

   /**
   	* Returns an unmodifiable view of linkTo
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.linkTo dependent on the type of the link.
   	* @see  #sizeOfLinkTo()
   	* @see  #iteratorOfLinkTo()
   	* @see  #hasInLinkTo(LinkOperation)
   	*/
   @Property(name = PROPERTY_LINK_TO)
   public Set<? extends LinkOperation> getLinkTo()
   {
      // Until the first add this is a shared empty set that never sees later additions. Afterwards
      // it is a read-only view that follows the field.
      return (this.linkTo == null) ? Collections.<LinkOperation>emptySet() : Collections.unmodifiableSet(this.linkTo);
   }

   /**
   	*
   	* Association with partnerName "links"
   	*/
   @Property(name = PROPERTY_LIST, partner = "links", kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private ObjectSet list;

   /**
   	*
    * @return the UMLLinkRef (as src) and given objectSet (as dst)
   */
   @Property(name = PROPERTY_LIST)
   public UMLLinkRef withList(final ObjectSet objectSet)
   {
      setList(objectSet);
      return this;
   }

   /**
   	* Changes the dependency to the objectSet UMLLinkRef.
   	*
   	* @param objectSet provides the new dependency destination
   	* @return true if the value is modified (a new dependency was added), otherwise false
   	*/
   @Property(name = PROPERTY_LIST)
   public boolean setList(final ObjectSet objectSet)
   {
      ObjectSet oldList;

      boolean changed = false;

      if (this.list != objectSet)
      {
         oldList = this.list;

         if (this.list != null)
         {
            // The field is cleared before the old set is told. A callback from removeFromLinks
            // then finds no old list and does nothing.
            this.list = null;
            oldList.removeFromLinks(this);
         }

         // The new value is stored before addToLinks, so a callback into setList with the same set
         // sees no change. Passing null only detaches.
         this.list = objectSet;

         if (objectSet != null)
         {
            objectSet.addToLinks(this);
         }
         changed = true;
      }

      return changed;
   }

   /**
   	* @return the dependent UMLLinkRef (as src) to objectSet (as dst)
   						or null if no dependency exists
   */
   public ObjectSet getList()
   {
      return this.list;
   }

   /**
   	*
   	* Association without partner
   	*/
   @Property(name = PROPERTY_REF, kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private UMLLink ref;

   /**
   	*
    * @return the UMLLinkRef (as src) and given link (as dst)
   */
   @Property(name = PROPERTY_REF)
   public UMLLinkRef withRef(final UMLLink link)
   {
      setRef(link);
      return this;
   }

   /**
   	* Changes the dependency to the link UMLLinkRef.
   	*
   	* @param value provides the new dependency destination
   	* @return true if the value is modified (a new dependency was added), otherwise false
   	*/
   @Property(name = PROPERTY_REF)
   public boolean setRef(final UMLLink value)
   {
      boolean changed = false;

      // Identity comparison; ref has no partner, so nothing else is updated.
      if (this.ref != value)
      {
         this.ref = value;
         changed = true;
      }

      return changed;
   }

   /**
   	* @return the dependent UMLLinkRef (as src) to link (as dst)
   						or null if no dependency exists
   */
   public UMLLink getRef()
   {
      return this.ref;
   }

   @Override
   public String toString()
   {
      UMLLink theLink = null;
      String linkName = null;
      try
      {
         theLink = getRef();

         // ensure throws JavaSDMException when ref is null, and the catch turns that into a null
         // result.
         JavaSDM.ensure(theLink != null);

         linkName = theLink.getName();

      }
      catch (final JavaSDMException e)
      {
         // without a ref the name stays null
      }

      return linkName;
   }

   public void removeYou()
   {
      // Detaches every association so no partner keeps pointing at this object.
      removeAllFromLinkTo();
      setList(null);
      setRef(null);
   }

}
