// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.factories;

import de.uni_paderborn.fujaba.metamodel.common.FElement;
import de.uni_paderborn.fujaba.metamodel.common.FProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the elements of one type for a project, and keeps named products.
 */
public class FFactory<T extends FElement>
{
   private final FProject project;

   private final Class<? extends T> productType;

   private final Map<String, T> products = new HashMap<String, T>();

   public FFactory(FProject project, Class<? extends T> productType)
   {
      this.project = project;
      this.productType = productType;
   }

   public T create()
   {
      try
      {
         T product = this.productType.newInstance();
         product.setProject(this.project);
         return product;
      }
      catch (Exception e)
      {
         throw new IllegalStateException(e);
      }
   }

   /**
    * @return the product of that name, made on the first request
    */
   public T getFromProducts(String name)
   {
      T product = this.products.get(name);
      if (product == null)
      {
         product = create();
         product.setName(name);
         this.products.put(name, product);
      }
      return product;
   }

   public boolean hasKeyInProducts(String name)
   {
      return this.products.containsKey(name);
   }
}
