/*
 * Lets a text field filter a list whose model is a PatternListModel and steer that list's
 * selection. Typing refilters the model and selects the first entry. Up and Down in the field move
 * the selection, Enter or a double click on the list calls done, and Escape calls cancel.
 * Subclasses supply done and cancel. The constructor only stores the two components, so register
 * must be called to add the listeners, and each further call adds another set.
 */
package de.obmerex.chooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Lets a text field filter a list of a PatternListModel and steer its selection: Up and Down move
 * it, Enter or a double click on an entry is done, Escape cancels.
 */
public abstract class TextFieldAndListKeyManager
{
   private final JTextField textField;

   private final JList list;

   public TextFieldAndListKeyManager(JTextField textField, JList list)
   {
      this.textField = textField;
      this.list = list;
   }

   public void register()
   {
      // Insertions, removals and attribute changes all rerun the filter, so even clearing the
      // field refreshes the list and shows every entry again.
      this.textField.getDocument().addDocumentListener(new DocumentListener()
      {
         public void insertUpdate(DocumentEvent e)
         {
            filter();
         }

         public void removeUpdate(DocumentEvent e)
         {
            filter();
         }

         public void changedUpdate(DocumentEvent e)
         {
            filter();
         }
      });
      this.textField.addKeyListener(new KeyAdapter()
      {
         @Override
         public void keyPressed(KeyEvent e)
         {
            switch (e.getKeyCode())
            {
               case KeyEvent.VK_UP:
                  // At the top entry, or with no selection, where getSelectedIndex gives -1, the
                  // result is negative and select ignores it. Down from no selection gives 0 and
                  // picks the first entry.
                  select(TextFieldAndListKeyManager.this.list.getSelectedIndex() - 1);
                  break;

               case KeyEvent.VK_DOWN:
                  select(TextFieldAndListKeyManager.this.list.getSelectedIndex() + 1);
                  break;

               case KeyEvent.VK_ENTER:
                  done();
                  break;

               case KeyEvent.VK_ESCAPE:
                  cancel();
                  break;
            }
         }
      });
      this.list.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mouseClicked(MouseEvent e)
         {
            if (e.getClickCount() == 2)
            {
               done();
            }
         }
      });
   }

   /**
    * The list's model must be a PatternListModel, or the cast throws ClassCastException. After the
    * rebuild the first match is selected; with no matches select(0) does nothing.
    */
   private void filter()
   {
      ((PatternListModel) this.list.getModel()).updateFilter(this.textField.getText());
      select(0);
   }

   private void select(int index)
   {
      // Out-of-range indexes are ignored rather than clamped. For example, Down on the last of 3
      // entries asks for 3, which fails this check.
      if (index >= 0 && index < this.list.getModel().getSize())
      {
         this.list.setSelectedIndex(index);
         this.list.ensureIndexIsVisible(index);
      }
   }

   protected abstract void done();

   protected abstract void cancel();
}
