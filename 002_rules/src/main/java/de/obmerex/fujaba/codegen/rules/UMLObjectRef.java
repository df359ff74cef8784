package de.obmerex.fujaba.codegen.rules;

import de.obmerex.features.ReferenceHandler.Adornment;
import de.obmerex.features.ReferenceHandler.ReferenceKind;
import de.obmerex.features.annotation.util.Property;
import de.obmerex.fujaba.codegen.textlang.UMLSymTabContext;
import de.obmerex.fujaba.codegen.textlang.UMLTextLangInfo;
import de.uni_paderborn.fujaba.uml.behavior.UMLObject;
import de.upb.tools.fca.FEmptyIterator;
import de.upb.tools.fca.FHashSet;
import de.upb.tools.sdm.JavaSDM;
import de.upb.tools.sdm.JavaSDMException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Code generation wrapper around a UMLObject, carrying a minimum search cost for it. It takes part
 * in five two-sided associations kept in step from this side: dependentOperations, list,
 * subjectOf, symTabContexts and usedByTextLangInfo. It also holds the one-sided ref.
 */
public class UMLObjectRef
{
   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_DEPENDENT_OPERATIONS = "dependentOperations";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_LIST = "list";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_MIN_SEARCH_COST = "minSearchCost";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_REF = "ref";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_SUBJECT_OF = "subjectOf";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_SYM_TAB_CONTEXTS = "symTabContexts";

   /**
   	*
   	* Property descriptor
   	*/
   public static final String PROPERTY_USED_BY_TEXT_LANG_INFO = "usedByTextLangInfo";

   /**
   	*
   	* Association with partnerName "needs"
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS, partner = "needs", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<Operation> dependentOperations;

   /**
   	* Add a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public UMLObjectRef withDependentOperations(final Operation value)
   {
      // Returns this for chaining even when the operation was already present and nothing changed.
      addToDependentOperations(value);
      return this;
   }

   /**
   	* Remove a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   public UMLObjectRef withoutDependentOperations(final Operation value)
   {
      // Removing an operation that is not linked is a silent no-op; this is still returned.
      removeFromDependentOperations(value);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) to the link dependentOperations.
   	*
   	* @pre value != null
   	* @return true if value was added to the link dependentOperations. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public boolean addToDependentOperations(final Operation value)
   {
      boolean changed = false;

      if (value != null)
      {
         // Sets are created lazily. Until the first add, the readers treat the null field as empty
         // and report size 0.
         if (this.dependentOperations == null)
         {
            this.dependentOperations = new FHashSet<Operation>();
         }
         // The operation is stored before addToNeeds is called. If the partner calls back into
         // addToDependentOperations, the add returns false and the mutual calls end after one
         // round.
         changed = this.dependentOperations.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToNeeds(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) from the link dependentOperations.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link dependentOperations. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromDependentOperations(final Operation value)
   {
      boolean changed = false;

      if (this.dependentOperations != null && value != null)
      {
         // The partner is only told when this set really held the operation. Removing an absent or
         // null value changes nothing on either side.
         changed = this.dependentOperations.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromNeeds(this);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLObjectRef itself (as src) and the its dsts for the link dependentOperations.
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public void removeAllFromDependentOperations()
   {
      // Each step also removes this object from the operation's needs. With no set yet, the empty
      // iterator makes the loop a no-op.
      final Iterator<? extends Operation> iter = iteratorOfDependentOperations();

      while (iter.hasNext())
      {
         final Operation tmpValue = iter.next();
         removeFromDependentOperations(tmpValue);
      }
   }

   /**
   	* @param value the UMLObjectRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link dependentOperations
   	* @return true if value is in link dependentOperations, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS) // Adds the method hasInXxx (containedIn)
   public boolean hasInDependentOperations(final Operation value)
   {
      // Null never counts as contained, and no set is created just to answer the query.
      if (this.dependentOperations == null || value == null)
      {
         return false;
      }
      return this.dependentOperations.contains(value);
   }

   /**
   	* @return an Iterator over dependentOperations
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public Iterator<? extends Operation> iteratorOfDependentOperations()
   {
      return (this.dependentOperations == null) ? FEmptyIterator.<Operation>get() : this.dependentOperations
            .iterator();
   }

   /**
   	* @return the size of dependentOperations
   */
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public int sizeOfDependentOperations()
   {
      // Zero both when no set was ever created and after every element has been removed.
      return (this.dependentOperations == null) ? 0 : this.dependentOperations.size();
   }

   /**
   	* Returns an unmodifiable view of dependentOperations
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.dependentOperations dependent on the type of the link.
   	* @see  #sizeOfDependentOperations()
   	* @see  #iteratorOfDependentOperations()
   	* @see  #hasInDependentOperations(Operation)
   	*/
   @Property(name = PROPERTY_DEPENDENT_OPERATIONS)
   public Set<? extends Operation> getDependentOperations()
   {
      // Before the first add this returns a shared empty set that will not reflect later
      // additions. After it, this is a read-only view that follows later changes to the field.
      return (this.dependentOperations == null) ? Collections.<Operation>emptySet() : Collections
            .unmodifiableSet(this.dependentOperations);
   }

   /**
   	*
   	* Association with partnerName "items"
   	*/
   @Property(name = PROPERTY_LIST, partner = "items", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<ObjectSet> list;

   /**
   	*
    * @return the UMLObjectRef (as src) and given objectSet (as dst)
   */
   @Property(name = PROPERTY_LIST)
   public UMLObjectRef withList(final ObjectSet objectSet)
   {
      // This list is to-many, unlike the to-one list in UMLLinkRef. So withList adds another
      // ObjectSet and keeps the existing ones.
      addToList(objectSet);
      return this;
   }

   /**
   	*
    * @return the UMLObjectRef (as src) and given objectSet (as dst)
   */
   public UMLObjectRef withoutList(final ObjectSet objectSet)
   {
      removeFromList(objectSet);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) to the link list.
   	*
   	* @pre value != null
   	* @return true if value was added to the link list. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_LIST)
   public boolean addToList(final ObjectSet value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.list == null)
         {
            this.list = new FHashSet<ObjectSet>();
         }
         // Stored first, then mirrored through addToItems, so a callback from the ObjectSet side
         // finds it present and stops.
         changed = this.list.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToItems(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) from the link list.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link list. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromList(final ObjectSet value)
   {
      boolean changed = false;

      if (this.list != null && value != null)
      {
         // An ObjectSet that is not in this list keeps its items unchanged.
         changed = this.list.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromItems(this);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLObjectRef itself (as src) and the its dsts for the link list.
   	*/
   @Property(name = PROPERTY_LIST)
   public void removeAllFromList()
   {
      // Every removal also calls removeFromItems, so each ObjectSet drops this object from its
      // items.
      final Iterator<? extends ObjectSet> iter = iteratorOfList();

      while (iter.hasNext())
      {
         final ObjectSet tmpValue = iter.next();
         removeFromList(tmpValue);
      }
   }

   /**
   	* @param value the UMLObjectRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link list
   	* @return true if value is in link list, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_LIST) // Adds the method hasInXxx (containedIn)
   public boolean hasInList(final ObjectSet value)
   {
      if (this.list == null || value == null)
      {
         return false;
      }
      return this.list.contains(value);
   }

   /**
   	* @return an Iterator over list
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_LIST)
   public Iterator<? extends ObjectSet> iteratorOfList()
   {
      return (this.list == null) ? FEmptyIterator.<ObjectSet>get() : this.list.iterator();
   }

   /**
   	* @return the size of list
   */
   @Property(name = PROPERTY_LIST)
   public int sizeOfList()
   {
      return (this.list == null) ? 0 : this.list.size();
   }

   /**
   	* Returns an unmodifiable view of list
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.list dependent on the type of the link.
   	* @see  #sizeOfList()
   	* @see  #iteratorOfList()
   	* @see  #hasInList(ObjectSet)
   	*/
   @Property(name = PROPERTY_LIST)
   public Set<? extends ObjectSet> getList()
   {
      // Returns a set, not a single ObjectSet as getList in UMLLinkRef does. An empty set means
      // this object is in no ObjectSet.
      return (this.list == null) ? Collections.<ObjectSet>emptySet() : Collections.unmodifiableSet(this.list);
   }

   /**
   	* @mdata.tag visibility private 
   	*/
   @Property(name = PROPERTY_MIN_SEARCH_COST, kind = ReferenceKind.ATTRIBUTE)
   private double minSearchCost;

   /**
    * No range check: any double, including a negative value or NaN, is stored as given.
    */
   public UMLObjectRef withMinSearchCost(final double minSearchCost)
   {
      setMinSearchCost(minSearchCost);
      return this;
   }

   @Property(name = PROPERTY_MIN_SEARCH_COST)
   public void setMinSearchCost(final double value)
   {
      // Plain assignment without change notification or partner update.
      this.minSearchCost = value;
   }

   @Property(name = PROPERTY_MIN_SEARCH_COST)
   public double getMinSearchCost()
   {
      return this.minSearchCost;
   }

   /**
   	*
   	* Association without partner
   	*/
   @Property(name = PROPERTY_REF, kind = ReferenceKind.TO_ONE, adornment = Adornment.NONE)
   private UMLObject ref;

   /**
   	*
    * @return the UMLObjectRef (as src) and given uMLObject (as dst)
   */
   @Property(name = PROPERTY_REF)
   public UMLObjectRef withRef(final UMLObject uMLObject)
   {
      setRef(uMLObject);
      return this;
   }

   /**
   	* Changes the dependency to the uMLObject UMLObjectRef.
   	*
   	* @param value provides the new dependency destination
   	* @return true if the value is modified (a new dependency was added), otherwise false
   	*/
   @Property(name = PROPERTY_REF)
   public boolean setRef(final UMLObject value)
   {
      boolean changed = false;

      // Identity comparison. ref has no partner side, so only this field changes. True means a
      // different object was given, null included.
      if (this.ref != value)
      {
         this.ref = value;
         changed = true;
      }

      return changed;
   }

   /**
   	* @return the dependent UMLObjectRef (as src) to uMLObject (as dst)
   						or null if no dependency exists
   */
   public UMLObject getRef()
   {
      return this.ref;
   }

   /**
   	*
   	* Association with partnerName "subject"
   	*/
   @Property(name = PROPERTY_SUBJECT_OF, partner = "subject", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<ObjectOperation> subjectOf;

   /**
   	* Add a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   @Property(name = PROPERTY_SUBJECT_OF)
   public UMLObjectRef withSubjectOf(final ObjectOperation value)
   {
      addToSubjectOf(value);
      return this;
   }

   /**
   	* Remove a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   public UMLObjectRef withoutSubjectOf(final ObjectOperation value)
   {
      removeFromSubjectOf(value);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) to the link subjectOf.
   	*
   	* @pre value != null
   	* @return true if value was added to the link subjectOf. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_SUBJECT_OF)
   public boolean addToSubjectOf(final ObjectOperation value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.subjectOf == null)
         {
            this.subjectOf = new FHashSet<ObjectOperation>();
         }
         // setSubject is the partner's single-valued side. The operation is added here first, so a
         // callback into addToSubjectOf returns false instead of looping.
         changed = this.subjectOf.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.setSubject(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) from the link subjectOf.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link subjectOf. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromSubjectOf(final ObjectOperation value)
   {
      boolean changed = false;

      if (this.subjectOf != null && value != null)
      {
         // setSubject(null) runs only when the operation was in this set. A call for an operation
         // held by another UMLObjectRef therefore leaves its subject alone.
         changed = this.subjectOf.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.setSubject(null);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLObjectRef itself (as src) and the its dsts for the link subjectOf.
   	*/
   @Property(name = PROPERTY_SUBJECT_OF)
   public void removeAllFromSubjectOf()
   {
      // Each removal clears the operation's subject, so afterwards none of the former operations
      // has a subject.
      final Iterator<? extends ObjectOperation> iter = iteratorOfSubjectOf();

      while (iter.hasNext())
      {
         final ObjectOperation tmpValue = iter.next();
         removeFromSubjectOf(tmpValue);
      }
   }

   /**
   	* @param value the UMLObjectRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link subjectOf
   	* @return true if value is in link subjectOf, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_SUBJECT_OF) // Adds the method hasInXxx (containedIn)
   public boolean hasInSubjectOf(final ObjectOperation value)
   {
      if (this.subjectOf == null || value == null)
      {
         return false;
      }
      return this.subjectOf.contains(value);
   }

   /**
   	* @return an Iterator over subjectOf
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_SUBJECT_OF)
   public Iterator<? extends ObjectOperation> iteratorOfSubjectOf()
   {
      return (this.subjectOf == null) ? FEmptyIterator.<ObjectOperation>get() : this.subjectOf.iterator();
   }

   /**
   	* @return the size of subjectOf
   */
   @Property(name = PROPERTY_SUBJECT_OF)
   public int sizeOfSubjectOf()
   {
      return (this.subjectOf == null) ? 0 : this.subjectOf.size();
   }

   /**
   	* Returns an unmodifiable view of subjectOf
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.subjectOf dependent on the type of the link.
   	* @see  #sizeOfSubjectOf()
   	* @see  #iteratorOfSubjectOf()
   	* @see  #hasInSubjectOf(ObjectOperation)
   	*/
   @Property(name = PROPERTY_SUBJECT_OF)
   public Set<? extends ObjectOperation> getSubjectOf()
   {
      return (this.subjectOf == null) ? Collections.<ObjectOperation>emptySet() : Collections
            .unmodifiableSet(this.subjectOf);
   }

   /**
   	*
   	* Association with partnerName "subjectObject"
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS, partner = "subjectObject", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<UMLSymTabContext> symTabContexts;

   /**
   	* Add a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public UMLObjectRef withSymTabContexts(final UMLSymTabContext value)
   {
      addToSymTabContexts(value);
      return this;
   }

   /**
   	* Remove a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   public UMLObjectRef withoutSymTabContexts(final UMLSymTabContext value)
   {
      removeFromSymTabContexts(value);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) to the link symTabContexts.
   	*
   	* @pre value != null
   	* @return true if value was added to the link symTabContexts. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public boolean addToSymTabContexts(final UMLSymTabContext value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.symTabContexts == null)
         {
            this.symTabContexts = new FHashSet<UMLSymTabContext>();
         }
         // Same two-sided pattern through setSubjectObject. The context is in the set before it is
         // told, so a call back into this method finds it and returns false.
         changed = this.symTabContexts.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.setSubjectObject(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) from the link symTabContexts.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link symTabContexts. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromSymTabContexts(final UMLSymTabContext value)
   {
      boolean changed = false;

      if (this.symTabContexts != null && value != null)
      {
         // subjectObject is cleared only after a successful removal, never for a context this
         // object does not hold.
         changed = this.symTabContexts.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.setSubjectObject(null);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLObjectRef itself (as src) and the its dsts for the link symTabContexts.
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public void removeAllFromSymTabContexts()
   {
      // Detaches each context by setting its subjectObject to null.
      final Iterator<? extends UMLSymTabContext> iter = iteratorOfSymTabContexts();

      while (iter.hasNext())
      {
         final UMLSymTabContext tmpValue = iter.next();
         removeFromSymTabContexts(tmpValue);
      }
   }

   /**
   	* @param value the UMLObjectRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link symTabContexts
   	* @return true if value is in link symTabContexts, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS) // Adds the method hasInXxx (containedIn)
   public boolean hasInSymTabContexts(final UMLSymTabContext value)
   {
      if (this.symTabContexts == null || value == null)
      {
         return false;
      }
      return this.symTabContexts.contains(value);
   }

   /**
   	* @return an Iterator over symTabContexts
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public Iterator<? extends UMLSymTabContext> iteratorOfSymTabContexts()
   {
      // Empty iterator when no context was ever added, so callers need no null check.
      return (this.symTabContexts == null) ? FEmptyIterator.<UMLSymTabContext>get() : this.symTabContexts.iterator();
   }

   /**
   	* @return the size of symTabContexts
   */
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public int sizeOfSymTabContexts()
   {
      return (this.symTabContexts == null) ? 0 : this.symTabContexts.size();
   }

   /**
   	* Returns an unmodifiable view of symTabContexts
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.symTabContexts dependent on the type of the link.
   	* @see  #sizeOfSymTabContexts()
   	* @see  #iteratorOfSymTabContexts()
   	* @see  #hasInSymTabContexts(UMLSymTabContext)
   	*/
   @Property(name = PROPERTY_SYM_TAB_CONTEXTS)
   public Set<? extends UMLSymTabContext> getSymTabContexts()
   {
      return (this.symTabContexts == null) ? Collections.<UMLSymTabContext>emptySet() : Collections
            .unmodifiableSet(this.symTabContexts);
   }

   /**
    * @return "name mincost"
    */
   @Override
   public String toString()
   {
      UMLObject orig = null;
      String objName = null;
      try
      {
         orig = getRef();

         // ensure throws JavaSDMException on a false condition. The catch leaves objName null,
         // which string concatenation prints as "null".
         JavaSDM.ensure(orig != null);

         objName = orig.getObjectName();

      }
      catch (final JavaSDMException e)
      {
         // without a ref the name stays null
      }

      // For an object named "a" with cost 2.5 this yields "a mincost: 2.5". Without a ref it
      // yields "null mincost: 2.5".
      return objName + " mincost: " + getMinSearchCost();
   }

   /**
   	*
   	* Association with partnerName "needs"
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO, partner = "needs", kind = ReferenceKind.TO_MANY, adornment = Adornment.NONE)
   private FHashSet<UMLTextLangInfo> usedByTextLangInfo;

   /**
   	* Add a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public UMLObjectRef withUsedByTextLangInfo(final UMLTextLangInfo value)
   {
      addToUsedByTextLangInfo(value);
      return this;
   }

   /**
   	* Remove a dependency between this Element and the given value.
   	*
   	* @pre value != null
   	* @return the UMLObjectRef itself.
   	*/
   public UMLObjectRef withoutUsedByTextLangInfo(final UMLTextLangInfo value)
   {
      removeFromUsedByTextLangInfo(value);
      return this;
   }

   /**
   	* Add a dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) to the link usedByTextLangInfo.
   	*
   	* @pre value != null
   	* @return true if value was added to the link usedByTextLangInfo. false if value already was in this link.
   	              After this method was finished the dependency relation between source and target exist in any case.
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public boolean addToUsedByTextLangInfo(final UMLTextLangInfo value)
   {
      boolean changed = false;

      if (value != null)
      {
         if (this.usedByTextLangInfo == null)
         {
            this.usedByTextLangInfo = new FHashSet<UMLTextLangInfo>();
         }
         // The partner role is again named needs, as for dependentOperations, but it lives on
         // UMLTextLangInfo. addToNeeds there is called only after this set has the entry.
         changed = this.usedByTextLangInfo.add(value);

         if (changed)
         {
            //also add to the opposite direction
            value.addToNeeds(this);
         }
      }

      return changed;
   }

   /**
   	* Remove an dependency between this {@link UMLObjectRef} itself (as src) and the given value (as dst) from the link usedByTextLangInfo.
   	*
   	* @pre value != null
   	* @return true if value was removed from the link usedByTextLangInfo. false if value not in this link.
   	           After this method was finished the dependency relation between source and target does not exist in any case.
   	*/
   public boolean removeFromUsedByTextLangInfo(final UMLTextLangInfo value)
   {
      boolean changed = false;

      if (this.usedByTextLangInfo != null && value != null)
      {
         // As with the other removals, removeFromNeeds on the info runs only when this set
         // actually held it.
         changed = this.usedByTextLangInfo.remove(value);

         if (changed)
         {
            //remove also from the opposite direction
            value.removeFromNeeds(this);
         }
      }

      return changed;
   }

   /**
   	* Remove all dependencies between this UMLObjectRef itself (as src) and the its dsts for the link usedByTextLangInfo.
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public void removeAllFromUsedByTextLangInfo()
   {
      // Each step removes this object from that info's needs.
      final Iterator<? extends UMLTextLangInfo> iter = iteratorOfUsedByTextLangInfo();

      while (iter.hasNext())
      {
         final UMLTextLangInfo tmpValue = iter.next();
         removeFromUsedByTextLangInfo(tmpValue);
      }
   }

   /**
   	* @param value the UMLObjectRef itself (as src) and the given value (as dst)
   					which is checked if it is in the link usedByTextLangInfo
   	* @return true if value is in link usedByTextLangInfo, false otherwise
   	* @pre value != null
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO) // Adds the method hasInXxx (containedIn)
   public boolean hasInUsedByTextLangInfo(final UMLTextLangInfo value)
   {
      if (this.usedByTextLangInfo == null || value == null)
      {
         return false;
      }
      return this.usedByTextLangInfo.contains(value);
   }

   /**
   	* @return an Iterator over usedByTextLangInfo
   					dependent on the type of the link.
   */
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public Iterator<? extends UMLTextLangInfo> iteratorOfUsedByTextLangInfo()
   {
      return (this.usedByTextLangInfo == null) ? FEmptyIterator.<UMLTextLangInfo>get() : this.usedByTextLangInfo
            .iterator();
   }

   /**
   	* @return the size of usedByTextLangInfo
   */
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public int sizeOfUsedByTextLangInfo()
   {
      return (this.usedByTextLangInfo == null) ? 0 : this.usedByTextLangInfo.size();
   }

   /**
   	* Returns an unmodifiable view of usedByTextLangInfo
   					dependent on the type of the link.
   					This should be left if possible
    * @return this.usedByTextLangInfo dependent on the type of the link.
   	* @see  #sizeOfUsedByTextLangInfo()
   	* @see  #iteratorOfUsedByTextLangInfo()
   	* @see  #hasInUsedByTextLangInfo(UMLTextLangInfo)
   	*/
   @Property(name = PROPERTY_USED_BY_TEXT_LANG_INFO)
   public Set<? extends UMLTextLangInfo> getUsedByTextLangInfo()
   {
      return (this.usedByTextLangInfo == null) ? Collections.<UMLTextLangInfo>emptySet() : Collections
            .unmodifiableSet(this.usedByTextLangInfo);
   }

   public void removeYou()
   {
      // Detaches all two-sided associations so no partner keeps pointing here, and drops ref.
      // minSearchCost is left as it was.
      removeAllFromDependentOperations();
      removeAllFromList();
      // ref has no partner, so clearing it touches no other object.
      setRef(null);
      removeAllFromSubjectOf();
      removeAllFromSymTabContexts();
      removeAllFromUsedByTextLangInfo();
   }

}
