/*
 * Shows a reusable modal dialog in which the user picks one node of the main window's project
 * tree, narrowed by a VisibleItems mode. showDialog creates the single instance on first use,
 * clears the input field, filter and previous result, tells the renderer the mode, refills the
 * list by walking the tree recursively, sets the title and centers the dialog once. Because the
 * dialog is modal, setVisible(true) blocks until the key manager's done or cancel hides it, and
 * whatever they stored in returnValue is returned. The list shows a pattern model wrapped around a
 * list model sorted by displayed value.
 */
package de.obmerex.fujaba.show;

import de.obmerex.chooser.InformationCallback;
import de.obmerex.chooser.PatternListModel;
import de.obmerex.chooser.TextFieldAndListKeyManager;
import de.obmerex.fujaba.show.renderer.TreeNodeRenderer;
import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.gui.comp.FSortedListModel;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.treeview.FDiagramTreeNodeAdapter;
import de.uni_paderborn.fujaba.treeview.ProjectsTreeModel;
import de.uni_paderborn.fujaba.treeview.ProjectsTreeView;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.adapters.UMLPackageTreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.behavior.UMLActivityDiagram;
import de.uni_paderborn.fujaba.uml.structure.UMLClass;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class ElementChooser extends JDialog
{
   private static final String     TITLE_ALL                   = "Choose FElement to open...";

   private static final String     TITLE_UMLCLASS              = "Choose UMLClassDiagram containing the selected UMLClass to open...";

   private static final String     TITLE_UMLACTIVITYDIAGRAM    = "Choose UMLActivityDiagram to open...";

   /**
    * The single shared dialog, created lazily by showDialog and reused on every later call, so its
    * size and position carry over between shows.
    */
   private static ElementChooser   instance;

   private final JList             list                        = new JList();

   private final JTextField        inputField                  = new JTextField();

   private final TreeNodeRenderer  renderer                    = new TreeNodeRenderer();

   /**
    * Holds the collected nodes, kept sorted case-insensitively by displayed value through
    * NodeComparator, and is refilled on every showDialog.
    */
   private FSortedListModel<TreeNodeAdapter> listModel;

   /**
    * This is what the JList displays; it wraps listModel and takes each node's description and
    * value strings from TreeNodeInformationCallback.
    */
   private PatternListModel        viewModel;

   /**
    * Set by the first center() call, after which the dialog is never repositioned and stays
    * wherever it was left.
    */
   private boolean                 hasBeenMoved                = false;

   /**
    * The result of showDialog, written by DialogKeyManager just before the dialog hides.
    */
   private TreeNodeAdapter         returnValue                 = null;

   private ElementChooser()
   {
      // The third argument makes the dialog modal, which is why setVisible(true) in showDialog
      // blocks until a choice is made.
      super(FrameMain.get().getFrame(), TITLE_ALL, true);

      this.guiInit();
   }

   private void guiInit()
   {
      this.listModel = new FSortedListModel<TreeNodeAdapter>(new NodeComparator());
      this.viewModel = new PatternListModel(this.listModel, new TreeNodeInformationCallback());

      ElementChooser.this.list.setModel(this.viewModel);
      ElementChooser.this.list.setCellRenderer(this.renderer);
      ElementChooser.this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Sends focus back to the input field whenever the list receives it, so typed text always
      // lands in the filter field.
      ElementChooser.this.list.addFocusListener(new FocusReturner());

      // Register key listener
      new DialogKeyManager(this.inputField, this.list).register();

      // Build GUI
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(ElementChooser.this.inputField, BorderLayout.NORTH);
      panel.add(new JScrollPane(ElementChooser.this.list), BorderLayout.CENTER);

      this.setSize(new Dimension(600, 400));
      this.setLayout(new BorderLayout());
      this.getContentPane().add(panel, BorderLayout.CENTER);
      // The dialog stays hidden after construction; showDialog makes it visible only after the
      // list is filled.
      this.setVisible(false);
   }

   /**
    * Centers the dialog over its owner (or the screen) the first time it is shown.
    */
   private void center()
   {
      if (!this.hasBeenMoved)
      {
         Dimension size = this.getSize();
         Window owner = this.getOwner();

         int x;
         int y;

         if (owner != null)
         {
            // Example: an owner of 1200x800 at (100, 50) and a 600x400 dialog give x = (1200 -
            // 600) / 2 + 100 = 400 and y = (800 - 400) / 2 + 50 = 250.
            Dimension screenSize = owner.getSize();
            y = (screenSize.height - size.height) / 2;
            x = (screenSize.width - size.width) / 2;
            x += owner.getX();
            y += owner.getY();
         }

         else
         {
            // Without an owner the dialog is centered on the whole screen, with no offset added.
            Dimension screenSize = this.getToolkit().getScreenSize();
            y = (screenSize.height - size.height) / 2;
            x = (screenSize.width - size.width) / 2;
         }

         this.hasBeenMoved = true;
         this.setLocation(x, y);
      }
   }

   private void updateList(VisibleItems visibleItems)
   {
      // The list is rebuilt from scratch on each show, so nodes added to or removed from the tree
      // since the last call are reflected.
      this.listModel.clear();

      ProjectsTreeView projectsTree = FrameMain.get().getProjectsTree();

      TreeNodeAdapter rootNode = (TreeNodeAdapter) projectsTree.getModel().getRoot();

      Set<TreeNodeAdapter> nodes = this.getAllNodes(projectsTree.getModel(), visibleItems, rootNode);
      if (!nodes.isEmpty())
      {
         this.listModel.addAll(nodes);
      }
   }

   /**
    * Collects the nodes below the given node that match the visible items.
    */
   private Set<TreeNodeAdapter> getAllNodes(ProjectsTreeModel model, VisibleItems visibleItems, TreeNodeAdapter node)
   {
      // A HashSet, so a node reached twice is kept once; ordering is left to the sorted list
      // model.
      Set<TreeNodeAdapter> nodes = new HashSet<TreeNodeAdapter>();

      if (node != null)
      {
         String stringRepresentation = node.getDisplayedValue();
         FElement modelElement = node.getModelElement();
         // Only nodes with a model element and a non-empty displayed value qualify, which also
         // keeps null strings away from NodeComparator.
         if (modelElement != null && stringRepresentation != null && stringRepresentation.length() > 0)
         {
            switch (visibleItems)
            {
               case UMLClasses:
                  if (modelElement instanceof UMLClass)
                  {
                     nodes.add(node);
                  }

                  break;

               case UMLActivityDiagrams:
                  if (modelElement instanceof UMLActivityDiagram)
                  {
                     nodes.add(node);
                  }

                  break;

               default:
                  nodes.add(node);
                  break;
            }
         }

         // In activity diagram mode the walk stops at package and diagram nodes: such a node may
         // itself have been added above, but its children are skipped.
         if (visibleItems == VisibleItems.UMLActivityDiagrams)
         {
            if (node instanceof UMLPackageTreeNodeAdapter)
            {
               return nodes;
            }
            else if (node instanceof FDiagramTreeNodeAdapter)
            {
               return nodes;
            }
         }

         int childCount = model.getChildCount(node);

         // Children are visited depth-first and their results merged into this level's set.
         for (int i = 0; i < childCount; i++)
         {
            nodes.addAll(this.getAllNodes(model, visibleItems, (TreeNodeAdapter) model.getChild(node, i)));
         }

         return nodes;
      }

      return nodes;
   }

   public static TreeNodeAdapter showDialog(VisibleItems visibleItems)
   {
      if (instance == null)
      {
         instance = new ElementChooser();
      }

      instance.returnValue = null;
      instance.inputField.setText("");
      instance.viewModel.updateFilter(null);
      // The renderer must know the mode before the list is shown, because it chooses descriptions
      // and icons by it.
      instance.renderer.setVisibleItems(visibleItems);
      instance.updateList(visibleItems);

      switch (visibleItems)
      {
         case UMLClasses:
            instance.setTitle(TITLE_UMLCLASS);
            break;

         case UMLActivityDiagrams:
            instance.setTitle(TITLE_UMLACTIVITYDIAGRAM);
            break;

         case ALL:
            instance.setTitle(TITLE_ALL);
            break;
      }

      instance.center();
      // Blocks here because the dialog is modal; execution resumes once done or cancel hides it.
      instance.setVisible(true);
      // Null if the user cancelled, or confirmed with nothing selected, since
      // JList.getSelectedValue returns null then.
      return instance.returnValue;
   }

   private final class DialogKeyManager extends TextFieldAndListKeyManager
   {
      public DialogKeyManager(JTextField inputText, JList list)
      {
         super(inputText, list);
      }

      /**
       * @see de.obmerex.chooser.TextFieldAndListKeyManager#cancel()
       */
      protected void cancel()
      {
         ElementChooser.this.returnValue = null;
         ElementChooser.this.setVisible(false);
      }

      /**
       * @see de.obmerex.chooser.TextFieldAndListKeyManager#done()
       */
      protected void done()
      {
         // The selected entry is the chosen node; hiding the dialog releases the blocked
         // setVisible call in showDialog.
         ElementChooser.this.returnValue = (TreeNodeAdapter) ElementChooser.this.list.getSelectedValue();
         ElementChooser.this.setVisible(false);
      }
   }

   private final class FocusReturner implements FocusListener
   {
      /**
       * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
       */
      public void focusGained(FocusEvent e)
      {
         ElementChooser.this.inputField.grabFocus();
      }

      /**
       * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
       */
      public void focusLost(FocusEvent e)
      {}
   }

   /**
    * Supplies the two strings per node that the pattern model is given; null strings from a node
    * are replaced by empty ones, so a String is always returned.
    */
   private static final class TreeNodeInformationCallback implements InformationCallback
   {
      /**
       * @see de.obmerex.chooser.InformationCallback#getDescription(java.lang.Object)
       */
      public String getDescription(Object o)
      {
         String description = ((TreeNodeAdapter) o).getDisplayedValue();

         if (description == null)
         {
            description = "";
         }

         return description;
      }

      /**
       * @see de.obmerex.chooser.InformationCallback#getValue(java.lang.Object)
       */
      public String getValue(Object object)
      {
         // Unlike the description, the value comes from the node's name rather than its displayed
         // value.
         String value = ((TreeNodeAdapter) object).getName();

         if (value == null)
         {
            value = "";
         }

         return value;
      }
   }

   /**
    * Orders nodes case-insensitively by displayed value, so "beta" sorts after "Alpha"; it relies
    * on non-null displayed values, which getAllNodes ensures.
    */
   private static final class NodeComparator implements Comparator<TreeNodeAdapter>
   {
      public int compare(TreeNodeAdapter node1, TreeNodeAdapter node2)
      {
         return node1.getDisplayedValue().compareToIgnoreCase(node2.getDisplayedValue());
      }
   }
}
