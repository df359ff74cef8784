/*
 * Drives the show actions end to end against the Fujaba main frame. A shared project named shop is
 * added to the projects tree once. It holds Cart in shop.model and Item in the root package, two
 * class diagrams, and an activity diagram for each Cart method. Each choose call opens a chooser,
 * types a filter, records the rendered entries and presses a key. After Enter, the tests check the
 * frame title, status line and tree selection. texts and icons belong to the test instance and are
 * cleared between two choose calls in one test.
 */
package de.obmerex.fujaba.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.fujaba.preferences.PreferencesManager;
import de.obmerex.fujaba.show.action.AbstractShowAction;
import de.obmerex.fujaba.show.action.ShowActivityDiagramtAction;
import de.obmerex.fujaba.show.action.ShowClassDiagramAction;
import de.obmerex.fujaba.show.action.ShowSymbolAction;
import de.uni_paderborn.fujaba.app.FrameMain;
import de.uni_paderborn.fujaba.fsa.swing.VisibilityType;
import de.uni_paderborn.fujaba.metamodel.common.FDiagram;
import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.common.FProject;
import de.uni_paderborn.fujaba.metamodel.structure.FClass;
import de.uni_paderborn.fujaba.metamodel.structure.FMethod;
import de.uni_paderborn.fujaba.metamodel.structure.FPackage;
import de.uni_paderborn.fujaba.metamodel.structure.FParam;
import de.uni_paderborn.fujaba.treeview.TreeNodeAdapter;
import de.uni_paderborn.fujaba.uml.behavior.UMLActivityDiagram;
import de.uni_paderborn.fujaba.uml.structure.UMLClassDiagram;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShowActionsTest
{
   private static FProject project;

   private final List<String> texts = new ArrayList<String>();

   private final List<Icon> icons = new ArrayList<Icon>();

   private static <T extends FElement> T create(Class<T> type, String name)
   {
      T element = project.getFromFactories(type).create();
      element.setName(name);
      return element;
   }

   private static FMethod method(FClass parent, String name, int visibility)
   {
      FMethod method = create(FMethod.class, name);
      method.setParent(parent);
      method.setVisibility(visibility);
      // Each method gets a story diagram named "Cart." plus the method name, whatever parent is
      // passed; here it is always Cart.
      UMLActivityDiagram diagram = create(UMLActivityDiagram.class, "Cart." + name);
      diagram.setStoryMethod(method);
      project.addToDiagrams(diagram);
      return method;
   }

   @BeforeClass
   public static void setUpProject() throws Exception
   {
      project = new FProject();
      project.setName("shop");
      FPackage model = project.getRootPackage().providePackage("shop.model");
      FClass cart = create(FClass.class, "Cart");
      cart.setDeclaredInPackage(model);
      FClass item = create(FClass.class, "Item");
      // Item sits in the root package, so its entry shows a bare Item (shop), while Cart shows
      // shop.model.Cart.
      item.setDeclaredInPackage(project.getRootPackage());
      for (String name : new String[] {"Overview", "Detail"})
      {
         FDiagram diagram = create(UMLClassDiagram.class, name);
         diagram.addToElements(cart);
         project.addToDiagrams(diagram);
      }
      ((FDiagram) project.iteratorOfDiagrams().next()).addToElements(item);
      FParam param = create(FParam.class, "item");
      param.setParamType(item);
      method(cart, "add", 1).addToParam(param);
      method(cart, "check", 2);
      // The project is added on the event dispatch thread, and the test thread waits for it, so
      // the tree holds the project before any test runs.
      SwingUtilities.invokeAndWait(new Runnable()
      {
         public void run()
         {
            FrameMain.get().getProjectsTree().getModel().addToProjects(project);
         }
      });
   }

   private static <T extends Component> T find(Container container, Class<T> type)
   {
      for (Component component : container.getComponents())
      {
         // Depth-first search: a component of the wanted type is returned at once; otherwise each
         // container is searched in turn, and the first hit anywhere wins.
         T found = type.isInstance(component) ? type.cast(component)
               : (component instanceof Container) ? find((Container) component, type) : null;
         if (found != null)
         {
            return found;
         }
      }
      return null;
   }

   /**
    * Runs the action, types the filter, notes the listed entries and presses the key.
    */
   private void choose(final AbstractShowAction action, final String filter, final int key) throws Exception
   {
      // invokeLater runs the action on the event thread without the test thread waiting, leaving
      // the test thread free to poll for the chooser window.
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            action.actionPerformed(null);
         }
      });
      ElementChooser chooser = null;
      // Polls every 50 ms for at most 200 rounds, about 10 seconds, for a showing ElementChooser;
      // a later matching window in the list replaces an earlier one.
      for (int i = 0; i < 200 && chooser == null; i++)
      {
         Thread.sleep(50);
         for (Window window : Window.getWindows())
         {
            chooser = (window instanceof ElementChooser && window.isShowing()) ? (ElementChooser) window : chooser;
         }
      }
      final JTextField field = find(chooser, JTextField.class);
      final JList list = find(chooser, JList.class);
      SwingUtilities.invokeAndWait(new Runnable()
      {
         public void run()
         {
            // The text is set and the entries are read in the same event-thread task, so each
            // label is the renderer's output for the list as it stands after the change.
            field.setText(filter);
            for (int i = 0; i < list.getModel().getSize(); i++)
            {
               JLabel label = (JLabel) list.getCellRenderer().getListCellRendererComponent(list,
                     list.getModel().getElementAt(i), i, false, false);
               ShowActionsTest.this.texts.add(label.getText());
               ShowActionsTest.this.icons.add(label.getIcon());
            }
            // The key goes straight to the field as a KEY_PRESSED event, the type delivered to
            // keyPressed listeners, with no modifiers and an undefined character.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
         }
      });
      // Waiting for an empty task on the event thread lets the work queued by the key press run
      // before the test checks the frame.
      SwingUtilities.invokeAndWait(new Runnable()
      {
         public void run()
         {
         }
      });
   }

   private void assertOpened(String title, String status, String... path)
   {
      assertEquals(title, FrameMain.get().getFrame().getTitle());
      assertEquals(status, FrameMain.get().getStatusLine().getText());
      List<String> names = new ArrayList<String>();
      // The selection path runs from the tree root, whose name is null, down to the chosen
      // element, for example null, shop, Overview, Item.
      for (Object node : FrameMain.get().getProjectsTree().getSelectionPath().getPath())
      {
         names.add(((TreeNodeAdapter) node).getName());
      }
      assertEquals(Arrays.asList(path), names);
   }

   @Test
   public void showClass() throws Exception
   {
      choose(new ShowClassDiagramAction(), "", KeyEvent.VK_ESCAPE);
      // A set comparison ignores order, and the size check then rules out duplicates.
      assertEquals(new HashSet<String>(Arrays.asList("Cart - Overview: shop.model.Cart (shop)",
            "Cart - Detail: shop.model.Cart (shop)", "Cart - (none): shop.model.Cart (shop)",
            "Item - Overview: Item (shop)")), new HashSet<String>(this.texts));
      assertEquals(4, this.texts.size());
      this.texts.clear();

      // "it" matches only Item's entry, and Enter opens it in the Overview diagram.
      choose(new ShowClassDiagramAction(), "it", KeyEvent.VK_ENTER);
      assertEquals(Arrays.asList("Item - Overview: Item (shop)"), this.texts);
      assertOpened("Diagram: Overview", "Selected: Item", null, "shop", "Overview", "Item");
   }

   @Test
   public void showActivityDiagram() throws Exception
   {
      choose(new ShowActivityDiagramtAction(), "cart.", KeyEvent.VK_ESCAPE);
      assertEquals(Arrays.asList("Cart.add - shop.model.Cart.add(Item) (shop)",
            "Cart.check - shop.model.Cart.check() (shop)"), this.texts);
      // The same icon instances the preferences give for method visibility 1 and 2 are expected,
      // not merely equal ones.
      assertSame(PreferencesManager.getPreferencesProxy().getVisibilityIcon(VisibilityType.forMethod(1)),
            this.icons.get(0));
      assertSame(PreferencesManager.getPreferencesProxy().getVisibilityIcon(VisibilityType.forMethod(2)),
            this.icons.get(1));
      this.texts.clear();

      // '*' spans any prefix and '?' stands for one character, here the C; matching ignores case,
      // so only Cart.check remains.
      choose(new ShowActivityDiagramtAction(), "*CHE?K", KeyEvent.VK_ENTER);
      assertEquals(1, this.texts.size());
      assertOpened("Diagram: Cart.check", "Selected: Cart.check", null, "shop", "Cart.check");
   }

   @Test
   public void showSymbol() throws Exception
   {
      String title = FrameMain.get().getFrame().getTitle();
      choose(new ShowSymbolAction(), "mod", KeyEvent.VK_ENTER);
      // A package entry shows its name and a colon-separated path. Enter selects it in the tree,
      // and the frame title stays as it was.
      assertEquals(Arrays.asList("model - shop:shop:model (shop) (shop)"), this.texts);
      assertOpened(title, "Selected: model", null, "shop", "shop", "model");
   }

   @Test
   public void escapeOrNoEntryChangesNothing() throws Exception
   {
      // A first Enter sets a known state. Then Escape, and Enter on a filter expected to list
      // nothing, must leave title, status and tree selection unchanged.
      choose(new ShowClassDiagramAction(), "cart", KeyEvent.VK_ENTER);
      String title = FrameMain.get().getFrame().getTitle();
      String status = FrameMain.get().getStatusLine().getText();
      Object selection = FrameMain.get().getProjectsTree().getSelectionPath();
      choose(new ShowSymbolAction(), "shop", KeyEvent.VK_ESCAPE);
      choose(new ShowSymbolAction(), "nothing", KeyEvent.VK_ENTER);
      assertEquals(title, FrameMain.get().getFrame().getTitle());
      assertEquals(status, FrameMain.get().getStatusLine().getText());
      assertEquals(selection, FrameMain.get().getProjectsTree().getSelectionPath());
   }
}
