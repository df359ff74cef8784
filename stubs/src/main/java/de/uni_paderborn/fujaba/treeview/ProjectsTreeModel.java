// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.treeview;

import de.uni_paderborn.fujaba.metamodel.common.FDiagram;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.uml.adapters.UMLPackageTreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.structure.UMLClassDiagram;

import java.util.Iterator;

import javax.swing.tree.DefaultTreeModel;

/**
 * A root without element, then the projects, then each project's diagrams and its root package's
 * packages.
 */
public class ProjectsTreeModel extends DefaultTreeModel
{
   public ProjectsTreeModel()
   {
      super(new TreeNodeAdapter(null));
   }

   /**
    * Adds the project's nodes as the project is now.
    */
   public void addToProjects(FProject project)
   {
      TreeNodeAdapter projectNode = new TreeNodeAdapter(project);
      Iterator<FDiagram> diagrams = project.iteratorOfDiagrams();
      while (diagrams.hasNext())
      {
         FDiagram diagram = diagrams.next();
         TreeNodeAdapter diagramNode = new FDiagramTreeNodeAdapter(diagram);
         Iterator<FElement> elements = diagram.iteratorOfElements();
         while (diagram instanceof UMLClassDiagram && elements.hasNext())
         {
            FElement element = elements.next();
            if (element instanceof FClass)
            {
               diagramNode.add(new TreeNodeAdapter(element));
            }
         }
         projectNode.add(diagramNode);
      }
      addPackages(projectNode, project.getRootPackage());
      ((TreeNodeAdapter) getRoot()).add(projectNode);
      reload();
   }

   private void addPackages(TreeNodeAdapter node, FPackage fPackage)
   {
      Iterator<FPackage> packages = fPackage.iteratorOfPackages();
      while (packages.hasNext())
      {
         FPackage subPackage = packages.next();
         TreeNodeAdapter packageNode = new UMLPackageTreeNodeAdapter(subPackage);
         addPackages(packageNode, subPackage);
         Iterator<FClass> classes = subPackage.iteratorOfDeclares();
         while (classes.hasNext())
         {
            packageNode.add(new TreeNodeAdapter(classes.next()));
         }
         node.add(packageNode);
      }
   }
}
