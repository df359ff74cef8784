// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.app;

import de.uni_paderborn.fujaba.treeview.ProjectsTreeView;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * The host's main window: the projects tree, a title naming the open diagram and a status line
 * naming the selected element.
 */
public class FrameMain
{
   private static FrameMain instance;

   private final JFrame frame = new JFrame("No diagram");

   private final ProjectsTreeView projectsTree = new ProjectsTreeView();

   private final JLabel statusLine = new JLabel(" ");

   private FrameMain()
   {
      this.frame.add(new JScrollPane(this.projectsTree), BorderLayout.CENTER);
      this.frame.add(this.statusLine, BorderLayout.SOUTH);
      this.frame.setSize(800, 600);
   }

   public static FrameMain get()
   {
      if (instance == null)
      {
         instance = new FrameMain();
      }
      return instance;
   }

   public JFrame getFrame()
   {
      return this.frame;
   }

   public ProjectsTreeView getProjectsTree()
   {
      return this.projectsTree;
   }

   public JLabel getStatusLine()
   {
      return this.statusLine;
   }
}
