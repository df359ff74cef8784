// Stand-in for the host modelling tool.
package de.uni_paderborn.lib.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads from its parent first, then from its class path of directories and jars.
 */
public class UPBClassLoader extends ClassLoader
{
   private final List<URL> classPath = new ArrayList<URL>();

   private URLClassLoader loader;

   public UPBClassLoader(ClassLoader parent)
   {
      super(parent);
   }

   public void removeAllFromClassPath()
   {
      this.classPath.clear();
      this.loader = null;
   }

   public void addClassPath(String pathList)
   {
      for (String path : pathList.split(File.pathSeparator))
      {
         try
         {
            if (path.length() > 0)
            {
               this.classPath.add(new File(path).toURI().toURL());
            }
         }
         catch (MalformedURLException e)
         {
            throw new IllegalArgumentException(path, e);
         }
      }
      this.loader = null;
   }

   @Override
   protected Class<?> findClass(String name) throws ClassNotFoundException
   {
      if (this.loader == null)
      {
         this.loader = new URLClassLoader(this.classPath.toArray(new URL[0]), getParent());
      }
      return this.loader.loadClass(name);
   }
}
