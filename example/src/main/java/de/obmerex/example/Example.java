/*
 * Builds a project from a class path and binary class names given as arguments, makes one class
 * diagram per name and includes the named type into it, then prints the model of each found class
 * to standard output. For every method of those classes it adds an activity diagram bound to that
 * method. Finally it registers the project in the main window's project tree and shows that window
 * with a Show menu of three actions; closing the frame exits the program.
 */
package de.obmerex.example;

import de.obmerex.fujaba.include.IncludeClassUtil;
import de.obmerex.fujaba.show.action.ShowActivityDiagramtAction;
import de.obmerex.fujaba.show.action.ShowClassDiagramAction;
import de.obmerex.fujaba.show.action.ShowSymbolAction;
import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.fsa.swing.VisibilityType;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.common.FStereotype;
import de.uni_paderborn.fujaba.metamodel.structure.FAttr;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.FParam;
import de.uni_paderborn.fujaba.metamodel.structure.FRole;
import de.uni_paderborn.fujaba.metamodel.structure.FType;
import de.uni_paderborn.fujaba.uml.behavior.UMLActivityDiagram;
import de.uni_paderborn.fujaba.uml.structure.UMLClassDiagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * The host's part: includes the named classes of a class path into class diagrams, prints their
 * model and opens the main window with the show actions.
 * Arguments: a class path, then binary class names.
 */
public class Example
{
   public static void main(String[] args)
   {
      FProject project = new FProject();
      project.setName("example");
      // The first argument is only the class path; the loop below starts at index 1 for the class
      // names.
      project.setClassPath(args[0]);
      IncludeClassUtil util = new IncludeClassUtil(project);
      List<FClass> classes = new ArrayList<FClass>();
      for (int i = 1; i < args.length; i++)
      {
         UMLClassDiagram diagram = project.getFromFactories(UMLClassDiagram.class).create();
         // The diagram takes the part after the last dot or dollar sign: "java.util.Map$Entry"
         // gives "EntryDiagram", and a name with neither gives -1 + 1 = 0, so "Foo" gives
         // "FooDiagram".
         diagram.setName(args[i].substring(Math.max(args[i].lastIndexOf('.'), args[i].lastIndexOf('$')) + 1)
               + "Diagram");
         // The diagram joins the project before the include is tried, so it stays there even when
         // the class is not found.
         project.addToDiagrams(diagram);
         util.reset();
         try
         {
            FType type = util.updateType(args[i], diagram);
            // Only class results are kept for printing and activity diagrams; other type results
            // are not collected.
            if (type instanceof FClass)
            {
               classes.add((FClass) type);
            }
         }
         catch (ClassNotFoundException e)
         {
            // A missing class is only reported; the loop goes on with the next name.
            System.out.println(e);
         }
      }
      for (FClass fClass : classes)
      {
         print(fClass);
         Iterator<FMethod> methods = fClass.iteratorOfMethods();
         while (methods.hasNext())
         {
            FMethod method = methods.next();
            UMLActivityDiagram diagram = project.getFromFactories(UMLActivityDiagram.class).create();
            // Each activity diagram is named after its class and method, for example
            // "Node.compareTo".
            diagram.setName(fClass.getName() + "." + method.getName());
            diagram.setStoryMethod(method);
            project.addToDiagrams(diagram);
         }
      }

      FrameMain.get().getProjectsTree().getModel().addToProjects(project);
      JMenu menu = new JMenu("Show");
      menu.add(new ShowClassDiagramAction()).setText("Class...");
      menu.add(new ShowActivityDiagramtAction()).setText("Activity diagram...");
      menu.add(new ShowSymbolAction()).setText("Symbol...");
      JMenuBar menuBar = new JMenuBar();
      menuBar.add(menu);
      JFrame frame = FrameMain.get().getFrame();
      frame.setJMenuBar(menuBar);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
   }

   private static void print(FClass fClass)
   {
      // Each superclass gets its own " extends " after the stereotypes, so two give "class p.C
      // extends p.A extends p.I".
      StringBuilder line = new StringBuilder("class " + fClass.getFullClassName() + stereotypes(fClass));
      Iterator<FClass> superClasses = fClass.iteratorOfSuperClasses();
      while (superClasses.hasNext())
      {
         line.append(" extends ").append(superClasses.next().getFullClassName());
      }
      System.out.println(line);
      Iterator<FAttr> attrs = fClass.iteratorOfAttrs();
      while (attrs.hasNext())
      {
         FAttr attr = attrs.next();
         System.out.println("   " + sign(attr.getVisibility()) + " " + attr.getName() + " : "
               + name(attr.getAttrType()) + stereotypes(attr));
      }
      Iterator<FRole> roles = fClass.iteratorOfRoles();
      while (roles.hasNext())
      {
         FRole partner = roles.next();
         // Each role from the class is printed as the partner; the line is led by its partner role
         // and that role's target.
         FRole role = partner.getPartnerRole();
         System.out.println("   " + sign(role.getVisibility()) + " role " + role(role) + " to "
               + role.getTarget().getName() + ", partner " + role(partner));
      }
      Iterator<FMethod> methods = fClass.iteratorOfMethods();
      while (methods.hasNext())
      {
         FMethod method = methods.next();
         StringBuilder params = new StringBuilder();
         Iterator<FParam> it = method.iteratorOfParam();
         while (it.hasNext())
         {
            FParam param = it.next();
            params.append(param.getName()).append(" : ").append(name(param.getParamType()));
            // The separator is added only while another parameter follows, so "a : int, b :
            // String" has no trailing comma.
            params.append(it.hasNext() ? ", " : "");
         }
         // A missing result type prints as "-" through name().
         System.out.println("   " + sign(method.getVisibility()) + " " + method.getName() + "(" + params + ") : "
               + name(method.getResultType()));
      }
   }

   private static String role(FRole role)
   {
      // A missing cardinality prints as "-"; the qualifier part is added only when the role has
      // one.
      String text = role.getName() + " " + name(role.getCard()) + " adornment " + role.getAdornment();
      if (role.getQualifier() != null)
      {
         text += " qualifier " + role.getQualifier().getName() + " : " + name(role.getQualifier().getType());
      }
      return text + stereotypes(role);
   }

   private static String sign(int visibility)
   {
      // Attributes and roles use this method visibility mapping as well.
      return VisibilityType.forMethod(visibility).getSign();
   }

   private static String name(FElement element)
   {
      return (element == null) ? "-" : element.getName();
   }

   private static String stereotypes(FElement element)
   {
      StringBuilder text = new StringBuilder();
      Iterator<FStereotype> it = element.iteratorOfStereotypes();
      while (it.hasNext())
      {
         // The first stereotype opens with " <<" and each later one gets ", ", so "a" and "b" give
         // " <<a, b>>"; with none the result is "".
         text.append(text.length() == 0 ? " <<" : ", ").append(it.next().getName());
      }
      return (text.length() == 0) ? "" : text.append(">>").toString();
   }
}
