/*
 * Builds or refreshes Fujaba model elements from the class descriptions a feature access module
 * supplies, and can add them to a diagram. The constructor creates a module over a class loader
 * that holds the project's compile class path. findType resolves a class name first through that
 * module, then through the project repository's module. It maps the name to a base type or to a
 * project class, creating the class with the "reference" stereotype if it is absent. When
 * updating, it also synchronizes superclasses, public and protected fields, and methods. Fields
 * with base types become attributes, fields with class types become association roles, and
 * updateRoles derives adornments, cardinalities and qualifiers from reference handlers.
 */
package de.obmerex.fujaba.include;

import de.obmerex.features.ClassHandler;
import de.obmerex.features.CollectionFieldHandler;
import de.obmerex.features.FeatureAccessModule;
import de.obmerex.features.FeatureHandler;
import de.obmerex.features.FieldHandler;
import de.obmerex.features.MethodHandler;
import de.obmerex.features.PlainFieldHandler;
import de.obmerex.features.PrimitiveClassHandler;
import de.obmerex.features.QualifiedCollectionFieldHandler;
import de.obmerex.features.QualifiedFieldHandler;
import de.obmerex.features.QualifiedValueFieldHandler;
import de.obmerex.features.ReferenceHandler;
import de.obmerex.features.annotation.Annotation;
import de.obmerex.features.reflect.DefaultPrimitiveClassHandler;
import de.uni_paderborn.fujaba.app.action.CompileAction;
import de.uni_paderborn.fujaba.basic.UnifiedClassLoader;
import de.uni_paderborn.fujaba.metamodel.common.FCodeStyle;
import de.uni_paderborn.fujaba.metamodel.common.FDiagram;
import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.common.FStereotype;
import de.uni_paderborn.fujaba.metamodel.common.util.FProjectUtility;
import de.uni_paderborn.fujaba.metamodel.factories.FFactory;
import de.uni_paderborn.fujaba.metamodel.structure.FAssoc;
import de.uni_paderborn.fujaba.metamodel.structure.FAttr;
import de.uni_paderborn.fujaba.metamodel.structure.FBaseType;
import de.uni_paderborn.fujaba.metamodel.structure.FCardinality;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FGeneralization;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.metamodel.structure.FParam;
import de.uni_paderborn.fujaba.metamodel.structure.FQualifier;
import de.uni_paderborn.fujaba.metamodel.structure.FRole;
import de.uni_paderborn.fujaba.metamodel.structure.FType;
import de.uni_paderborn.fujaba.versioning.Versioning;
import de.uni_paderborn.lib.classloader.UPBClassLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A helper class to include classes available via the feature access module
 * into a class diagram
 */
public class IncludeClassUtil
{
	/**
	 * Classes resolved since construction or the last reset, shared by every findType call that
	 * receives it; a non-updating lookup of a class in this set returns that class at once.
	 */
	private final HashSet<FClass> foundClasses;
	/**
	 * Built in the constructor over the project class path; findType asks it before falling back
	 * to the repository's own module.
	 */
	private final FeatureAccessModule module;
	private final FProject project;

	/**
	 * Used both as the annotation name checked on fields and as the key of the stereotype added to
	 * or removed from roles.
	 */
	private static final String PLURALIZED_ANNOTATION = "pluralized";
	/**
	 * Translates Java type spellings into base type product keys before getBaseType queries the
	 * factory, so "long" is looked up as "LongInteger" and "int[]" as "IntegerArray"; names absent
	 * here, such as "int", are looked up unchanged.
	 */
	private static final Map<String, String> baseTypeNames = new HashMap<String, String>();
	static
	{
		baseTypeNames.put("long", "LongInteger");
		baseTypeNames.put("short", "ShortInteger");
		baseTypeNames.put("char", "Character");
		baseTypeNames.put("boolean[]", "BooleanArray");
		baseTypeNames.put("int[]", "IntegerArray");
		baseTypeNames.put("String[]", "StringArray");
		baseTypeNames.put("byte[]", "ByteArray");
		baseTypeNames.put("short[]", "ShortIntegerArray");
		baseTypeNames.put("long[]", "LongIntegerArray");
		baseTypeNames.put("double[]", "DoubleArray");
		baseTypeNames.put("float[]", "FloatArray");
		baseTypeNames.put("char[]", "CharacterArray");
	}

	public IncludeClassUtil(FProject _project)
	{
		this.project = _project;

		foundClasses = new HashSet<FClass>();

		// The loader starts from the unified loader, but its class path is emptied before the
		// project's path is added, so the module sees only what CompileAction reports for this
		// project.
		UPBClassLoader loader = new UPBClassLoader(UnifiedClassLoader.get());
		loader.removeAllFromClassPath();
		String classPath = CompileAction.getClassPath(project);

		loader.addClassPath(classPath);

		module = Versioning.get().createFeatureAccessModule(loader);
	}

	/**
	 * After this call, lookups of earlier classes no longer take the early return and pass through
	 * the stereotype, code style and diagram steps again.
	 */
	public void reset()
	{
		foundClasses.clear();
	}

	/**
	 * Resolves with update on, so an existing project class has its generalizations, fields and
	 * methods synchronized from the handler; throws ClassNotFoundException when neither module
	 * knows the name.
	 */
	public FType updateType(String classname, FDiagram diagram)
			throws ClassNotFoundException
	{
		return findType(classname, diagram, foundClasses, true);
	}

	/**
	 * A null foundClasses, which updateMethod passes, disables both the early return for known
	 * classes and the member synchronization. A null diagram adds nothing to any diagram.
	 */
	private FType findType(String classname, FDiagram diagram,
			Set<FClass> foundClasses, boolean update)
			throws ClassNotFoundException
	{
		ClassHandler classHandler;

		try
		{
			classHandler = module.getClassHandler(classname);
		}
		catch (ClassNotFoundException e)
		{
			// If the repository's module also fails, the exception from the project-path module is
			// rethrown, not the fallback's.
			try
			{
				classHandler = project.getRepository()
						.getFeatureAccessModule().getClassHandler(classname);
			}
			catch (ClassNotFoundException e1)
			{
				throw e;
			}
		}

		// For example, a handler named String in package java.lang yields the String base type if
		// the factory has that key, while a class named String in another package continues to the
		// class lookup below.
		FBaseType fBaseType = getBaseType(classHandler.getSimpleName());
		if (fBaseType == null && classHandler instanceof DefaultPrimitiveClassHandler) {
			DefaultPrimitiveClassHandler handler = (DefaultPrimitiveClassHandler) classHandler;
			fBaseType = getBaseType(handler.getPartner().getSimpleName());
		}
		if (fBaseType != null)
		{
			if (classHandler instanceof PrimitiveClassHandler
					|| classHandler.getPackage() == null
					|| classHandler.getPackage().length() == 0
					|| classHandler.getPackage().equals("java.lang"))
			{
				return fBaseType;
			}
		} else if (classHandler instanceof PrimitiveClassHandler) {
			System.err.println("Base type not found: " + classHandler.getSimpleName());
			return null;
		}

		FClass fClass = FProjectUtility.findClass(project, classname,
				!update);

		if (fClass != null)
		{
			// An existing class is processed further when updating or when it is not yet in the
			// set; otherwise it is returned without touching its stereotypes, code style or
			// diagram membership.
			if (update || foundClasses == null || !foundClasses.contains(fClass))
			{
				//update stuff
			}
			else
			{
				return fClass;
			}
		}
		else
		{
			// For an unknown class with a plain handler, the result is the base type product keyed
			// by the full class name, marked "reference", and no FClass is created.
			if (classHandler.isPlain()) {
				FBaseType type = project.getFromFactories(FBaseType.class).getFromProducts(classHandler.getName());
				type.addToStereotypes(stereotype("reference"));
				return type;
			}
			FFactory<FClass> classFactory = project.getFromFactories(FClass.class);
			fClass = classFactory.create();
			fClass.setName(classHandler.getSimpleName());
			fClass.addToStereotypes(stereotype("reference"));
			// Top-level classes go into the package path named by the handler, or into the root
			// package when that path is empty. Nested classes are placed inside their declaring
			// class instead.
			if (classHandler.getDeclaringClass() == null)
			{
				if (classHandler.getPackage().length() > 0)
				{
					FPackage fPackage = project.getRootPackage()
							.providePackage(classHandler.getPackage());
					fClass.setDeclaredInPackage(fPackage);
				}
				else
				{
					fClass.setDeclaredInPackage(project.getRootPackage());
				}
			}
			else
			{
				// The declaring class is resolved with update off, so including an inner class
				// whose outer class is missing also creates the outer class.
				fClass.setDeclaredInClass((FClass) findType(
						classHandler.getDeclaringClass().getName(), diagram,
						foundClasses, false));
			}
		}

		if (classHandler.isInterface())
		{
			fClass.addToStereotypes(stereotype("interface"));
		}

		// The choice depends on the handler's implementation class: any handler class whose name
		// contains "EMF" gives the model class the "emf" code style.
		if (classHandler.getClass().getName().contains("EMF"))
		{
			fClass
					.setCodeStyle(project.getFromFactories(FCodeStyle.class)
							.getFromProducts("emf"));
		}

		// The class is recorded before its members are processed, so a field or supertype that
		// refers back to this class hits the early return instead of being handled again.
		if (foundClasses != null)
			foundClasses.add(fClass);
		if (diagram != null)
			diagram.addToElements(fClass);

		// Members are synchronized only for updating calls that have a set; nested lookups made
		// here pass update false, so they never synchronize members of other classes.
		if (update && foundClasses != null)
		{
			updateGeneralizations(fClass, classHandler, foundClasses, diagram);

			// update public and protected fields, even those without type
			Iterator<FieldHandler> it = classHandler.iteratorOfDeclaredFields();
			while (it.hasNext())
			{
				FieldHandler fieldHandler = it.next();
				if (fieldHandler.getVisibility() != FeatureHandler.Visibility.PUBLIC
						&& fieldHandler.getVisibility() != FeatureHandler.Visibility.PROTECTED)
					continue;
				FType type = null;
				if (fieldHandler.getType() != null)
					type = findType(fieldHandler.getType().getName(), diagram,
							foundClasses, false);
				updateProperty(fClass, fieldHandler, type, diagram);
			}

			Iterator<MethodHandler> it1 = classHandler.iteratorOfDeclaredMethods();
			while (it1.hasNext())
			{
				MethodHandler methodHandler = it1.next();
				if (methodHandler.getVisibility() != FeatureHandler.Visibility.PUBLIC
					&& methodHandler.getVisibility() != FeatureHandler.Visibility.PROTECTED) continue;
				// Methods that the handler ties to a field are skipped, because that field is
				// modeled by updateProperty instead.
				if (methodHandler.getAccessedField() != null) continue;
				// skip generated method names
				if (methodHandler.getName().startsWith("removeAllFrom")) continue;
				if (methodHandler.getName().startsWith("hasIn")) continue;
				if (methodHandler.getName().startsWith("sizeOf")) continue;
				if (methodHandler.getName().startsWith("getFrom")) continue;
				if (methodHandler.getName().equals("removeYou")) continue;
				updateMethod(fClass, methodHandler);
			}
		}
		return fClass;
	}

	/**
	 * Returns the project's stereotype product for the key; used here for "reference",
	 * "interface", "transient" and "usage".
	 */
	private FStereotype stereotype(String name) {
		return project.getFromFactories(FStereotype.class).getFromProducts(name);
	}

	private void updateGeneralizations(FClass fClass, ClassHandler classHandler,
			Set<FClass> foundClasses, FDiagram diagram)
			throws ClassNotFoundException
	{
		// Generalizations are shown only when the class is already in the diagram, which findType
		// ensures whenever it received a diagram.
		boolean addToDiagram = diagram != null && diagram.hasInElements(fClass);
		// Starts as the current superclasses; each one the handler still reports is removed below,
		// so whatever remains afterwards is stale. Example: the model has A and B, the handler
		// reports B and C; B is removed, a link to C is created, and A remains and is deleted.
		Set<FClass> superClasses = new HashSet<FClass>();
		Iterator<? extends FGeneralization> it = fClass.iteratorOfRevSubclass();
		while (it.hasNext())
		{
			FGeneralization generalization = it.next();
			superClasses.add(generalization.getSuperclass());
			if (addToDiagram)
				diagram.addToElements(generalization);
		}

		Iterator<ClassHandler> it1 = classHandler.iteratorOfSuperClasses();
		while (it1.hasNext())
		{
			ClassHandler superClassHandler = it1.next();
			FType superType = findType(superClassHandler.getName(), diagram,
					foundClasses, false);
			if (!(superType instanceof FClass))
			{
				System.err
						.println("Could not match type name to an FClass: "
								+ superClassHandler.getName());
				continue;
			}
			FClass superClass = (FClass) superType;
			if (!superClasses.remove(superClass))
			{
				FGeneralization generalization = project.getFromFactories(FGeneralization.class).create();
				fClass.addToRevSubclass(generalization);
				generalization.setSuperclass(superClass);
				if (addToDiagram)
					diagram.addToElements(generalization);
			}
		}

		// remove generalizations to classes that are no longer
		// superclasses of fClass
		it = fClass.iteratorOfRevSubclass();
		while (it.hasNext())
		{
			FGeneralization generalization = it.next();
			if (superClasses.contains(generalization.getSuperclass()))
			{
				generalization.removeYou();
			}
		}
	}

	/**
	 * Finds a method in fClass with the same name, the same parameter count and identical resolved
	 * parameter types, or creates one. It then copies abstractness, parameter names, result type,
	 * visibility and the static flag from the handler. Type lookups here pass a null set and no
	 * diagram, so they neither use nor fill foundClasses.
	 */
	private FMethod updateMethod(FClass fClass, MethodHandler methodHandler)
			throws ClassNotFoundException
	{
		FMethod fMethod = null;
		Iterator<? extends FMethod> it = fClass.iteratorOfMethods();

	continueUpdateMethod:
		while (it.hasNext())
		{
			FMethod method = it.next();
			if (methodHandler.getName().equals(method.getName())
					&& methodHandler.sizeOfParameterTypes() == method
							.sizeOfParam())
			{
				Iterator<? extends FParam> itParams = method.iteratorOfParam();
				Iterator<ClassHandler> itParamType = methodHandler
						.iteratorOfParameterTypes();
				while (itParamType.hasNext())
				{
					ClassHandler type = itParamType.next();
					FType fType = findType(type.getName(), null, null, false);
					FParam param = itParams.next();
					// One mismatched parameter type rejects this candidate and resumes the outer
					// loop with the next method.
					if (param.getParamType() != fType)
						continue continueUpdateMethod;
				}
				fMethod = method;
				break continueUpdateMethod;
			}
		}

		if (fMethod == null)
		{
			fMethod = project.getFromFactories(FMethod.class).create();
			fMethod.setName(methodHandler.getName());
			fMethod.setParent(fClass);

			// The counter is incremented before use, so a two-parameter method gets p1 and p2.
			int i = 0;
			Iterator<ClassHandler> itParamType = methodHandler
					.iteratorOfParameterTypes();
			while (itParamType.hasNext())
			{
				ClassHandler type = itParamType.next();
				FType fType = findType(type.getName(), null, null, false);
				FParam param = project.getFromFactories(FParam.class).create();
				param.setParamType(fType);
				param.setName("p" + ++i); // will be updated later, if possible
				fMethod.addToParam(param);
			}
		}

		fMethod.setAbstract(methodHandler.isAbstract());

		try {
			// update parameter names
			List<FMethod> methods = new ArrayList<FMethod>();
			methods.add(fMethod);
			Iterator<? extends FMethod> it1 = fMethod.iteratorOfOverriddenMethods();
			while (it1.hasNext()) {
				FMethod method = it1.next();
				// Overridden methods that are abstract or belong to an interface receive the same
				// names, so their parameter names follow the implementing method's. Names are
				// assigned position by position in the order the handler yields them.
				if (method.isAbstract() || isInterface(method.getParent())) methods.add(method);
			}
			for (FMethod methodToUpdate : methods) {
				Iterator<? extends FParam> paramIterator = methodToUpdate.iteratorOfParam();
				Iterator<String> it2 = methodHandler.iteratorOfParameterNames();
				while (it2.hasNext()) {
					String name = it2.next();
					FParam param = paramIterator.next();
					param.setName(name);
				}
			}
		} catch (UnsupportedOperationException e) {
			// parameter names not available
		}

		FType type = null;
		if (methodHandler.getType() != null)
			type = findType(methodHandler.getType().getName(), null,
					null, false);
		fMethod.setResultType(type);

		// Visibility is stored as PRIVATE 0, PUBLIC 1, PROTECTED 2 and PACKAGE 3, the same mapping
		// updateProperty uses for attributes and roles.
		switch (methodHandler.getVisibility())
		{
		case PACKAGE:
			fMethod.setVisibility(3);
			break;
		case PRIVATE:
			fMethod.setVisibility(0);
			break;
		case PROTECTED:
			fMethod.setVisibility(2);
			break;
		case PUBLIC:
			fMethod.setVisibility(1);
			break;
		}

		fMethod.setStatic(methodHandler.isStatic());

		return fMethod;
	}

	/**
	 * Relies on the "interface" stereotype that findType adds for interface handlers.
	 */
	private boolean isInterface(FClass fClass) {
		return fClass.hasKeyInStereotypes("interface");
	}

	/**
	 * A base type produces an attribute, found by name or created, and a class type produces an
	 * association role; any other type, including null, changes nothing. An existing attribute or
	 * association is reused, so repeated updates overwrite its settings instead of duplicating it.
	 */
	private void updateProperty(FClass fClass, FieldHandler fieldHandler,
			FType type, FDiagram diagram) throws ClassNotFoundException
	{
		// A null flag means the handler does not know; in that case the transient stereotype is
		// left as it is on both attributes and roles.
		Boolean isTransient = fieldHandler.isTransient();

		if (type instanceof FBaseType)
		{
			FAttr fAttr = fClass.getFromAttrs(fieldHandler.getName());

			if (fAttr == null)
			{
				fAttr = project.getFromFactories(FAttr.class).create();
				fAttr.setName(fieldHandler.getName());
				fAttr.setParent(fClass);
			}

			fAttr.setReadOnly(fieldHandler.isReadOnly());
			fAttr.setAttrType(type);

			switch (fieldHandler.getVisibility())
			{
			case PACKAGE:
				fAttr.setVisibility(3);
				break;
			case PRIVATE:
				fAttr.setVisibility(0);
				break;
			case PROTECTED:
				fAttr.setVisibility(2);
				break;
			case PUBLIC:
				fAttr.setVisibility(1);
				break;
			}

			if (isTransient != null)
			{
				if (isTransient.booleanValue())
				{
					fAttr.addToStereotypes(stereotype("transient"));
				}
				else
				{
					fAttr.removeFromStereotypes(stereotype("transient"));
				}
			}

			fAttr.setStatic(fieldHandler.isStatic());
		}
		else if (type instanceof FClass)
		{
			FClass target = (FClass) type;

			// find partner role
			FRole fRole = null;
			FRole fRolePartner = null;
			// Matches an existing association through fClass's roles whose partner role carries
			// the field name. fRole is then the far end, named after the field, and fRolePartner
			// is the end at fClass.
			Iterator<? extends FRole> itRoles = fClass.iteratorOfRoles();
			while (itRoles.hasNext())
			{
				FRole role = itRoles.next();
				if (fieldHandler.getName().equals(
						role.getPartnerRole().getName()))
				{
					fRole = role.getPartnerRole();
					fRolePartner = role;
					break;
				}
			}

			String partnerName = null;

			// For references, the opposite reference's name serves as the name of the role at
			// fClass.
			if (fieldHandler instanceof ReferenceHandler)
			{
				ReferenceHandler referenceHandler = (ReferenceHandler) fieldHandler;
				ReferenceHandler partnerReference = referenceHandler.getAssociatedReference();
				if (partnerReference != null)
					partnerName = partnerReference.getName();
			}

			// When the field name matched nothing, the target's roles are searched for a partner
			// role carrying the opposite reference's name, and the two ends are assigned the other
			// way round.
			if (fRole == null && partnerName != null)
			{
				itRoles = target.iteratorOfRoles();
				while (itRoles.hasNext())
				{
					FRole role = itRoles.next();
					if (partnerName.equals(role.getPartnerRole().getName()))
					{
						fRolePartner = role.getPartnerRole();
						fRole = role;
						break;
					}
				}
			}

			// A new association takes the field name. Its left role sits at fClass and its right
			// role at the target, named after the field. Without a partner name, the partner role
			// stays unnamed and the far role's adornment is set to 3.
			if (fRole == null)
			{
				fRole = project.getFromFactories(FRole.class).create();
				fRole.setName(fieldHandler.getName());
				fRole.setTarget(target);

				fRolePartner = project.getFromFactories(FRole.class).create();
				fRolePartner.setTarget(fClass);
				if (partnerName != null)
				{
					fRolePartner.setName(partnerName);
				}
				else
				{
					fRole.setAdornment(3);
				}
				FAssoc fAssoc = project.getFromFactories(FAssoc.class).create();
				fAssoc.setName(fieldHandler.getName());
				fAssoc.setLeftRole(fRolePartner);
				fAssoc.setRightRole(fRole);
				if (diagram != null)
					diagram.addToElements(fAssoc);
			}

			// The stereotype mirrors the annotation on every call, so removing the annotation
			// later also removes the stereotype.
			boolean pluralized = false;
			Iterator<Annotation> it = fieldHandler.iteratorOfAnnotations();
			while (it.hasNext()) {
				Annotation annotation = it.next();
				if (PLURALIZED_ANNOTATION.equals(annotation.getName())) {
					pluralized = true;
					break;
				}
			}

			FStereotype stereotype = project.getFromFactories(FStereotype.class).getFromProducts(PLURALIZED_ANNOTATION);
			if (pluralized) {
				fRole.addToStereotypes(stereotype);
			} else {
				fRole.removeFromStereotypes(stereotype);
			}

			// update role kind, cardinality, etc.
			if (fieldHandler instanceof ReferenceHandler)
			{
				ReferenceHandler referenceHandler = (ReferenceHandler) fieldHandler;
				// The field's own handler configures the far role, and the opposite reference, if
				// any, configures the near role with the arguments swapped, so each end gets its
				// cardinality from its own side.
				updateRoles(fRole, fRolePartner, referenceHandler);
				ReferenceHandler associatedReference = referenceHandler.getAssociatedReference();
				if (associatedReference != null) {
					updateRoles(fRolePartner, fRole, associatedReference);
				}
			}

			switch (fieldHandler.getVisibility())
			{
			case PACKAGE:
				fRole.setVisibility(3);
				break;
			case PRIVATE:
				fRole.setVisibility(0);
				break;
			case PROTECTED:
				fRole.setVisibility(2);
				break;
			case PUBLIC:
				fRole.setVisibility(1);
				break;
			}

			if (isTransient != null)
			{
				if (isTransient.booleanValue())
				{
					fRole.addToStereotypes(stereotype("transient"));
				}
				else
				{
					fRole.removeFromStereotypes(stereotype("transient"));
				}
			}
		}
	}

	/**
	 * Returns the factory's product for the translated name, or null when there is no such key;
	 * for example, "short[]" is looked up as "ShortIntegerArray".
	 */
	private FBaseType getBaseType(String name)
	{
		FFactory<FBaseType> baseTypeFactory = project.getFromFactories(FBaseType.class);
		if (baseTypeNames.containsKey(name))
			name = baseTypeNames.get(name);
		if (baseTypeFactory.hasKeyInProducts(name))
		{
			return baseTypeFactory.getFromProducts(name);
		}
		return null;
	}

	/**
	 * role is the end the reference points to and partner the end that holds it. Aggregation,
	 * composition and none set the partner's adornment to 1, 2 and 0. PARENT sets 1 on role only
	 * if role's adornment is 0. USAGE marks role with "usage" and resets the partner to 0.
	 */
	private void updateRoles(FRole role, FRole partner,
			ReferenceHandler referenceHandler) throws ClassNotFoundException
	{
		switch (referenceHandler.getAdornment())
		{
		case AGGREGATION:
			partner.setAdornment(1);
			break;
		case COMPOSITION:
			partner.setAdornment(2);
			break;
		case NONE:
			partner.setAdornment(0);
			break;
		case PARENT:
			if (role.getAdornment() == 0) {
				role.setAdornment(1);
			}
			break;
		case USAGE:
			role.addToStereotypes(stereotype("usage"));
			partner.setAdornment(0);
			break;
		}

		// An unknown kind is inferred from the handler class, tested in this order: qualified
		// collection, qualified value, plain, collection. If none matches, the kind stays UNKNOWN
		// and the cardinality is left untouched.
		ReferenceHandler.ReferenceKind kind = referenceHandler.getReferenceKind();
		if (kind == ReferenceHandler.ReferenceKind.UNKNOWN) {
			if (referenceHandler instanceof QualifiedCollectionFieldHandler) {
				kind = ReferenceHandler.ReferenceKind.QUALIFIED_TO_MANY;
			} else if (referenceHandler instanceof QualifiedValueFieldHandler) {
				kind = ReferenceHandler.ReferenceKind.QUALIFIED_TO_ONE;
			} else if (referenceHandler instanceof PlainFieldHandler) {
				kind = ReferenceHandler.ReferenceKind.TO_ONE;
			} else if (referenceHandler instanceof CollectionFieldHandler) {
				kind = ReferenceHandler.ReferenceKind.TO_MANY;
			}
		}
		// Worked cases: TO_MANY gives 0..*, QUALIFIED_TO_MANY adds a qualifier to the partner and
		// then gives 0..*, QUALIFIED_TO_ONE adds a qualifier and gives 0..1, and TO_ONE gives
		// 0..1.
		switch (kind) {
		case ATTRIBUTE:
			role.setCard(role.getProject().getFromFactories(FCardinality.class).getFromProducts("0..1"));
			System.err.println("Warning: Attribute annotation found for non-primitive type: " + referenceHandler);
			// fall through...
		case QUALIFIED_TO_MANY:
			addQualifier(partner, role);
			// fall through...

		case TO_MANY:
			role.setCard(role.getProject().getFromFactories(FCardinality.class).getFromProducts("0..*"));
			break;
		case QUALIFIED_TO_ONE:
			addQualifier(partner, role);
			// fall through...

		case TO_ONE:
			role.setCard(role.getProject().getFromFactories(FCardinality.class).getFromProducts("0..1"));
			break;
		case UNKNOWN: // don't see a reason to update here
			break;
		default:
			break;
		}

		// Only a partner holding a qualifier, created by addQualifier for qualified kinds, gets the
		// key details. If they are unsupported, the default name "q" stays.
		if (referenceHandler instanceof QualifiedFieldHandler && partner.getQualifier() != null)
		{
			try {
				QualifiedFieldHandler qualifiedFieldHandler = (QualifiedFieldHandler) referenceHandler;
				partner.getQualifier().setType(findType(qualifiedFieldHandler.getKeyType().getName(), null, foundClasses,
					false));
				partner.getQualifier().setName(
					qualifiedFieldHandler.getKeyName());
			} catch (UnsupportedOperationException e) {
				// no information about qualified associations
			}
		}

		if (role.getAttrName() != null)
			partner.getAttrName();
	}

	/**
	 * The qualifier is created and named "q" only when the partner has none, so an existing
	 * qualifier keeps its name. The partner's adornment becomes 4 on every call, replacing
	 * whatever the adornment switch in updateRoles set.
	 */
	private void addQualifier(FRole partner, FRole role) {
		if (partner.getQualifier() == null)
		{
			partner.setQualifier(role.getProject().getFromFactories(FQualifier.class).create());
			partner.getQualifier().setName("q");
		}
		partner.setAdornment(4);
	}

	/**
	 * Walks target's superclasses recursively, looking for a superclass role with role's attribute
	 * name and an unnamed partner role whose class partner's target descends from. It joins that
	 * association with a matching unnamed role on the partner class and removes the association
	 * that role belonged to.
	 */
	@SuppressWarnings("unused")
	private void updateSuperClassRoles(FClass target, FRole role,
			FRole partner)
	{
		String attrName = role.getAttrName();
		String partnerName = partner.getAttrName();
		Iterator<? extends FClass> it = target.iteratorOfSuperClasses();
		while (it.hasNext())
		{
			FClass superClass = it.next();
			Iterator<? extends FRole> itr = superClass.iteratorOfRoles();
			while (itr.hasNext())
			{
				FRole superRole = itr.next();
				if (attrName.equals(superRole.getAttrName())
						&& superRole.getPartnerRole().getName() == null)
				{
					// ok, update it
					FClass superPartner = superRole.getPartnerRole()
							.getTarget();
					if (!partner.getTarget().isChildOf(superPartner))
						continue;

					Iterator<? extends FRole> itspr = superPartner
							.iteratorOfRoles();
					while (itspr.hasNext())
					{
						FRole superPartnerRole = itspr.next();
						if (partnerName.equals(superPartnerRole.getAttrName())
								&& superPartnerRole.getPartnerRole().getName() == null)
						{
							// ok, merge them
							FAssoc assoc = superRole.getAssoc();
							FAssoc oldAssoc = superPartnerRole.getAssoc();
							if (assoc.getRightRole() == superRole)
							{
								assoc.setLeftRole(superPartnerRole);
							}
							else
							{
								assoc.setRightRole(superPartnerRole);
							}

							oldAssoc.removeYou();
						}
					}
				}
			}
			updateSuperClassRoles(superClass, role, partner);
		}
	}

	/**
	 * Returns the module built over the project class path, not the repository module that
	 * findType falls back to.
	 */
	public FeatureAccessModule getModule()
	{
		return module;
	}
}
