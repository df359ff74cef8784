/*
 * Includes the compiled fixture class Library into a Fujaba project through IncludeClassUtil and
 * checks the model it yields: names, superclasses and interface, attributes, roles with
 * cardinalities and qualifiers, and methods. JUnit makes a new instance for each test method, so
 * each test gets its own project, diagram and util. Further tests check three cases: a second
 * update restores the class's links instead of duplicating them, reset lets an already known class
 * join a second diagram, and an unknown name fails.
 */
package de.obmerex.fujaba.include;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.obmerex.fujaba.include.fixture.Book;
import de.obmerex.fujaba.include.fixture.Lending;
import de.obmerex.fujaba.include.fixture.Library;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.common.util.FProjectUtility;
import de.uni_paderborn.fujaba.metamodel.structure.FAttr;
import de.uni_paderborn.fujaba.metamodel.structure.FBaseType;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FGeneralization;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.metamodel.structure.FQualifier;
import de.uni_paderborn.fujaba.metamodel.structure.FRole;
import de.uni_paderborn.fujaba.metamodel.structure.FType;
import de.uni_paderborn.fujaba.uml.structure.UMLClassDiagram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class IncludeClassUtilTest
{
	private final FProject project = new FProject();

	private final UMLClassDiagram diagram = project.getFromFactories(UMLClassDiagram.class).create();

	private final IncludeClassUtil util;

	public IncludeClassUtilTest()
	{
		project.setName("test");
		// Points at the compiled test output, where the Library, Book and Lending fixtures are
		// looked up by name.
		project.setClassPath("target/test-classes");
		util = new IncludeClassUtil(project);
	}

	private FClass include() throws ClassNotFoundException
	{
		// Includes Library into this test's diagram; the cast expects the result for this class to
		// be an FClass.
		return (FClass) util.updateType(Library.class.getName(), diagram);
	}

	private static FRole role(FClass fClass, String name)
	{
		Iterator<FRole> it = fClass.iteratorOfRoles();
		while (it.hasNext())
		{
			// iteratorOfRoles yields the class's own ends, so the partner is the far end, named
			// after what the class reaches. For example, Library's own end is library and its
			// partner is books.
			FRole role = it.next().getPartnerRole();
			if (name.equals(role.getName()))
				return role;
		}
		return null;
	}

	private static List<String> names(Iterator<? extends FElement> it)
	{
		List<String> names = new ArrayList<String>();
		while (it.hasNext())
			names.add(it.next().getName());
		return names;
	}

	@Test
	public void includesAClass() throws ClassNotFoundException
	{
		FClass library = include();
		assertEquals("de.obmerex.fujaba.include.fixture.Library", library.getFullClassName());
		assertTrue(diagram.hasInElements(library));
		// Superclasses come in iterator order, Building then Lending; the next line shows Lending
		// is modelled as an interface.
		assertEquals(Arrays.asList("Building", "Lending"), names(library.iteratorOfSuperClasses()));
		assertTrue(FProjectUtility.findClass(project, Lending.class.getName(), false).hasKeyInStereotypes("interface"));

		assertEquals("String", library.getFromAttrs("name").getAttrType().getName());
		FAttr visits = library.getFromAttrs("visits");
		assertEquals("LongInteger", visits.getAttrType().getName());
		assertEquals(2, visits.getVisibility());
		assertTrue(visits.hasKeyInStereotypes("transient"));
		assertNull(library.getFromAttrs("hidden"));

		FRole books = role(library, "books");
		// books is a 0..* end whose partner library is 0..1, so each Book belongs to at most one
		// Library.
		assertEquals(1, books.getVisibility());
		assertEquals("0..*", books.getCard().getName());
		assertEquals("library", books.getPartnerRole().getName());
		assertEquals("0..1", books.getPartnerRole().getCard().getName());
		assertTrue(role(library, "byTitle").hasKeyInStereotypes("pluralized"));
		// The nested class is expected under its dotted full name, Library.Shelf.
		assertEquals("de.obmerex.fujaba.include.fixture.Library.Shelf", role(library, "shelf").getTarget()
				.getFullClassName());

		assertEquals(Arrays.asList("lend"), names(library.iteratorOfMethods()));
		// lend is the only method, so next() on a fresh iterator returns it.
		FMethod lend = library.iteratorOfMethods().next();
		assertEquals(Arrays.asList("title", "days"), names(lend.iteratorOfParam()));
		assertEquals("Book", lend.getResultType().getName());
		assertEquals(1, lend.getVisibility());
	}

	@Test
	public void typesAndKinds() throws ClassNotFoundException
	{
		FClass library = include();
		FType opened = library.getFromAttrs("opened").getAttrType();
		// java.util.Date is expected as an FBaseType keeping its full Java name and carrying the
		// reference stereotype.
		assertTrue(opened instanceof FBaseType);
		assertEquals("java.util.Date", opened.getName());
		assertTrue(opened.hasKeyInStereotypes("reference"));

		assertEquals("0..1", role(library, "shelf").getCard().getName());
		FRole byTitle = role(library, "byTitle");
		assertEquals("0..1", byTitle.getCard().getName());
		// For byTitle the qualifier q of type String and adornment 4 sit on the Library end, while
		// the far end is 0..1; byAuthor is 0..* with no qualifier.
		FQualifier qualifier = byTitle.getPartnerRole().getQualifier();
		assertEquals("q", qualifier.getName());
		assertEquals("String", qualifier.getType().getName());
		assertEquals(4, byTitle.getPartnerRole().getAdornment());
		assertEquals("0..*", role(library, "byAuthor").getCard().getName());
		assertNull(role(library, "byAuthor").getPartnerRole().getQualifier());
	}

	@Test
	public void secondUpdateRefreshesInPlace() throws ClassNotFoundException
	{
		FClass library = include();
		// The role count and package contents are taken before the second include, so the test can
		// show that nothing is added twice.
		int roles = names(library.iteratorOfRoles()).size();
		FPackage fixture = project.getRootPackage().providePackage("de.obmerex.fujaba.include.fixture");
		List<String> classes = names(fixture.iteratorOfDeclares());
		// A stale superclass is attached by hand; after the second include only Building and
		// Lending may remain.
		FClass stale = project.getFromFactories(FClass.class).create();
		FGeneralization generalization = project.getFromFactories(FGeneralization.class).create();
		library.addToRevSubclass(generalization);
		generalization.setSuperclass(stale);

		include();
		assertEquals(Arrays.asList("Building", "Lending"), names(library.iteratorOfSuperClasses()));
		assertEquals(Arrays.asList("lend"), names(library.iteratorOfMethods()));
		assertEquals(roles, names(library.iteratorOfRoles()).size());
		assertEquals(classes, names(fixture.iteratorOfDeclares()));
	}

	@Test
	public void resetLetsAClassJoinASecondDiagram() throws ClassNotFoundException
	{
		include();
		FClass book = FProjectUtility.findClass(project, Book.class.getName(), false);
		UMLClassDiagram second = project.getFromFactories(UMLClassDiagram.class).create();
		util.updateType(Library.class.getName(), second);
		// Book is already known from the first include, so the update does not add it to the
		// second diagram; after reset the same update does.
		assertFalse(second.hasInElements(book));
		util.reset();
		util.updateType(Library.class.getName(), second);
		assertTrue(second.hasInElements(book));
	}

	@Test(expected = ClassNotFoundException.class)
	public void unknownName() throws ClassNotFoundException
	{
		// A name with no class on the class path is expected to throw ClassNotFoundException.
		util.updateType("no.such.Type", diagram);
	}
}
